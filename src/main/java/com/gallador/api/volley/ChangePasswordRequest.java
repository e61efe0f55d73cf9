/*
 * Posts a password change. The body holds the old and new passwords, the path comes from Api for
 * the given username, and the response and any error reach the ResponseListener unchanged.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends BasePostJsonObjectRequest<JSONObject, VolleyError> {

    public static final String TAG = "com.gallador.api.TAG_CHANGE_PASSWORD_REQUEST";

    /**
     * Throws JSONException if a put fails; a null password makes put remove the key instead of
     * adding it.
     */
    public static ChangePasswordRequest instances(Context mContext, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, ResponseListener<JSONObject, VolleyError> responseListener, String username, String oldPassword, String newPassword) throws JSONException {
        JSONObject query = new JSONObject();
        query.put("oldPassword", oldPassword);
        query.put("newPassword", newPassword);
        return new ChangePasswordRequest(mContext, query, listener, errorListener, responseListener, username);
    }

    protected ChangePasswordRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<JSONObject, VolleyError> responseListener, String username) {
        super(mContext, Api.instances(mContext).getChangePassword(username), query, listener, listen,responseListener, ChangePasswordRequest.TAG);
    }

    @Override
    public JSONObject onProcessResponse(JSONObject result) {
        return result;
    }

    @Override
    public VolleyError onProcessErrorResponse(VolleyError error) {
        return error;
    }
}
