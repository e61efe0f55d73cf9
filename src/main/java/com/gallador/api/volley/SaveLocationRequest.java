/*
 * Posts location data as JSON to the save-location path from Api through
 * BasePostJsonObjectRequest, and hands the raw reply and error back unchanged. One factory builds
 * the body from a user id, a Location and a Date. The other wraps a string the caller has already
 * formed under the key "data".
 */
package com.gallador.api.volley;

import android.content.Context;
import android.location.Location;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveLocationRequest extends BasePostJsonObjectRequest<JSONObject, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_SAVE_LOCATION_REQUEST";
	
	public static final SaveLocationRequest instances(Context context, 
													Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, 
													ResponseListener<JSONObject, VolleyError> responseListener,
													String userId, Location location, Date date) throws JSONException {
		
		JSONObject object = new JSONObject();
		// Date.getTime() is in milliseconds, so dividing by 1000 sends whole seconds. Integer
		// division truncates, so 1500 ms becomes "1".
		object.put("tracking_time", Long.toString( date.getTime() / 1000 ) );
		object.put("user_id", userId);
		// Coordinates, like every other value in this body, are sent as strings rather than JSON
		// numbers.
		object.put("latitude",  Double.toString( location.getLatitude() ) );
		object.put("longitude", Double.toString( location.getLongitude() ) );
		object.put("location_provider", Integer.toString(1));
		
		return new SaveLocationRequest(context, object, listener, errorListener, responseListener);
	
	}
	
	/**
	 * No retry policy is set here, unlike the register requests; TAG is handed to the base
	 * constructor.
	 */
	protected SaveLocationRequest(Context context, JSONObject body, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, ResponseListener<JSONObject, VolleyError> responseListener) {
		super(context, Api.instances(context).getSaveLocation(), body, listener, errorListener, responseListener, TAG);
	}

	@Override
	public JSONObject onProcessResponse(JSONObject obj) {
		
		return obj;
		
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {
		
		return volleyError;
		
	}
	
	/**
	 * The string is sent as the value of "data", so the server receives it as one JSON string
	 * rather than a nested object.
	 */
	public static SaveLocationRequest instances(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, ResponseListener<JSONObject, VolleyError> responseListener, String location) throws JSONException {
		JSONObject object = new JSONObject();
		
		object.put("data", location);
		
		return new SaveLocationRequest(context, object, listener, errorListener, responseListener);
	}

}
