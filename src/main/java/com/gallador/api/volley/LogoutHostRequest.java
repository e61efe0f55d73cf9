/*
 * Sends a GET logout for a username and reports true only when the server's "status" field is
 * exactly "loggedout". Any other status, or a missing field, gives false.
 */
package com.gallador.api.volley;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutHostRequest extends BaseGetJsonObjectRequest<Boolean, VolleyError> {

    public static final String TAG = "com.gallador.api.TAG_LOGOUT_REQUEST";

    public static final LogoutHostRequest instances(Context mContext, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<Boolean, VolleyError> responseListener, String username) {
        return new LogoutHostRequest(mContext, null, listener, listen, responseListener, username);
    }

    protected LogoutHostRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<Boolean, VolleyError> responseListener, String username) {
        // The name goes into the query string encoded, so "a b" becomes "a%20b".
        super(mContext, Api.instances(mContext).getLogoutHost() + "?username="+Uri.encode(username), query, listener, listen, responseListener, LogoutHostRequest.TAG);
        Log.d("cekkk", "shitt " + Api.instances(mContext).getLogoutHost());
    }

    @Override
    public Boolean onProcessResponse(JSONObject result) {
        try {
            // getString throws when "status" is absent, and the catch turns that into false.
            String status = result.getString("status");
            Log.d("cekkk", "wowwww " + status);
            // equals is case-sensitive, so "LoggedOut" counts as a failure.
            if (status.equals("loggedout"))
                return true;
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return false;
    }

    @Override
    public VolleyError onProcessErrorResponse(VolleyError error) {
        return error;
    }
}
