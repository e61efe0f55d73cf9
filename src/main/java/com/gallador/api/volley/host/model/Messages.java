package com.gallador.api.volley.host.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Messages in JSON array order; any malformed element aborts the whole list.
 */
public class Messages extends ArrayList<Message>  {

	
	public Messages(JSONArray jsonMessages) throws JSONException{
		for(int i=0; i<jsonMessages.length(); ++i) {
			this.add(new Message(jsonMessages.getJSONObject(i)));
		}

	}
}
