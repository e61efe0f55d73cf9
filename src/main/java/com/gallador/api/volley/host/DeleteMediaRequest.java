/*
 * Sends a form-encoded POST to the delete-media path from Api, carrying the activity id and the
 * media type, and hands the raw string reply to the listener. Volley calls getParams when it
 * builds the body, so the two fields stored by the constructor are read later, at send time.
 */
package com.gallador.api.volley.host;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.gallador.api.Api;

import java.util.HashMap;
import java.util.Map;

public class DeleteMediaRequest extends StringRequest {
	
	/**
	 * Unlike the other tags this one is private, so outside code cannot use the constant to cancel
	 * these requests.
	 */
	private static final String TAG = "com.gallador.api.TAG_DELETE_MEDIA_REQUEST";
	
	private final String mActivityId;
	private final String mMediaType;
	
	public static DeleteMediaRequest instance (Context context, String activityId, String mediaType, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		
		return new DeleteMediaRequest(context, activityId, mediaType, listener, errorListener);
		
	}
	
	private DeleteMediaRequest(Context context, String activityId, String mediaType, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Request.Method.POST, Api.instances(context).getDeleteMedia(), listener, errorListener);
		// The timeout is 10 s with 3 retries and a constant timeout between tries.
		setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		setTag(TAG);
		
		mActivityId = activityId;
		mMediaType = mediaType;
	}
	
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// A new map is built on each call; id_act and type are the form field names.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id_act", mActivityId);
		map.put("type", mMediaType);
		return map;
	}
	
}
