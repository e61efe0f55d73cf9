/*
 * Posts an activity, already serialized to a string, to the save-activity path from HostApi
 * through BasePostJsonObjectRequest. The string travels as the value of "data", so the server gets
 * one JSON string rather than a nested object. The reply and any Volley error are handed back
 * unchanged.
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

public class SaveActivityRequest extends
		BasePostJsonObjectRequest<JSONObject, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_SAVE_ACTIVITY_REQUEST";

	public static SaveActivityRequest instances(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, ResponseListener<JSONObject, VolleyError> responseListener, String activity) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("data", activity);
		
		return new SaveActivityRequest(context, object, listener, errorListener, responseListener);
	}
	
	/**
	 * No retry policy of its own is set; TAG is passed to the base constructor, which receives the
	 * URL from HostApi.
	 */
	protected SaveActivityRequest(Context context, JSONObject body,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			ResponseListener<JSONObject, VolleyError> responseListener) {
		super(context, HostApi.instances(context).getSaveActivity(), body, listener, errorListener,
				responseListener, TAG);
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
