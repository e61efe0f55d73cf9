/*
 * Fetches the comments written by one user through BasePostJsonObjectRequest. The URL is built by
 * HostApi from the user name and last_id, and the body is null. A successful reply is mapped to a
 * Comments model, anything else to null.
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

public class UserCommentsRequest extends
		BasePostJsonObjectRequest<Comments, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_USER_COMMENTS_REQUEST";

	
	public static final UserCommentsRequest instances(Context context, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, ResponseListener<Comments, VolleyError> responseListener, 
			String userName, String last_id) {
		// No body is sent; the user name and last_id travel only in the URL.
		return new UserCommentsRequest(context, null, listener, errorListener, responseListener, userName, last_id);
	}
	
	protected UserCommentsRequest(Context context, JSONObject body,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			ResponseListener<Comments, VolleyError> responseListener, String userName, String last_id) {
		super(context, HostApi.instances(context).getGettingUserComments(userName, last_id), body, listener, errorListener,
				responseListener, TAG);
	}

	@Override
	public Comments onProcessResponse(JSONObject obj) {
		System.out.println("RESPONSE DARI GET COMMENT "+ obj.toString());
		try {
			// Comments are built only when "success" is true and "comments" is present. A missing
			// "success" throws JSONException, which is swallowed silently here, unlike in
			// CommentsRequest, and null is returned.
			if (obj.getBoolean("success") && obj.has("comments")) {

				JSONArray comments = obj.getJSONArray("comments");
				return new Comments(comments);
			}
		} catch (JSONException e) {
		}
		return null;
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {

		return volleyError;
	}

}
