/*
 * Posts a caller-built JSON body to the avatar deletion path from Api and passes the server's
 * object and any error to the ResponseListener unchanged.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;

import org.json.JSONObject;

public class DeleteAvatarRequest extends BasePostJsonObjectRequest<JSONObject, VolleyError> {

    public static final String TAG = "com.gallador.TAG_DELETE_AVATAR_REQUEST";

    public static DeleteAvatarRequest instances(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<JSONObject, VolleyError> responseListener) {
        // The caller chooses the body's fields; nothing is added or checked here, and the address
        // is fixed from the settings at construction.
        return new DeleteAvatarRequest(mContext, query, listener, listen, responseListener);
    }

    protected DeleteAvatarRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<JSONObject, VolleyError> responseListener) {
        super(mContext, Api.instances(mContext).getDeleteAvatar(), query, listener, listen, responseListener, DeleteAvatarRequest.TAG);
    }

    @Override
    public JSONObject onProcessResponse(JSONObject result) {
        // Callers must read the outcome from the raw object themselves.
        return result;
    }

    @Override
    public VolleyError onProcessErrorResponse(VolleyError error) {
        return error;
    }
}
