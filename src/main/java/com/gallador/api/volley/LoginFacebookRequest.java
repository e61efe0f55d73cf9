/*
 * A variant of the host login that reuses its body keys, retry policy and raw JSON listeners, but
 * posts to the Facebook login path and carries its own cancel tag.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.Response;
import com.gallador.api.Api;
import com.gallador.api.util.IpGenerator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFacebookRequest extends LoginHostRequest {

    public static final String TAG = "com.gallador.api.TAG_FACEBOOK_REGISTER_REQUEST";

    private final Context mContext;

    protected LoginFacebookRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen) {
        super(mContext, query, listener, listen);
        // Overwrites the host login tag set by the parent, so cancelling by LoginHostRequest.TAG
        // leaves this request alone.
        setTag(TAG);
        this.mContext = mContext;
    }

    public static LoginFacebookRequest instances(Context mContext, Response.Listener<JSONObject> listener, Response.ErrorListener listen, String unique, String password) throws JSONException {

        String strUtcTime;
        Date utcTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        strUtcTime = new SimpleDateFormat("Z", Locale.getDefault()).format(utcTime);

        JSONObject query = new JSONObject();
        query.put(PARAM_USERNAME, unique);
        query.put(PARAM_UTC, strUtcTime);
        query.put(PARAM_PASSWORD, password);

        return new LoginFacebookRequest(mContext, query, listener, listen);
    }

    @Override
    public String getUrl() {
        return new IpGenerator(mContext).getIp() + Api.instances(mContext).getLoginFacebook();
    }
}
