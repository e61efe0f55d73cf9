/*
 * Builds a Volley request for a user's messages, keyed by username and actId, and turns its JSON
 * reply into a Messages list. The static factory instances always passes a null JSON entity to the
 * protected constructor. The constructor resolves the URL through HostApi and hands it, the
 * listeners and TAG to BasePostJsonObjectRequest. onProcessResponse parses a successful reply, and
 * onProcessErrorResponse passes errors on unchanged.
 */
package com.gallador.api.volley.host;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.host.HostApi;
import com.gallador.api.volley.BasePostJsonObjectRequest;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.model.Messages;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMessagesRequest extends BasePostJsonObjectRequest<Messages, VolleyError> {

	public static final String TAG ="com.gallador.api.TAG_USER_MESSAGE_REQUEST";
	
	/**
	 * Factory that always supplies a null entity, so a request built here carries no JSON body of
	 * its own.
	 */
	public static final UserMessagesRequest instances(
										Context context,
			                            Response.Listener<JSONObject> responseListener,
			                            Response.ErrorListener errorListener,
			                            ResponseListener<Messages, VolleyError> resListener,
			                            String username, String actId)
	{
		return new UserMessagesRequest(context, null, responseListener, errorListener, 
				                   resListener, username, actId);
	}
	
	
	protected UserMessagesRequest(Context context, JSONObject entity,
			                          Response.Listener<JSONObject> responseListener,
			                          Response.ErrorListener errorListener,
			                          ResponseListener<Messages, VolleyError> resListener,
			                          String username,String actId) 
	{
		// The URL is fixed from username and actId at construction, so a request for other values
		// needs a new instance.
		super(context, 
			  HostApi.instances(context).getGettingUserMessage(username,actId), 
			  entity, 
			  responseListener, 
			  errorListener, 
			  resListener, 
			  TAG);
	}

	@Override
	public Messages onProcessResponse(JSONObject jsonResponse) {
		try {
			if (jsonResponse.getBoolean("success")){
				if(jsonResponse.has("message")) {	
					return new Messages(jsonResponse.getJSONArray("message"));
				}
			}
		}catch (JSONException e) {
			return null;
		}
		return null;
	}


	@Override
	public VolleyError onProcessErrorResponse(VolleyError error) {
		return error;
	}

}
