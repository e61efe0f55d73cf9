/*
 * Posts a login check with the username, the password and the device's UTC offset, and turns the
 * answer into a Session. The static factory builds the body. The base class sends it to the
 * address Api gives for the check and hands the Session, or the raw error, to the
 * ResponseListener.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gallador.api.Api;
import com.gallador.api.volley.model.Session;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckLoginRequestPost extends BasePostJsonObjectRequest<Session, VolleyError> {
    public static final String TAG = "com.gallador.api.TAG_CHECK_LOGIN_REQUEST";

    protected static final String PARAM_UTC = "utc";
    protected static final String PARAM_USERNAME = "username";
    protected static final String PARAM_PASSWORD = "password";

    private final Context mContext;

    public static CheckLoginRequestPost instances(Context mContext, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<Session, VolleyError> responseListener, String unique, String password) throws JSONException {

        String strUtcTime;
        // The calendar's zone does not change the Date, and the formatter uses the device's
        // default zone, so "Z" gives the local offset, e.g. "+0700" on a UTC+7 device.
        Date utcTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        strUtcTime = new SimpleDateFormat("Z", Locale.getDefault()).format(utcTime);

        JSONObject query = new JSONObject();
        // This request sends the name under "username", whereas LoginHostRequest uses "unique".
        query.put(PARAM_USERNAME, unique);
        query.put(PARAM_UTC, strUtcTime);
        query.put(PARAM_PASSWORD, password);

        System.out.println("CHECK LOGIN " + unique);

        return new CheckLoginRequestPost(mContext, query, listener, listen, responseListener);
    }

    protected CheckLoginRequestPost(Context mContext, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener listen, ResponseListener<Session, VolleyError> responseListener) {
        super(mContext, Api.instances(mContext).getCheckLogin(), query, listener, listen, responseListener, CheckLoginRequestPost.TAG);
        this.mContext = mContext;
    }

    @Override
    public Session onProcessResponse(JSONObject result) {
        Session mSession = null;
        try{
            System.out.println("HASIL CHECK LOGIN " + result);
            mSession = new Session(result);

        }catch (Exception e){
            // an unparsable response yields no session
        }

        // The ResponseListener gets this null through processResponse, not processErrorResponse,
        // so it must check for null itself.
        return mSession;
    }

    @Override
    public VolleyError onProcessErrorResponse(VolleyError error) {
        return error;
    }
}
