/*
 * Fetches the comments of one activity through BasePostJsonObjectRequest. The URL is built by
 * HostApi from the activity id and last_id, and no request body is sent. A successful reply is
 * turned into a Comments model; any unusable reply yields null instead.
 */
package com.gallador.api.volley.host;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.host.HostApi;
import com.gallador.api.volley.BasePostJsonObjectRequest;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.model.Comments;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsRequest extends
		BasePostJsonObjectRequest<Comments, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_COMMENTS_REQUEST";

	protected CommentsRequest(Context context, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			ResponseListener<Comments, VolleyError> responseListener, String idactivity, String last_id) {
		super(context, HostApi.instances(context).getGettingComments(idactivity, last_id), body, listener, errorListener,
				responseListener, TAG);

	}
	
	public static final CommentsRequest instances(Context context, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, ResponseListener<Comments, VolleyError> responseListener,String idactivity, String last_id) {
		// The body is null, so the activity id and last_id reach the server only through the URL.
		return new CommentsRequest(context, null, listener, errorListener, responseListener, idactivity, last_id);
	}
	

	@Override
	public Comments onProcessResponse(JSONObject obj) {
		try {
			System.out.println("COMMENT DARI ID ACTIVITY "+ obj.toString());
			// Comments are parsed only when "success" is true and "comments" exists. Otherwise,
			// including a JSONException from a missing "success", the method returns null, so
			// listeners must handle a null Comments.
			if (obj.getBoolean("success") && obj.has("comments")) {
				JSONArray comments = obj.getJSONArray("comments");
				return new Comments(comments);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {

		return volleyError;
	}
}
