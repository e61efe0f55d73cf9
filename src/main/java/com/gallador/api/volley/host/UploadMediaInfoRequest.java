/*
 * Sends key-value pairs supplied by the caller as a form-encoded POST to a media-info path from
 * Api, chosen by isNewMedia, and passes the string reply to the listener.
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

public class UploadMediaInfoRequest extends StringRequest {
	
	public static final String TAG = "com.gallador.api.TAG_UPLOAD_REQUEST";
	
	public static UploadMediaInfoRequest instances(Context context, boolean isNewMedia, HashMap<String, String> data, Response.Listener<String> listener, Response.ErrorListener errorListener){
		
		return new UploadMediaInfoRequest(context, isNewMedia, data, listener, errorListener);
		
	}
	
	/**
	 * Holds the caller's map by reference, not a copy: changes made to it before Volley reads
	 * getParams end up in the body.
	 */
	private final HashMap<String, String> mData;
	
	private UploadMediaInfoRequest(Context context, boolean isNewMedia, HashMap<String, String> data, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Request.Method.POST, Api.instances(context).getUploadMediaInfo(isNewMedia), listener, errorListener);
		// The timeout is 10000 ms with 3 retries and a backoff of 1, so every try waits the same
		// 10 s.
		setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		setTag(TAG);
		
		mData = data;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		
		return mData;
		
	}
	

	
}
