/*
 * Fetches a user's profile by GET, with the id URL-encoded into the username query parameter, and
 * converts the JSON answer into a Profile for the ResponseListener.
 */
package com.gallador.api.volley;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;
import com.gallador.api.volley.model.Profile;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRequest extends BaseGetJsonObjectRequest<Profile, VolleyError> {

    public static final String TAG = "com.gallador.api.TAG_PROFILE_REQUEST";

    public static ProfileRequest instances(Context mContext, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<Profile, VolleyError> responseListener, String userId) throws JSONException {
        return new ProfileRequest(mContext, null, listener, listen, responseListener, userId);
    }

    protected ProfileRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener error, ResponseListener<Profile, VolleyError> responseListener, String userId) {
        // The id is sent under the "username" key; Uri.encode escapes reserved characters, so
        // "a&b" becomes "a%26b" and cannot add a parameter.
        super(mContext, Api.instances(mContext).getProfile() + "?username="+Uri.encode(userId), query, listener, error, responseListener, ProfileRequest.TAG);
    }

    @Override
    public Profile onProcessResponse(JSONObject result) {
        Profile profile;
        try{
            System.out.println("PROFILE REQUEST " + result.toString());
            // A JSONException from the Profile constructor makes the result null, which the
            // listener gets through processResponse, not as an error.
            profile = new Profile(result);
        }catch (JSONException ex){
            return null;
        }
        return profile;
    }

    @Override
    public VolleyError onProcessErrorResponse(VolleyError error) {
        return error;
    }
}
