package com.gallador.api.volley.host.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The statuses a report can take, each as the server sends it, in JSON array order.
 */
public class ActivityStatuses extends ArrayList<JSONObject> {

	public ActivityStatuses(JSONArray jsonStatuses) throws JSONException {
		for (int i = 0; i < jsonStatuses.length(); ++i) {
			this.add(jsonStatuses.getJSONObject(i));
		}
	}
}
