/*
 * Builds the host login POST. The factory writes the identifier, the device's UTC offset and the
 * password into a JSON body, and the constructor sends it to the stored server address plus the
 * host login path. It does not use the ResponseListener bases, so callers get the raw JSON object
 * and the Volley error directly.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallador.api.Api;
import com.gallador.api.util.IpGenerator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHostRequest extends JsonObjectRequest {

    public static final String TAG = "com.gallador.api.TAG_HOST_LOGIN_REQUEST";

    protected static final String PARAM_UTC = "utc";
    /**
     * Protected so that LoginFacebookRequest sends the same keys; the identifier goes out under
     * "unique".
     */
    protected static final String PARAM_USERNAME = "unique";
    protected static final String PARAM_PASSWORD = "password";

    public static LoginHostRequest instances(Context mContext, Response.Listener<JSONObject> listener, Response.ErrorListener listen, String unique, String password) throws JSONException {

        String strUtcTime;
        Date utcTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        // Formats the offset of the device's default zone, e.g. "-0300", not a time of day.
        strUtcTime = new SimpleDateFormat("Z", Locale.getDefault()).format(utcTime);

        JSONObject query = new JSONObject();
        query.put(PARAM_USERNAME, unique);
        query.put(PARAM_UTC, strUtcTime);
        query.put(PARAM_PASSWORD, password);

        return new LoginHostRequest(mContext, query, listener, listen);
    }

    protected LoginHostRequest(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen) {
        super(Method.POST,
                new IpGenerator(mContext).getIp()+ Api.instances(mContext).getLoginHost(),
                query,
                listener,
                listen);
        setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1));
        setTag(TAG);
    }
}
