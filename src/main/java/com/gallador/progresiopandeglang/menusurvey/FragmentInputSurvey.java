/*
 * Shows a survey form fetched from the server, fills its map question from the device's position,
 * and either sends the answers or stores them locally. onViewCreated builds the location client
 * when Play services are available and, in parallel, fetches the form. The form is cached in the
 * local database on success and read back from it on failure, and setupForm then places an
 * InputFormFragment in formContainer. Location callbacks keep currentLat, currentLng,
 * currentAddress, isFakeGPS and inCityRange up to date, and setupForm and onFormSubmit read these
 * fields. A submission is posted only when a map answer exists, lies inside the city polygon and
 * the last fix did not come from a mock provider.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gallador.mobile.inputform.model.DataPaslon;
import com.gallador.mobile.inputform.model.FormData;
import com.gallador.mobile.inputform.model.FormSubmitListener;
import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementType;
import com.gallador.mobile.inputform.model.MapValue;
import com.gallador.mobile.inputform.view.InputFormFragment;
import com.gallador.mobile.mapspicker.model.MapsPickerApi;
import com.gallador.mobile.mapspicker.model.google.Address;
import com.gallador.mobile.mapspicker.model.google.GetAddressResult;
import com.gallador.mobile.mapspicker.util.CityCode;
import com.gallador.progresiopandeglang.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInputSurvey extends Fragment implements FormSubmitListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * These values feed createLocationRequest. A 100 ms interval with a 1 m displacement asks the
     * fused provider for frequent fixes. Each fix starts a reverse-geocoding request in
     * onLocationChanged.
     */
    private static int UPDATE_INTERVAL = 100; // 100 milliseconds
    private static int FATEST_INTERVAL = 100; // 100 milliseconds
    private static int DISPLACEMENT = 1; // 1 meter

    RelativeLayout formProgress;
    String username;
    /**
     * The host is notified after a survey is posted successfully or saved locally through
     * onFormCancel, and only then.
     */
    public interface InputSurveyListener{
        void onInputSurvey();
    }

    InputSurveyListener listener;

    String idx;

    /**
     * The listener cannot be stored in a Bundle, so it lives only in this instance's field. The
     * callbacks that use it therefore check for null.
     */
    public static FragmentInputSurvey newInstance(String username, InputSurveyListener listener){
        FragmentInputSurvey fragment = new FragmentInputSurvey();
        // In the arguments, so that a fragment the system recreates still has it.
        Bundle args = new Bundle();
        args.putString("username", username);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setListener(InputSurveyListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before buildGoogleApiClient, because checkGPS and onConnected both pass
     * mLocationRequest to the location APIs.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }

    /**
     * Asks the Play services settings API for a fix only when both the GPS and network providers
     * are off. An exception from isProviderEnabled is swallowed and leaves that flag false, so a
     * failed check counts as a disabled provider.
     */
    void checkGPS(){
        final LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE );
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        if(!gps_enabled && !network_enabled) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            // setAlwaysShow makes the resolution dialog show even when the user has declined it
            // before.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can initialize location
                            // requests here.
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the result
                                // in onActivityResult().
                                status.startResolutionForResult(getActivity(), 1000);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            break;
                    }
                }
            });
        }
    }


    /**
     * connect() returns before the connection is made. Location updates start later in
     * onConnected, and checkGPS runs straight away with the client that is still connecting.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();

        mGoogleApiClient.connect();

        checkGPS();

    }

    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;

    /**
     * Returns true only when Play services report SUCCESS. For an error the user can fix, a dialog
     * is shown, but the method still returns false. In that case no location client is built, so
     * currentLat and currentLng stay 0 and isFakeGPS stays false.
     */
    private boolean checkPlayServices() {
        int resultCode;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        resultCode = googleAPI.isGooglePlayServicesAvailable(getContext());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(resultCode)) {
                googleAPI.getErrorDialog(getActivity(),
                        resultCode, 1000).show();
            }
            return false;
        }
        return true;
    }

    InputFormFragment inputFormFragment;
    /**
     * Starts empty. It is replaced by the list from the server response, or refilled from the
     * cached form, and setupForm hands it to InputFormFragment.
     */
    List<InputElement> listForm = new ArrayList<>();

    View root;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments exist only when the fragment was made through newInstance; a bare constructor
        // leaves getArguments() null here.
        username = getArguments().getString("username");
        root =  inflater.inflate(R.layout.fragment_input_survey, container, false);
        formProgress = root.findViewById(R.id.formProgress);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without Play services the form still loads, but the map question is never prefilled from
        // a fix.
        if(checkPlayServices()){
            createLocationRequest();
            buildGoogleApiClient();
        }

        // The progress view stays up until the form request answers or fails.
        formProgress.setVisibility(View.VISIBLE);

        SurveyApi.Factory.create(getActivity())
                .getForm("radio")
                .enqueue(new Callback<FormSurvey>() {
                    @Override
                    public void onResponse(Call<FormSurvey> call, Response<FormSurvey> response) {
                        if(response.isSuccessful() && response.body() != null){
                            listForm.clear();
                            // The cache row's id is the current local time in yyyy-MM-dd HH:mm:ss
                            // form.
                            listForm = response.body().getData();

                            final DataForm df = new DataForm();
                            df.setId(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                            df.setData(listForm);

                            final SurveyDao dao = SurveyDatabase.getInstance(getContext())
                                    .getSurveyDao();

                            // The delete runs before the insert, so the table holds only the
                            // latest form, and the failure path reads element 0 of loadForm.
                            // setupForm runs in onPostExecute on the main thread, so the form
                            // appears only after it has been cached.
                            new AsyncTask<Void, Void, Boolean>(){
                                @Override
                                protected Boolean doInBackground(Void... voids) {
                                    dao.deleteForm();
                                    dao.insertForm(df);
                                    return true;
                                }

                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    setupForm();
                                }
                            }.execute();

                        }
                        // Hidden on every response, successful or not, before the background cache
                        // write has finished.
                        formProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<FormSurvey> call, Throwable t) {
                        formProgress.setVisibility(View.GONE);

                        SurveyDao dao = SurveyDatabase.getInstance(getContext())
                                .getSurveyDao();

                        // fall back to the last form stored locally
                        new AsyncTask<Void, Void, List<DataForm>>(){
                            @Override
                            protected List<DataForm> doInBackground(Void... voids) {
                                return dao.loadForm();
                            }

                            @Override
                            protected void onPostExecute(List<DataForm> dataForms) {
                                // When nothing is cached, listForm keeps its current contents,
                                // empty on first use, and setupForm still builds a form from it.
                                if(dataForms != null && dataForms.size() > 0){
                                    listForm.clear();
                                    listForm.addAll(dataForms.get(0).getData());
                                }

                                setupForm();
                            }
                        }.execute();

                    }
                });


    }

    /**
     * Both stay 0 until the first location fix arrives.
     */
    double currentLat, currentLng;

    LocationUpdateReceive mLocationUpdateReceive;
    public class LocationUpdateReceive extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getStringExtra("ProvService");
            String lat = intent.getStringExtra("LatService");
            String lng = intent.getStringExtra("LongService");

            Log.d("pilkada_test", "GPS get "+lat+","+lng);

        }
    }

    private void registerReceiver(){
        IntentFilter locUpdate = new IntentFilter("com.gallador.progresio2.location.UPDATE");
        locUpdate.addCategory(Intent.CATEGORY_DEFAULT);
        getContext().registerReceiver(mLocationUpdateReceive, locUpdate);
    }

    private void unregisterReceiver(){
        getContext().unregisterReceiver(mLocationUpdateReceive);
    }

    /**
     * Rebuilds the form from listForm. It clears idx so the next submission gets a new uuid,
     * blanks every element, and swaps in a new InputFormFragment. It prefills the map question
     * from the last fix, then hides the input_alasan element and makes it optional. Any exception
     * along the way is printed and swallowed.
     */
    private void setupForm() {
        idx = null;
        try {
            for(InputElement el : listForm){
                // The cast selects the String overload of setValue. Clearing matters because
                // setupForm also runs after a post or local save, so earlier answers must not
                // carry over.
                el.setValue((String) null);
            }

            inputFormFragment = InputFormFragment.newInstance(getActivity(), listForm);
            inputFormFragment.setOnFormSubmitListener(this);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.formContainer, inputFormFragment).commit();

            // Zero marks "no fix yet". For example, while currentLat is still 0 the map answer is
            // left empty for the user or a later fix to fill.
            if(((currentLat != 0) && (currentLng != 0)) ) {
                inputFormFragment
                        .findElementByQuestionType("maps")
                        .setValue(new MapValue(currentLat, currentLng, currentAddress));
            }

            if(inputFormFragment.findElementByParameter("input_alasan") != null) {
                inputFormFragment.findElementByParameter("input_alasan").setRequired(false);
                inputFormFragment.findElementByParameter("input_alasan").setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Removing location updates needs a connected client, hence the isConnected check.
     * Disconnecting stops the callbacks from reaching a fragment whose view is gone.
     */
    @Override
    public void onDestroyView() {
        // The client is built again in onViewCreated when the view is recreated.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroyView();
    }

    /**
     * Builds the request parameters from the form. The map is keyed by parameterName and always
     * holds username and uuid. Only answers with a non-null value are added. It then applies three
     * checks in order: a map answer exists, the point is inside the city, and the last fix was not
     * mocked. Each failed check shows its own toast and sends nothing.
     */
    @Override
    public void onFormSubmit(FormData data) {
        StringBuilder str;
        Map<String, String> params = new HashMap<>();

        params.put("username", username);
        MultipartBody.Part image = null;
        boolean hasLocation = false;

        for(InputElement el : data.getAllElements()){

            String parameterName = el.getParameterName();
            String parameterId = el.getParameterId();
            String value = null;

            // Candidate answers are encoded from DataPaslon. For example, id 3 with essay "abc"
            // gives "3;abc", and without an essay it gives "3".
            if(el.getDataPaslonValue() != null){

                DataPaslon dp = el.getValue(DataPaslon.class);
                String strValue = "";
                if(dp.isEssay()) strValue += dp.getId()+";"+dp.getEssay();
                else strValue += ""+dp.getId();

                value = strValue;
            } else {
                if(el.getInputType() == InputElementType.IMAGE){
                    File file = null;
                    // Any failure while reading the file value is treated as no file, so that
                    // image is skipped.
                    try{
                        if(el.getFileValue() instanceof File)
                            file = (File) el.getFileValue();
                    } catch (Exception e){
                        file = null;
                    }

                    if(file != null) {
                        // create RequestBody instance from file

                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData(parameterName, file.getName(), okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file));

                        // A single part is kept, so with several image elements the last one
                        // holding a file is the one uploaded.
                        image = body;
                    }
                } else if(el.getInputType() == InputElementType.MAPS){

                    // Only a non-null value with a non-blank string form counts as a location, and
                    // only then is hasLocation set.
                    if(el.getValue() != null && (el.getStringValue() != null && el.getStringValue().trim().length() > 0)) {
                        hasLocation = true;

                        // Recomputed from the submitted point, which replaces the value set by the
                        // last location fix.
                        inCityRange = CityCode.isInPolygon(getActivity(), new LatLng(el.getMapValue().getLatitude(), el.getMapValue().getLongitude()));

                        str = new StringBuilder();
                        // For example, latitude -6.3, longitude 106.1 and address "X" encode as
                        // "-6.3,106.1;X".
                        str.append(el.getMapValue().getLatitude()+","+el.getMapValue().getLongitude());

                        str.append(";"+el.getMapValue().getAlamat());
                        value = str.toString();
                    }

                } else if(el.getInputType() == InputElementType.CHECKBOX) {

                    str = new StringBuilder();
                    if(el.getCheckboxValue() == null || el.getCheckboxValue().size() <= 0){
                        value = null;
                    } else {
                        for (int i = 0; i < el.getCheckboxValue().size(); i++) {
                            str.append(el.getCheckboxValue().get(i).toString() + "#");
                        }
                        // Entries are joined with "#" and the trailing "#" is cut off. For
                        // example, a and b give "a#b". A null or empty selection leaves value
                        // null, so the parameter is omitted.
                        value = str.toString().substring(0, str.toString().length() - 1);
                    }


                } else {

                    value = el.getStringValue();
                }
            }

            if(value != null){
                // An unanswered field sends no key at all, not an empty value.
                params.put(parameterName, value);
            }


            Log.d("input_test", ""+parameterName+" "+value);
        }

        // idx survives failed posts and rejected checks, so resending the same form reuses one
        // uuid. setupForm clears it only after a successful post or a local save. Its form is
        // username-yyyyMMddHHmmss.
        if(idx == null){
            idx = username+"-"+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        }


        params.put("uuid", idx);

        // GEOFENCING

        if( hasLocation ){

            // inCityRange was just set by the map branch above, so this check uses the submitted
            // point.
            if( inCityRange ) {

                if( !isFakeGPS ) {
                    formProgress.setVisibility(View.VISIBLE);

                    Call<PostSurveyResult> postSurveyResultCall = null;

                    // The image variant sends the parameters together with the one multipart file
                    // part.
                    if (image != null) {
                        postSurveyResultCall = SurveyApi.Factory.create(getActivity()).postSurvey(params, image);
                    }else{
                        postSurveyResultCall = SurveyApi.Factory.create(getActivity()).postSurvey(params);
                    }


                    postSurveyResultCall.enqueue(new Callback<PostSurveyResult>() {
                        @Override
                        public void onResponse(Call<PostSurveyResult> call, Response<PostSurveyResult> response) {
                            // The screen may be gone by the time the answer comes.
                            if (getActivity() == null) return;
                            Log.d("pilkada_test", "onResponse: " + (response.body() != null
                                    ? response.body().isSuccess() + " " + response.body().getError() : null));

                            // Success needs both an HTTP success and the body's own isSuccess
                            // flag. Otherwise the form keeps its answers and idx, so the user can
                            // retry.
                            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.toast_survey_sent), Toast.LENGTH_SHORT).show();
                                // Resets the form and idx before the host is told.
                                setupForm();
                                // A fragment the system recreated has no listener.
                                if (listener != null) listener.onInputSurvey();
                            }else{
                                Toast.makeText(getActivity(), getActivity().getString(R.string.toast_survey_not_sent), Toast.LENGTH_SHORT).show();
                            }
                            formProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<PostSurveyResult> call, Throwable t) {
                            t.printStackTrace();
                            // The stack trace is printed even when the fragment has already left
                            // its activity.
                            if (getActivity() == null) return;
                            Toast.makeText(getContext(), getString(R.string.toast_survey_not_sent_connection), Toast.LENGTH_SHORT).show();
                            formProgress.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.toast_fakegps_detected), Toast.LENGTH_SHORT).show();
                }
            } else { // lokasi tidak didalam range
                Toast.makeText(getActivity(), getActivity().getString(R.string.toast_not_in_location)+" "+CityCode.getName(getContext()), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.toast_input_location), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFormError() {
        // Only a toast appears; the form keeps its current answers.
        Toast.makeText(getContext(), getActivity().getString(R.string.toast_form_not_complete), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the answers to the local database as a DataSurveyItem instead of posting them, with no
     * location, city or mock checks. Checkbox answers are joined with "#" as in onFormSubmit.
     * Image answers are stored as a File, and all other answers as their string value.
     */
    @Override
    public void onFormCancel(FormData data) {
        DataSurveyItem dsi = new DataSurveyItem();
        for(InputElement el : data.getAllElements()){

            String parameterName = el.getParameterName();
            String parameterId = el.getParameterId();
            String value = el.getStringValue();
            String q = el.getQuestionType();

            File file = null;

            // The q null check guards equals. The "name" answer becomes the actor, and it is still
            // added as a detail below with its string value.
            if(q != null && el.getQuestionType().equals("name")){
                dsi.setActor(el.getStringValue());
            } else {
                if (el.getInputType() == InputElementType.CHECKBOX) {
                    StringBuilder str = new StringBuilder();

                    if (el.getCheckboxValue() != null && el.getCheckboxValue().size() > 0) {
                        for (int i = 0; i < el.getCheckboxValue().size(); i++) {
                            str.append(el.getCheckboxValue().get(i).toString() + "#");
                        }
                        // With no checkbox selection, value keeps el.getStringValue() instead of
                        // becoming null.
                        value = str.toString().substring(0, str.toString().length() - 1);
                    }

                } else if (el.getInputType() == InputElementType.IMAGE) {

                    try {
                        if (el.getFileValue() instanceof File) {
                            file = (File) el.getFileValue();
                        }
                    } catch (Exception e) {
                        file = null;
                    }
                }
            }

            if(file != null) {
                dsi.getDetail().add(new DataSurveyItem.Detail(parameterName, parameterId, file));
            }else{
                dsi.getDetail().add(new DataSurveyItem.Detail(parameterName, parameterId, value));
            }

        }

        // id and waktu share the same timestamp, in seconds.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        dsi.setId(dateTime);
        dsi.setWaktu(dateTime);

        SurveyDao dao = SurveyDatabase.getInstance(getContext())
                .getSurveyDao();

        // The insert runs off the main thread. The toast, form reset and host notification follow
        // in onPostExecute once it has finished.
        new AsyncTask<Void, Void, Boolean>(){

            @Override
            protected Boolean doInBackground(Void... voids) {
                dao.insertSurvey(dsi);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.toast_survey_saved), Toast.LENGTH_SHORT).show();
                setupForm();
                if (listener != null) listener.onInputSurvey();
            }
        }.execute();


    }

    /**
     * Loads stored details back into the form, enabling or disabling each matched element by mode.
     * It requires setupForm to have created inputFormFragment and each detail's parameterId to
     * match a form element. refreshAllElement runs once after all values are set.
     */
    public void setJawaban(boolean mode, List<DataSurveyItem.Detail> details){

        for(DataSurveyItem.Detail details1 : details){
            inputFormFragment.findElementByParameterId(details1.getParameterId()).setEnabled(mode);
            inputFormFragment.findElementByParameterId(details1.getParameterId()).setValue(details1.getValue());
        }

        inputFormFragment.refreshAllElement();

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Reset on every connection state change, so a mock verdict holds only until the next fix
        // or callback.
        isFakeGPS = false;
        Log.d("pilkada_test", "gps connected");

        // Updates start only if fine or coarse location permission is already granted. Permission
        // is not requested here, so without it no fixes ever arrive.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }else{
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        isFakeGPS = false;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        isFakeGPS = false;
        Log.d("pilkada_test", "connFailed "+connectionResult.getErrorMessage());
    }

    /**
     * Set from the first geocoding result. It keeps its previous value when a lookup fails or
     * returns no results.
     */
    String currentAddress;

    boolean isFakeGPS = false;

    /**
     * Records the fix, flags mock locations, and starts an asynchronous reverse-geocoding request
     * for the same coordinates. isFakeGPS is set before any network reply, so a submission right
     * after a mocked fix is already blocked.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.d("pilkada_test", "GPS get updated "+location.getLatitude()+","+location.getLongitude());
        isFakeGPS = location.isFromMockProvider();

        currentLat = location.getLatitude();
        currentLng = location.getLongitude();

        // use google api
        Call<GetAddressResult> address =
                MapsPickerApi.Factory.create(getActivity()).getAddress("YOUR_GOOGLE_MAPS_API_KEY", currentLat+","+currentLng, true);

        address.enqueue(new Callback<GetAddressResult>() {
            @Override
            public void onResponse(Call<GetAddressResult> call, Response<GetAddressResult> response) {
                if(response.isSuccessful() && response.body() != null){
                    if(response.body().getResults() != null && response.body().getResults().size() > 0){
                        currentAddress = ((Address) response.body().getResults().get(0)).getFormattedAddress();
                    }

                    // The map answer is filled only when it is still empty, so a point the user
                    // already chose is never overwritten by later fixes.
                    if( inputFormFragment != null ) {

                        if (inputFormFragment.findElementByQuestionType("maps") != null &&
                                inputFormFragment.findElementByQuestionType("maps").getValue() == null) {
                            inputFormFragment
                                    .findElementByQuestionType("maps")
                                    .setValue(new MapValue(currentLat, currentLng, currentAddress));
                            inputFormFragment.findElementByQuestionType("maps").notifyChange();
                        }

                    }

                    // The context check covers replies that arrive after the fragment has
                    // detached.
                    if(getContext() != null) {
                        inCityRange = CityCode.isInPolygon(getContext(), new LatLng(currentLat, currentLng));
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAddressResult> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // This toast is shown on every mocked update, so it repeats as often as fixes arrive.
        if(isFakeGPS){
            if(getContext() != null) {
                Toast.makeText(getContext(), getContext().getString(R.string.toast_fakegps_detected), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts true. onFormSubmit reads it only after setting it from the submitted map point, so
     * the value from the last fix never decides a submission.
     */
    boolean inCityRange = true;


}
