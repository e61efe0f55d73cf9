package com.gallador.api.volley.host.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Evidences extends ArrayList<Evidence>{

	public Evidences(JSONArray jsonEvidences) throws JSONException{
		for(int i=0; i<jsonEvidences.length(); ++i) {
			add(new Evidence(jsonEvidences.getJSONObject(i)));
		}
	}
	
	/**
	 * Empty list, used where no evidence JSON is parsed.
	 */
	public Evidences() {
		
	}

}
