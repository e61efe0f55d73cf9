/*
 * Reuses ActivityStatuses parsing of a JSON array unchanged and adds no members.
 */
package com.gallador.api.volley.host.model;

import org.json.JSONArray;
import org.json.JSONException;

public class CommentStatuses extends ActivityStatuses {

	public CommentStatuses(JSONArray jsonStaff) throws JSONException {
		super(jsonStaff);
	}

}
