/*
 * Parses a JSON array into Comment objects in order; one failing element throws and discards the
 * list.
 */
package com.gallador.api.volley.host.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Comments extends ArrayList<Comment> {

	public Comments(JSONArray jsonComments) throws JSONException {
		for(int i=0; i<jsonComments.length(); ++i) {
			add(new Comment(jsonComments.getJSONObject(i)));
		}
	}

	
	

}
