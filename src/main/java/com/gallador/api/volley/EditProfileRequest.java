/*
 * Posts a caller-built profile update to the edit path that Api builds from a username, logs the
 * answer at debug level, and passes it and any error through unchanged.
 */
package com.gallador.api.volley;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;

import org.json.JSONObject;

public class EditProfileRequest extends BasePostJsonObjectRequest<JSONObject, VolleyError> {

    public static final String TAG = "com.gallador.api.TAG_EDIT_PROFILE_REQUEST";

    /**
     * The query is sent as given, so it must already hold every field the server expects; the
     * username is used only to build the path.
     */
    public static EditProfileRequest instances(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<JSONObject, VolleyError> responseListener, String username) {
        return new EditProfileRequest(mContext, query, listener, listen, responseListener, username);
    }

    protected EditProfileRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<JSONObject, VolleyError> responseListener, String username) {
        super(mContext, Api.instances(mContext).getEditProfile(username), query, listener, listen, responseListener, EditProfileRequest.TAG);
    }

    @Override
    public JSONObject onProcessResponse(JSONObject result) {
        // This logs the whole response, including the profile fields.
        Log.d("isiii", "onProcessResponse cekkk " + result);
        return result;
    }

    @Override
    public VolleyError onProcessErrorResponse(VolleyError error) {
        return error;
    }
}
