/*
 * Builds a Volley POST that sends a user token as a JSON body to a URL made by joining the host
 * from IpGenerator with the register path from Api. The static factory fills the body and then
 * calls the private constructor, which sets the method, URL, retry policy and tag, so instances
 * can only be made through instances(...).
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallador.api.Api;
import com.gallador.api.util.IpGenerator;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFacebookRequest extends JsonObjectRequest {

	public static final String TAG = "com.gallador.api.TAG_REGISTER_FACEBOOK_REQUEST";
	
	private static final String PARAM_USERTOKEN = "user_token";

	public static RegisterFacebookRequest instances(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String userToken) throws JSONException {
		
		JSONObject object = new JSONObject();
		object.put(PARAM_USERTOKEN, userToken);
		
		return new RegisterFacebookRequest(context, object, listener, errorListener);
	}
	
	private RegisterFacebookRequest(Context context, JSONObject object, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(Request.Method.POST, 
				new IpGenerator(context).getIp()
				+ Api.instances(context).getRegisterFacebook(), 
				object, listener, errorListener);
		// The timeout is 10000 ms with up to 3 retries, and the backoff multiplier of 1 keeps
		// every retry at the same 10 s timeout.
		setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		// The shared tag lets callers cancel every pending request of this kind with the queue's
		// cancelAll(TAG).
		setTag(TAG);
	}

}
