/*
 * Abstract base for POST requests with a JSON object body and a JSON object answer, sent to the
 * stored server address plus a path with a fixed retry policy and tag. Subclasses convert the raw
 * object or error in onProcessResponse and onProcessErrorResponse, and the overrides pass what
 * those return to the ResponseListener.
 */
package com.gallador.api.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gallador.api.util.IpGenerator;

import org.json.JSONObject;

public abstract class BasePostJsonObjectRequest <Result,Error> extends JsonObjectRequest implements Response.ErrorListener, Response.Listener<JSONObject> {

    private ResponseListener<Result, Error> mResponseListener;

    protected BasePostJsonObjectRequest(Context mContext, String Path, JSONObject query, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, ResponseListener<Result, Error> responseListener, String TAG) {
        // The URL is fixed here from the settings as they stand at this moment, and the query
        // becomes the JSON body.
        super(Method.POST, new IpGenerator(mContext).getIp()+Path, query, listener, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1));
        this.setTag(TAG);
        this.mResponseListener = responseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Error errorResponse = onProcessErrorResponse(error);
        mResponseListener.processErrorResponse(errorResponse);
    }

    @Override
    public void onResponse(JSONObject response) {
        Result result = onProcessResponse(response);
        mResponseListener.processResponse(result);
    }

    public abstract Result onProcessResponse(JSONObject result);

    public abstract Error onProcessErrorResponse(VolleyError error);

}
