/*
 * Abstract base for GET requests that expect a JSON array, sent to the stored server address plus
 * a path, with a fixed retry policy and a cancel tag. Subclasses turn the raw array or error into
 * their own types, and the callbacks pass those to the ResponseListener.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.gallador.api.util.IpGenerator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseGetJsonArraytRequest <Result,Error> extends JsonArrayRequest implements Response.ErrorListener, Response.Listener<JSONArray> {

    private final ResponseListener<Result,Error> mResponseListener;

    protected BaseGetJsonArraytRequest(Context mContext, String Path, JSONObject query, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, ResponseListener<Result, Error> responseListener, String TAG) {
        // The cast picks the constructor that takes a JSONArray body, and null means no body is
        // sent.
        super(Method.GET, new IpGenerator(mContext).getIp()+Path, (JSONArray) null, listener, errorListener);
        // A 10 s timeout with up to 3 retries; a multiplier of 1 makes Volley double the timeout
        // on each retry: 10, 20, 40, 80 s.
        this.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1));
        this.setTag(TAG);
        this.mResponseListener = responseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Error errorResponse = onProcessErrorResponse(error);
        mResponseListener.processErrorResponse(errorResponse);
    }

    @Override
    public void onResponse(JSONArray response) {
        Result result = onProcessResponse(response);
        mResponseListener.processResponse(result);
    }

    public abstract Result onProcessResponse(JSONArray result);

    public abstract Error onProcessErrorResponse(VolleyError error);

}
