/*
 * Declares the survey web service endpoints as a Retrofit interface and builds its client. Reads
 * return FormSurvey or DataSurvey, and surveys are posted to the same postsurvey2 path either
 * URL-encoded or as a multipart upload with one file part. The two search overloads hit the same
 * path and differ only in sending a single tanggal or a start and end pair. Factory.create
 * resolves the base address from preferences on each call and reuses the cached instance only
 * while that address stays the same.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.content.Context;
import android.util.Log;

import com.gallador.api.util.IpGenerator;
import com.gallador.progresiopandeglang.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface SurveyApi {
	@GET("getform2")
	Call<FormSurvey> getForm(@Query("type") String type);

	@GET("getlistsurvey2")
	Call<DataSurvey>getListSurvey(@Query("uname") String uname);

	// Search by Tanggal & Responden
	@GET("search")
	Call<DataSurvey>getSearchSurvey(@Query("responden") String responden,
	                                 @Query("lokasi") String lokasi,
	                                 @Query("tanggal") String tanggal,
	                                 @Query("uname") String user);

	// Search by Date Range
	@GET("search")
	Call<DataSurvey>getSearchSurvey(@Query("responden") String responden,
	                                 @Query("lokasi") String lokasi,
	                                 @Query("start") String startDate,
	                                 @Query("end") String endDate,
	                                 @Query("uname") String user);

	/**
	 * Each map entry is sent as one URL-encoded form field.
	 */
	@FormUrlEncoded
	@POST("postsurvey2")
	Call<PostSurveyResult>postSurvey(@FieldMap Map<String, String> params);

	/**
	 * String values in the map go through the text/plain converter in Factory, so each becomes a
	 * plain text part beside the file part.
	 */
	@Multipart
	@POST("postsurvey2")
	Call<PostSurveyResult>postSurvey(@PartMap Map<String, String> params, @Part MultipartBody.Part fototemuan);

	/**
	 * The first call builds the client, and later calls return that same cached instance until the
	 * survey address setting changes.
	 */
	class Factory {
		/**
		 * Shared by all callers and rebuilt whenever create sees a different base address.
		 */
		public static SurveyApi api = null;
		/**
		 * Address the cached api was built for, compared with the current setting to decide
		 * whether to rebuild.
		 */
		static String apiUrl;

		public static SurveyApi create(Context context) {
			// Read on each call, so a changed setting takes effect on the next create.
			String baseUrl = IpGenerator.getApiAddress(context, R.string.preference_survey_key, R.string.survey_api_default);
			// With address A, the first call builds and caches a client and a second call returns
			// it unchanged; once the setting becomes B, the next call builds a new client for B.
			if (api == null || !baseUrl.equals(apiUrl)) {
				OkHttpClient client = new OkHttpClient.Builder()
						.readTimeout(60, TimeUnit.SECONDS)
						.connectTimeout(60, TimeUnit.SECONDS)
						.build();
				Log.d("cekkk", "isi data bosque " + baseUrl);

				// Retrofit's baseUrl call throws unless the address ends with a slash.
				Retrofit retrofit = new Retrofit.Builder()
						.baseUrl(baseUrl)
						// String parts go as plain text; Gson would send each as a quoted JSON string.
						.addConverterFactory(new Converter.Factory() {
							@Override
							public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
								// Returning null passes every non-String type on to the Gson
								// factory added next, because converter factories are tried in the
								// order they are added.
								if (type != String.class) return null;
								return new Converter<String, RequestBody>() {
									@Override
									public RequestBody convert(String value) {
										return RequestBody.create(MediaType.parse("text/plain"), value);
									}
								};
							}
						})
						.addConverterFactory(GsonConverterFactory.create())
						.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
						.client(client)
						.build();
				api = retrofit.create(SurveyApi.class);
				apiUrl = baseUrl;
			}
			return api;
		}
	}
}
