/*
 * Builds a Volley POST that registers an account by sending username, email, name and password as
 * a JSON body. The URL is the host from IpGenerator joined with the register path from Api. Only
 * the static factory can create an instance: it assembles the body before the private constructor
 * fixes the URL, retry policy and tag.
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

public class RegisterHostRequest extends JsonObjectRequest {

	public static final String TAG = "com.gallador.api.TAG_REGISTER_HOST_REQUEST";
	
	private static final String PARAM_USERNAME = "username";
	private static final String PARAM_EMAIL = "email";
	private static final String PARAM_NAME = "name";
	private static final String PARAM_PASSWORD = "password";
	
	
	public static RegisterHostRequest instances(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String username, String email, String name, String password) throws JSONException {
		JSONObject object = new JSONObject();
		object.put(PARAM_USERNAME, username);
		object.put(PARAM_EMAIL, email);
		object.put(PARAM_NAME, name);
		object.put(PARAM_PASSWORD, password);
		
		return new RegisterHostRequest(context, object, listener, errorListener);
	}
	
	private RegisterHostRequest(Context context, JSONObject object, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		
		super(Request.Method.POST, 
				new IpGenerator(context).getIp() 
				+ Api.instances(context).getRegisterHost(), 
				object, listener, errorListener);
		
		// The timeout is 10000 ms with 3 retries, and the backoff of 1 means each retry waits the
		// same 10 s.
		setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1f));
		// The tag groups these requests so they can be cancelled together through the queue.
		setTag(TAG);
	}

}
