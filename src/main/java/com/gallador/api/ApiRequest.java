/*
 * Builds Volley string requests, one backend call each, chosen by an APILIST constant. instance
 * resolves the URL, picks GET or POST, and passes the caller's map to the constructor, which
 * applies a fixed retry policy and a tag. Volley later reads the same map back through getParams
 * as the form body. Most constants start from the base address that IpGenerator gives. The
 * real-count constants replace it with an address from getApiAddress, and the distance case builds
 * a full Distance Matrix query.
 */
package com.gallador.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.gallador.api.util.IpGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Base instances requesting volley with tag config
 */
public class ApiRequest extends StringRequest {

    /**
     * The caller's map, kept by reference and handed back unchanged by getParams; it may be null.
     */
    private HashMap<String, String> mParams;


    protected ApiRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String tag, HashMap<String, String> Params) {
        super(method, url, listener, errorListener);

        // Uses Volley's DefaultRetryPolicy with a 10 s first timeout and up to three retries. With
        // the default multiplier of 1 each retry doubles the timeout, giving 10, 20, 40 and 80
        // seconds over four attempts.
        setRetryPolicy(new DefaultRetryPolicy(
                10000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // The tag is the enum constant's name string, so requests can be grouped by API kind.
        setTag(tag);
        mParams = Params;

    }


    /**
     * For POST requests Volley form-encodes this map as the body, and null means no body. Every
     * entry is sent, including helper keys such as AddParams or ID_ACT.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    /**
     * Params may be null only for cases that never read it. GET_LIST_TERKIRIM, GET_NO_LAPORAN, the
     * four TPS cases and GET_DISTANCE_GOOGLE call methods on it and need a non-null map.
     */
    public static ApiRequest instance(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, APILIST tag, HashMap<String, String> Params) {
        // 0 and 1 are Volley's Request.Method GET and POST. Each case sets one of them, and the
        // default branch leaves GET.
        int typeReqs = 0;
        String url = "";
        ApiParameter apiParam = new ApiParameter();
        String addParams = "";
        // AddParams is read for every tag, but only REGISTER_TO_BACKEND appends it, as raw text
        // after the path.
        if (Params != null && Params.get("AddParams") != null) {
            addParams += Params.get("AddParams");
        }
        // This base address is used by the cases that extend url with +=; the cases that assign
        // with = discard it.
        url = new IpGenerator(context).getIp();

        switch (tag) {

            case REGISTER_TO_BACKEND:
                url += context.getString(R.string.api_post_registertobackend) + addParams;
                typeReqs = 1;
                break;

            case LOGIN_SOCMED:
                url += context.getString(R.string.api_post_signup_socmed);
                typeReqs = 1;
                break;

            case REGISTER_NORMAL:
                url += context.getString(R.string.api_post_signup_sms);
                typeReqs = 1;
                break;

            case FORGOT_PASSWORD:
                url += context.getString(R.string.api_post_reset_password);
                typeReqs = 1;
                break;

            case GET_ORGAN:
                url += context.getString(R.string.api_get_organ);
                typeReqs = 0;
                break;

            case REPORT_ACT:
                url += context.getString(R.string.api_post_report_act);
                typeReqs = 1;
                break;

            case GET_INFO_ADMIN:
                url += context.getString(R.string.api_get_info_admin);
                typeReqs = 0;
                break;

            case GET_DATA_KASUS:
                // The address comes from getApiAddress, given the real-count preference key and
                // the real-count address resource, followed by the path with no query.
                url = IpGenerator.getApiAddress(context, R.string.preference_real_count_key, R.string.ip_address_real_count) + context.getString(R.string.api_get_data_kasus);
                typeReqs = 0;
                break;
            case GET_LIST_TERKIRIM:
                url = IpGenerator.getApiAddress(context, R.string.preference_real_count_key, R.string.ip_address_real_count) + context.getString(R.string.api_get_list_terkirim)+ apiParam.getListTerkirim(Params);
                typeReqs = 0;
                break;
            case GET_NO_LAPORAN:
                // Needs a non-null Params holding ID_ACT. ID_ACT "7" gives the path followed by
                // "/7", and a missing value puts the text "null" in the URL.
                url += context.getString(R.string.api_get_no_laporan)+"/"+(String) Params.get("ID_ACT");
                typeReqs = 0;
                break;
            case POST_DATA_TPS:
                // The query string from ApiParameter goes straight after the path, so this POST
                // carries its values in the URL and also, through getParams, in the body.
                url = IpGenerator.getApiAddress(context, R.string.preference_real_count_key, R.string.ip_address_real_count) + context.getString(R.string.api_pos_data_Tps)+ apiParam.parsePosTps(Params);
                typeReqs = 1;
                break;
            case POST_DELETE_TPS:
                url = IpGenerator.getApiAddress(context, R.string.preference_real_count_key, R.string.ip_address_real_count) + context.getString(R.string.api_pos_delete_Tps)+ apiParam.postDeleteTps(Params);
                typeReqs = 1;
                break;
            case GET_DATA_TPS:
                url = IpGenerator.getApiAddress(context, R.string.preference_real_count_key, R.string.ip_address_real_count) + context.getString(R.string.api_get_data_Tps)+ apiParam.getDataTps(Params);
                typeReqs = 0;
                break;
            case GET_LIST_DAERAH_TPS:
                url = IpGenerator.getApiAddress(context, R.string.preference_real_count_key, R.string.ip_address_real_count) + context.getString(R.string.api_get_list_daerah_tps) + apiParam.getParamListDaerahTps(Params);
                typeReqs = 0;
                break;
            case GET_PASLON:
                url += context.getString(R.string.api_get_paslon);
                typeReqs = 0;
                break;

            case GET_DISTANCE_GOOGLE:
                // The coordinates are inserted without encoding as "lat,lng" pairs. For example,
                // 1.5,2.5 to 3.5,4.5 gives origins=1.5,2.5&destinations=3.5,4.5, followed by the
                // server key.
                url = IpGenerator.getApiAddress(context, R.string.preference_google_key, R.string.google_api_default) + "/maps/api/distancematrix/json?origins="
                        +Params.get("CUR_LATITUDE")+","+Params.get("CUR_LONGITUDE")+"&destinations="
                        +Params.get("DESTINATION_LATITUDE")+","+Params.get("DESTINATION_LONGITUDE")+"&key="
                        + context.getString(R.string.api_server_key_google);
                typeReqs = 0;
                break;

            case SAVE_VOTE:
                url += context.getString(R.string.api_post_vote);
                typeReqs = 1;
                break;

            case HAS_SEEN:
                url += context.getString(R.string.api_post_seen_by);
                typeReqs = 1;
                break;

            case LOGIN_NEW_PASSWORD:
                url += context.getString(R.string.api_post_login_new_password);
                typeReqs = 1;
                break;

            // EDIT_PROFILE has no case and lands here, so it keeps the bare base address and GET.
            default:
                break;
        }

        // Masking keeps the text up to and including "&key=", which is lastIndexOf plus its five
        // characters, and replaces the rest with asterisks.
        System.out.println("isi TAG " + tag.toString());
        // keep the API key out of the log
        System.out.println("isi apiAddress " + (tag == APILIST.GET_DISTANCE_GOOGLE
                ? url.substring(0, url.lastIndexOf("&key=") + 5) + "***" : url));

        // typeReqs is passed to Volley as the request method, and the enum name becomes the tag.
        return new ApiRequest(typeReqs, url, listener, errorListener, tag.toString(), Params);

    }

    /**
     * Each constant selects one branch in instance; a constant without a matching case falls to
     * the default branch.
     */
    public enum APILIST {

        REGISTER_TO_BACKEND,
        LOGIN_SOCMED,
        REGISTER_NORMAL,
        FORGOT_PASSWORD,
        GET_ORGAN,
        GET_DISTANCE_GOOGLE,
        GET_PASLON,
        SAVE_VOTE,
        HAS_SEEN,
        LOGIN_NEW_PASSWORD,
        EDIT_PROFILE,
        REPORT_ACT,
        GET_INFO_ADMIN,
        GET_DATA_KASUS,
        POST_DATA_TPS,
        GET_DATA_TPS,
        POST_DELETE_TPS,
        GET_LIST_DAERAH_TPS,
        GET_LIST_TERKIRIM,
        GET_NO_LAPORAN
    }


}
