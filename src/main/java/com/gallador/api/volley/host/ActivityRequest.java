/*
 * Posts an activity query as JSON to the activity path from HostApi through
 * BasePostJsonArraytRequest and expects a JSON array in reply. The reply and any error are logged,
 * then returned unchanged. One factory pages by since_id and max_id. The other pages by start and
 * adds search filters: keyword, a from/to range, category, region and a list of activity ids.
 */
package com.gallador.api.volley.host;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.host.HostApi;
import com.gallador.api.volley.BasePostJsonArraytRequest;
import com.gallador.api.volley.ResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRequest extends
		BasePostJsonArraytRequest<JSONArray, VolleyError> {

	public static final String TAG = "com.gallador.api.TAG_ACTIVITY_REQUEST";

	public static ActivityRequest instances(Context context,
			Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
			ResponseListener<JSONArray, VolleyError> responseListener,
			String userName, String pageSize, String screenDensity,
			String since_id, String max_id) throws JSONException {
		JSONObject object = new JSONObject();

		object.put("user_name", userName);
		object.put("page_size", pageSize);
		// Both factories spell this key "screenDensitiy"; correcting the spelling would change
		// what goes over the wire.
		object.put("screenDensitiy", screenDensity);
		object.put("since_id", since_id);
		object.put("max_id", max_id);

		return new ActivityRequest(context, object, listener, errorListener,
				responseListener);
	}
	
	
	public static ActivityRequest instances(Context context,
			Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
			ResponseListener<JSONArray, VolleyError> responseListener,
			String userName, boolean s_user, String pageSize, String screenDensity,
			String start, String keyword, String from, String to, String id_category, 
			String region_id, ArrayList<String> id_activities) throws JSONException {
		JSONObject object = new JSONObject();

		// When s_user is false the user filter is sent empty, while act_usr_temp carries the name
		// in both cases.
		object.put("user_name", s_user ? userName : "");
		object.put("act_usr_temp", userName); 
		
		object.put("page_size", pageSize);
		object.put("screenDensitiy", screenDensity);
		object.put("start", start);
		object.put("keyword", keyword);
		object.put("from", from);
		object.put("to", to);
		object.put("id_cat", id_category);
		object.put("region_id", region_id);
		/*json array*/
		JSONArray array = new JSONArray();
		// With an empty list the by_id_act key is left out entirely. id_activities must not be
		// null, or size() throws.
		if (id_activities.size() > 0){
			
			for ( int i=0; i<id_activities.size(); i++ ){
				
				array.put(id_activities.get(i));
			}
			JSONObject objectId = new JSONObject();
			objectId.put("by_id_act", array);
			// Sent as a string that holds nested JSON, not as an object: ids a and b give
			// by_id_act = "{\"by_id_act\":[\"a\",\"b\"]}".
			object.put("by_id_act", objectId.toString());
			
		}
		
		System.out.println("HASIL REQUEST OBJECT DI ACTIVITY REQUEST "+ object.toString());
		// The activity URL is resolved here only to print it; the constructor resolves it again.
		System.out.println("isi host "+ HostApi.instances(context).getActivity());
		
		return new ActivityRequest(context, object, listener, errorListener,
				responseListener);
	}

	protected ActivityRequest(Context context, JSONObject body,
			Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
			ResponseListener<JSONArray, VolleyError> responseListener) {
		super(context, HostApi.instances(context).getActivity(), body, listener,
				errorListener, responseListener, TAG);
	}

	@Override
	public JSONArray onProcessResponse(JSONArray obj) {
		Log.d("PRO", "onProcessResponseBosss: "+obj);
		return obj;
	}

	@Override
	public VolleyError onProcessErrorResponse(VolleyError volleyError) {
		Log.d("cekk", "onProcessErrorResponse error : " + volleyError.getMessage());
		
		return volleyError;
	}

}
