/*
 * Posts a comment, already serialized to a string, to the save-comment path from HostApi through
 * BasePostJsonObjectRequest, and returns the reply and any Volley error unchanged.
 */
package com.gallador.api.volley.host;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.host.HostApi;
import com.gallador.api.volley.BasePostJsonObjectRequest;
import com.gallador.api.volley.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveCommentRequest extends
		BasePostJsonObjectRequest<JSONObject, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_SAVE_COMMENT_REQUEST";

	/**
	 * Sets no retry policy of its own; the URL comes from HostApi and TAG goes to the base
	 * constructor.
	 */
	protected SaveCommentRequest(Context context, JSONObject body,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			ResponseListener<JSONObject, VolleyError> responseListener) {
		super(context, HostApi.instances(context).getSaveComment(), body, listener, errorListener,
				responseListener, TAG);
	}

	public static SaveCommentRequest instances(Context context,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			ResponseListener<JSONObject, VolleyError> responseListener,
			String comment) throws JSONException {
		JSONObject object = new JSONObject();
		// The comment is wrapped under "data" as a plain string, so any quotes inside it arrive
		// escaped rather than as nested JSON.
		object.put("data", comment);

		return new SaveCommentRequest(context, object, listener, errorListener,
				responseListener);
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {
		return volleyError;
	}

	@Override
	public JSONObject onProcessResponse(JSONObject obj) {
		return obj;
	}
}
