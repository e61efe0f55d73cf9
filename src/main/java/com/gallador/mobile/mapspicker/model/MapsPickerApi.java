/*
 * Declares Retrofit endpoints for geocoding, place text search, find-place and distance matrix
 * queries, resolved against a base address read at runtime from the app's settings. Geocode and
 * place methods return Call objects that the caller executes, while distance queries return RxJava
 * Observables. Factory builds one shared instance lazily. Factory.api stays null until
 * Factory.create has run once.
 */
package com.gallador.mobile.mapspicker.model;

import com.gallador.mobile.mapspicker.model.google.DistanceMatrix;
import com.gallador.mobile.mapspicker.model.google.GetAddressResult;
import com.gallador.mobile.mapspicker.model.google.GetPlaceResult;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapsPickerApi {

    @GET("maps/api/geocode/json")
    Call<GetAddressResult> getAddress
            (
                    @Query("key") String key,
                    @Query("latlng") String latlng,
                    @Query("sensor") Boolean sensor
            );

    @GET("maps/api/place/textsearch/json")
    Call<GetPlaceResult> getPlace(
            @Query("key") String key,
            @Query("query") String query
    );

    @GET("maps/api/place/findplacefromtext/json")
    Call<GetPlaceResult> getPlaceNew(
            @Query("key") String key,
            @Query("input") String input,
            @Query("inputtype") String inputType,
            @Query("fields") String fields
    );

    /**
     * @param language translate the address to language
     */
    @GET("maps/api/distancematrix/json")
    Observable<DistanceMatrix> getDistance(
            @Query("key") String key,
            @Query("origins") String latLng,
            @Query("destinations") String destinations,
            @Query("language") String language
    );

    /**
     * Same endpoint as the overload above, but with no key parameter, so requests made through it
     * carry only origins, destinations and language.
     */
    @GET("maps/api/distancematrix/json")
    Observable<DistanceMatrix> getDistance(
            @Query("origins") String latLng,
            @Query("destinations") String destinations,
            @Query("language") String language
    );


    /**
     * Caches a single instance in a static field. The context passed on the first call fixes the
     * base address, and later calls return that instance even if the configured address has
     * changed since.
     */
    class Factory {
        public static MapsPickerApi api;

        public static MapsPickerApi create(android.content.Context context) {
            if (api == null) {
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .readTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .build();

                Retrofit client = new Retrofit.Builder()
                        .baseUrl(com.gallador.api.util.IpGenerator.getApiAddress(context, com.gallador.mobile.mapspicker.R.string.preference_google_key, com.gallador.mobile.mapspicker.R.string.google_api_default) + "/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(httpClient)
                        .build();

                api = client.create(MapsPickerApi.class);
            }

            return api;
        }
    }
}
