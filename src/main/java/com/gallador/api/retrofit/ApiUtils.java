/*
 * Creates the PilkadaJatimApi service on each call, using the IpGenerator address for the Context
 * as RetrofitClient's base URL.
 */
package com.gallador.api.retrofit;

import android.content.Context;

import com.gallador.api.util.IpGenerator;

public class ApiUtils {

    private ApiUtils() {
    }

    public static PilkadaJatimApi getAPIService(Context mCon) {

        String baseUrl = (new IpGenerator(mCon)).getIp();

        return RetrofitClient.getClient(baseUrl).create(PilkadaJatimApi.class);


    }
}
