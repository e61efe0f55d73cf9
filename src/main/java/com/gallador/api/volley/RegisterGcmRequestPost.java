/*
 * Sends a username, a GCM id and a hash as a JSON POST body to the GCM registration path from Api,
 * then turns the reply into a Boolean. The factory fills the body. The constructor hands the URL,
 * listeners and tag to BasePostJsonObjectRequest. The two overrides convert a raw reply or error
 * into the Boolean and VolleyError types that the ResponseListener is typed with.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterGcmRequestPost extends BasePostJsonObjectRequest<Boolean, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_REGISTER_GCM_REQUEST";
	
	private static final String PARAM_USERNAME = "username";
	private static final String PARAM_GCM_ID = "gcm_id";
	private static final String PARAM_HASH = "hash";

	public static RegisterGcmRequestPost instances(Context context, Response.Listener<JSONObject> listener, 
													Response.ErrorListener errorListener, 
													ResponseListener<Boolean, VolleyError> responseListener, 
													String username, String hash, String gcmId) throws JSONException {
		
		JSONObject object = new JSONObject();
		object.put(PARAM_USERNAME, username);
		object.put(PARAM_GCM_ID, gcmId);
		object.put(PARAM_HASH, hash);
		
		return new RegisterGcmRequestPost(context, object, listener, errorListener, responseListener);
	}
	
	private RegisterGcmRequestPost(Context context, JSONObject object, Response.Listener<JSONObject> listener, 
								Response.ErrorListener errorListener, 
								ResponseListener<Boolean, VolleyError> responseListener) {
		super(context, Api.instances(context).getRegisterGcm(), object, listener, errorListener, responseListener, TAG );
		// The timeout is 10 s with 3 retries, and the backoff of 1 keeps the timeout from growing
		// between tries.
		setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		setTag(TAG);
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {
		return volleyError;
	}

	@Override
	public Boolean onProcessResponse(JSONObject obj) {
		System.out.println("RESPONSE GCM REGIS SERVER" + obj.toString());
		try {
			if ( obj.getBoolean("success") ) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	

}
