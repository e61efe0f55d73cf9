/*
 * Fetches lookup lists with a GET through BaseGetJsonObjectRequest from the category path of
 * HostApi. The reply is split into a HashMap keyed by CATEGORY, ACTIVITY_STATUS and
 * COMMENT_STATUS, and each list is parsed into its own model object. A missing or malformed list
 * only leaves its own key out of the map; the other lists are still filled.
 */
package com.gallador.api.volley.host;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.host.HostApi;
import com.gallador.api.volley.BaseGetJsonObjectRequest;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.model.ActivityStatuses;
import com.gallador.api.volley.host.model.Categories;
import com.gallador.api.volley.host.model.CommentStatuses;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRequest extends BaseGetJsonObjectRequest<HashMap, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_CATEGORY_REQUEST";
	
	public static final CategoryRequest instances(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, ResponseListener<HashMap, VolleyError> responseListener) {
		// No body is sent, because the body argument is null.
		return new CategoryRequest(context, null, listener, errorListener, responseListener);
	}
	
	protected CategoryRequest(Context context, JSONObject body,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			ResponseListener<HashMap, VolleyError> responseListener) {
		super(context, HostApi.instances(context).getCategory(), body, listener, errorListener,
				responseListener, TAG);
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {
		return volleyError;
	}

	@Override
	public HashMap onProcessResponse(JSONObject obj) {
		// The logging is wrapped so that a failure while printing cannot stop the parsing.
		try {

			Log.d( "SplashActivityGetCate", obj.toString());
		} catch (Exception e) {
		}
		HashMap map = new HashMap();

		// This block catches any Exception, so a failure inside the Categories constructor is
		// swallowed too; the other two blocks catch only JSONException.
		try {
			JSONArray models = obj.getJSONArray(CATEGORY);
			map.put(CATEGORY, new Categories(models));
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			JSONArray models = obj.getJSONArray(ACTIVITY_STATUS);
			map.put(ACTIVITY_STATUS, new ActivityStatuses(models));
		} catch (JSONException e) {
			e.printStackTrace();
		}
				

		// A missing comment_status list is dropped silently, without even a stack trace.
		try {
			JSONArray models = obj.getJSONArray(COMMENT_STATUS);
			map.put(COMMENT_STATUS, new CommentStatuses(models));
		} catch (JSONException e) {
		}
		return map;
	}

	static public final String CATEGORY = "category";
	static public final String ACTIVITY_STATUS = "activity_status";
	static public final String COMMENT_STATUS = "comment_status";

}
