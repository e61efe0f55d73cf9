/*
 * Shows a saved survey entry in a dynamic input form so it can be viewed or edited, then either
 * posts it to the server or saves it back to the local database. On creation it fetches the form
 * definition from the server and caches it locally, or falls back to the cached definition on
 * failure. It then builds the form fragment and fills it with the entry's stored answers.
 * Alongside this, a Google Play services client streams high-accuracy location fixes. Each fix
 * records the latest coordinates, reverse-geocodes an address into the form's maps element, and
 * updates the mock-location and city-range flags. Submitting posts the answers only when a
 * location is present, inside the city polygon and not mocked; cancelling stores the current
 * answers with a fresh timestamp; both successful paths finish with RESULT_OK.
 */
package com.gallador.progresiopandeglang.menusurvey;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditSurveyActivity extends AppCompatActivity implements FormSubmitListener,
GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener{
    Toolbar toolbar;
    /**
     * username goes into every post and into the generated uuid; idx holds that uuid once built,
     * so repeated submits in one activity instance reuse it.
     */
    String username, idx;
    /**
     * Applied to every form element in setJawaban to make the whole form read-only or editable.
     */
    boolean canEdit;
    /**
     * Entry deserialized from the "data_survey" extra; its id is deleted locally after a
     * successful post, and its detail list is rebuilt on cancel.
     */
    DataSurveyItem item;
    RelativeLayout formProgress;
    InputFormFragment inputFormFragment;
    /**
     * Element definitions that drive the form: replaced by the server list or refilled from the
     * cached form.
     */
    List<InputElement> listForm = new ArrayList<>();

    FragmentInputSurvey.LocationUpdateReceive mLocationUpdateReceive;
    String currentAddress;
    /**
     * Zero means no fix has arrived yet; setupForm skips prefilling the maps element while either
     * coordinate is 0.
     */
    double currentLat, currentLng;
    /**
     * isFakeGPS reflects the most recent fix and blocks posting; inCityRange starts true and is
     * recomputed on each successful geocode and again at submit from the chosen point.
     */
    boolean isFakeGPS = false, inCityRange = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_survey);

        // The location client is built only when Play services are usable; otherwise
        // mGoogleApiClient stays null, and onDestroy skips it.
        if (checkPlayServices()) {
            createLocationRequest();
            buildGoogleApiClient();
        }

        toolbar = findViewById(R.id.surveyToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.menu_survey_detail);

        Bundle extras = getIntent().getExtras();
        // Without the entry extra there is nothing to show, so the activity finishes and the
        // return keeps the form request from starting.
        if (extras != null && extras.containsKey("data_survey")) {
            username = extras.getString("username");
            canEdit = extras.getBoolean("can_edit");
            item = new Gson().fromJson(extras.getString("data_survey"), DataSurveyItem.class);
        } else {
            finish();
            return;
        }

        formProgress = findViewById(R.id.formProgress);
        formProgress.setVisibility(View.VISIBLE);

        SurveyApi.Factory.create(this).getForm("radio").enqueue(new Callback<FormSurvey>() {
            @Override
            public void onResponse(Call<FormSurvey> call, Response<FormSurvey> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listForm.clear();
                    // The server list replaces the list reference, so later steps use exactly the
                    // fetched definitions.
                    listForm = response.body().getData();

                    final DataForm df = new DataForm();
                    // The cached form's id is the current local time as "yyyy-MM-dd HH:mm:ss".
                    df.setId(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    df.setData(listForm);

                    final SurveyDao dao = SurveyDatabase.getInstance(EditSurveyActivity.this).getSurveyDao();
                    // Deleting before inserting leaves a single cached form on the background
                    // thread; setupForm and setJawaban then run on the UI thread.
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void[] objects) {
                            dao.deleteForm();
                            dao.insertForm(df);
                            return true;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            setupForm();
                            // setJawaban looks elements up in inputFormFragment, so it must follow
                            // setupForm.
                            setJawaban(canEdit, item.getDetail());
                        }
                    }.execute();
                } else {
                    // Unsuccessful responses take the same cache fallback as a network failure.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                }

                // If the response is unsuccessful or has no body, the cached form is used as on
                // failure.
                formProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<FormSurvey> call, Throwable t) {
                formProgress.setVisibility(View.GONE);
                SurveyDao dao = SurveyDatabase.getInstance(EditSurveyActivity.this).getSurveyDao();
                // Loads cached forms off the UI thread and uses the first; when none exist, the
                // form is still built from whatever listForm already holds, which is empty on a
                // first load.
                new AsyncTask<Void, Void, List<DataForm>>() {
                    @Override
                    protected List<DataForm> doInBackground(Void[] objects) {
                        return dao.loadForm();
                    }

                    @Override
                    protected void onPostExecute(List<DataForm> dataForms) {
                        if (dataForms != null && dataForms.size() > 0) {
                            listForm.clear();
                            listForm.addAll(dataForms.get(0).getData());
                        }

                        setupForm();
                        setJawaban(canEdit, item.getDetail());
                    }
                }.execute();
            }
        });
    }

    /**
     * connect() is asynchronous; location updates start in onConnected, while checkGPS runs the
     * settings check right away with this client.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
        checkGPS();
    }

    /**
     * Returns true only for SUCCESS; for user-resolvable errors it first shows the Play services
     * dialog with request code 1000.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode,
                        1000).show();
            }

            return false;
        }
        return true;
    }

    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    /**
     * Update and fastest intervals are 100 milliseconds, and the smallest displacement is 1 meter,
     * so fixes arrive almost continuously while moving.
     */
    private static int UPDATE_INTERVAL = 100;
    private static int FATEST_INTERVAL = 100;
    private static int DISPLACEMENT = 1;

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // This covers accuracy
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }

    /**
     * Asks Play services to check settings only when both the GPS and network providers report
     * disabled. An exception from isProviderEnabled counts as disabled.
     */
    void checkGPS() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        if (!gps_enabled && !network_enabled) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);
            // setAlwaysShow(true) makes the resolution dialog offer to turn location on without a
            // "never" option.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {

                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied.
                            break;
                        // The resolution dialog is started with request code 1000; a
                        // SendIntentException is swallowed and the form keeps working without
                        // location.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user
                            // a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                status.startResolutionForResult(EditSurveyActivity.this, 1000);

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
     * Listens for the location update action with the default category, delivering to
     * mLocationUpdateReceive; it is undone by unregisterReceiver.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.gallador.progresio2.location.UPDATE");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(mLocationUpdateReceive, intentFilter);
    }

    private void unregisterReceiver() {
        unregisterReceiver(mLocationUpdateReceive);
    }

    /**
     * Clears every element's value first so the fresh form starts empty before setJawaban fills in
     * the stored answers.
     */
    private void setupForm() {
        try {
            for (InputElement inputElement : listForm) {
                inputElement.setValue(null);
            }

            inputFormFragment = InputFormFragment.newInstance(this, listForm);
            inputFormFragment.setOnFormSubmitListener(this);

            getSupportFragmentManager().beginTransaction().replace(R.id.formContainer, inputFormFragment).commit();

            // Prefills the maps element with the last fix only when both coordinates are non-zero
            // and the element is still empty.
            if (currentLat != 0 && currentLng != 0) {
                if (inputFormFragment.findElementByQuestionType("maps").getValue() == null) {
                    inputFormFragment.findElementByQuestionType("maps").setValue(new MapValue(
                            currentLat,
                            currentLng,
                            currentAddress
                    ));
                }
            }

            // The reason field starts hidden and optional; setJawaban reveals it when the stored
            // first answer is "tidak".
            if (inputFormFragment.findElementByParameter("input_alasan") != null) {
                inputFormFragment.findElementByParameter("input_alasan").setRequired(false);
                inputFormFragment.findElementByParameter("input_alasan").setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes the activity without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFormSubmit(FormData formData) {
        Map<String, String> postmap = new HashMap<>();
        postmap.put("username", username);

        MultipartBody.Part filePart = null;
        boolean isLocationExist = false;

        for (InputElement e : formData.getAllElements()) {
            String parameter_name = e.getParameterName();
            String parameter_id = e.getParameterId();
            String inputValue = null;

            // Candidate answers are sent as the id, or "id;essay" for essay options, e.g. id 3
            // with essay "abc" gives "3;abc".
            if (e.getDataPaslonValue() != null) {
                DataPaslon tempValue = e.getValue(DataPaslon.class);
                inputValue = "";

                if (tempValue.isEssay()) {
                    inputValue += tempValue.getId() + ";" + tempValue.getEssay();
                } else {
                    inputValue += tempValue.getId();
                }

            } else if (e.getInputType() == InputElementType.IMAGE) {
                File tempValue;
                try {
                    if (e.getFileValue() instanceof File) {
                        tempValue = (File) e.getFileValue();
                    } else {
                        tempValue = null;
                    }
                } catch (Exception fileEx) {
                    tempValue = null;
                }

                if (tempValue != null) {
                    filePart = MultipartBody.Part.createFormData(parameter_name, tempValue.getName(), RequestBody.create(MediaType.parse("image/*"), tempValue));
                }
            } else if (e.getInputType() == InputElementType.MAPS) {
                // A maps value counts only when its string form is non-blank; it sets
                // isLocationExist and recomputes inCityRange from the chosen point, not the live
                // fix.
                if (e.getValue() != null && e.getStringValue() != null && e.getStringValue().trim().length() > 0) {
                    isLocationExist = true;
                    inCityRange = CityCode.isInPolygon(this, new LatLng(e.getMapValue().getLatitude(), e.getMapValue().getLongitude()));
                    // Encoded as "lat,lng;address", e.g. -6.3 and 106.1 give "-6.3,106.1;"
                    // followed by the address.
                    inputValue = e.getMapValue().getLatitude() + "," + e.getMapValue().getLongitude() + ";" + e.getMapValue().getAlamat();
                }
            } else if (e.getInputType() == InputElementType.CHECKBOX) {
                // Checked values are joined with '#', and the trailing '#' is cut, so [a, b]
                // becomes "a#b"; an empty selection sends nothing.
                if (e.getCheckboxValue() != null && e.getCheckboxValue().size() > 0) {
                    inputValue = "";
                    for (Object tempStr : e.getCheckboxValue()) {
                        inputValue += tempStr.toString() + "#";
                    }

                    inputValue = inputValue.substring(0, inputValue.length() - 1);
                }
            } else {
                inputValue = e.getStringValue();
            }

            // Null values are left out of the post rather than sent as empty strings.
            if (inputValue != null) {
                postmap.put(parameter_name, inputValue);
            }

            Log.d("input_test", parameter_name + " " + inputValue);
        }

        if (idx == null) {
            // The uuid has the form username-yyyyMMddHHmmss and is built only on the first submit.
            idx = username + "-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        }
        postmap.put("uuid", idx);

        // Checks run in order: location present, then inside the city polygon, then not mocked.
        // Each failure shows its own toast and leaves the form open.
        if (isLocationExist) {
            if (inCityRange) {
                if (!isFakeGPS) {
                    formProgress.setVisibility(View.VISIBLE);

                    // The multipart overload is used only when an image file was found.
                    Call<PostSurveyResult> call = (filePart != null ?
                            SurveyApi.Factory.create(this).postSurvey(postmap, filePart) :
                            SurveyApi.Factory.create(this).postSurvey(postmap)
                    );
                    call.enqueue(new Callback<PostSurveyResult>() {
                        @Override
                        public void onResponse(Call<PostSurveyResult> call, Response<PostSurveyResult> response) {
                            Log.d("pilkada_test", "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                            if (response.body() != null) {
                                Log.d("pilkada_test", "onResponse: " + response.body().isSuccess() + " " + response.body().getError());
                            }
                            // Success needs an HTTP success, a body and the body's success flag;
                            // the local copy is then deleted by id before finishing with
                            // RESULT_OK.
                            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                final SurveyDao dao = SurveyDatabase.getInstance(EditSurveyActivity.this).getSurveyDao();
                                new AsyncTask<Void, Void, Boolean>() {
                                    @Override
                                    protected Boolean doInBackground(Void[] objects) {
                                        dao.deleteSurvey(item.getId());
                                        return true;
                                    }

                                    @Override
                                    protected void onPostExecute(Boolean aBoolean) {
                                        Toast.makeText(EditSurveyActivity.this, getString(R.string.toast_survey_sent), Toast.LENGTH_SHORT).show();
                                        formProgress.setVisibility(View.GONE);

                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }.execute();
                            } else {
                                // Any other outcome keeps the activity open so the user can submit
                                // again.
                                Toast.makeText(EditSurveyActivity.this, getString(R.string.toast_survey_not_sent), Toast.LENGTH_SHORT).show();
                                formProgress.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostSurveyResult> call, Throwable t) {
                            t.printStackTrace();
                            Toast.makeText(EditSurveyActivity.this, getString(R.string.toast_survey_not_sent_connection), Toast.LENGTH_SHORT).show();
                            formProgress.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Toast.makeText(this, getString(R.string.toast_fakegps_detected), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.toast_not_in_location) + " " + CityCode.getName(this), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, getString(R.string.toast_input_location), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFormError() {
        Toast.makeText(this, getString(R.string.toast_form_not_complete), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFormCancel(FormData data) {
        item.getDetail().clear();

        for (InputElement tempInput : data.getAllElements()) {
            String parameter_name = tempInput.getParameterName();
            String parameter_id = tempInput.getParameterId();

            String final_value = tempInput.getStringValue();
            File final_file = null;

            // The "name" question's value also becomes the entry's actor; it is still added as a
            // detail below.
            if (tempInput.getQuestionType() != null && tempInput.getQuestionType().equals("name")) {
                item.setActor(tempInput.getStringValue());
            } else if (tempInput.getInputType() == InputElementType.CHECKBOX) {
                // Uses the same '#'-joined format as the post, e.g. [a, b] becomes "a#b".
                if (tempInput.getCheckboxValue() != null && tempInput.getCheckboxValue().size() > 0) {
                    String checkedValue = "";
                    for (Object tempStr : tempInput.getCheckboxValue()) {
                        checkedValue += tempStr.toString() + "#";
                    }

                    checkedValue = checkedValue.substring(0, checkedValue.length() - 1);
                    final_value = checkedValue;
                }
            } else if (tempInput.getInputType() == InputElementType.IMAGE) {
                try {
                    if (tempInput.getFileValue() instanceof File) {
                        final_file = (File) tempInput.getFileValue();
                    }
                } catch (Exception fileEx) {
                }
            }

            // Images with a File are stored as file details; every other element, including images
            // without a file, stores its string value.
            if (final_file != null) {
                item.getDetail().add(new DataSurveyItem.Detail(parameter_name, parameter_id, final_file));
            } else {
                item.getDetail().add(new DataSurveyItem.Detail(parameter_name, parameter_id, final_value));
            }
        }

        String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        // The saved time is the local time as "yyyy-MM-dd HH:mm:ss".
        item.setWaktu(currentDateandTime);
        final SurveyDao dao = SurveyDatabase.getInstance(EditSurveyActivity.this).getSurveyDao();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void[] objects) {
                dao.insertSurvey(item);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                Toast.makeText(EditSurveyActivity.this, getString(R.string.toast_survey_saved), Toast.LENGTH_SHORT).show();

                setResult(RESULT_OK);
                finish();
            }
        }.execute();
    }

    /**
     * Copies each stored detail into the form element with the same parameter id; details without
     * a matching element are skipped.
     */
    public void setJawaban(boolean canEdit, List<DataSurveyItem.Detail> details) {
        for (DataSurveyItem.Detail d : details) {
            Log.d("pilkada_test", d.getParameterId() + " - " + d.getValue());
            if (inputFormFragment.findElementByParameterId(d.getParameterId()) != null) {
                inputFormFragment.findElementByParameterId(d.getParameterId()).setValue(d.getValue());
            }

            // When the form has the reason field, the "input_q0" answer is read as a DataPaslon.
            // It is parsed first from its string form as JSON, and otherwise by re-serializing the
            // value with Gson.
            if (inputFormFragment.findElementByParameter("input_alasan") != null) {
                if (d.getParameter().equals("input_q0")) {
                    DataPaslon dp;
                    try {
                        dp = new Gson().fromJson(d.getValue().toString(), DataPaslon.class);
                    } catch (Exception e) {
                        dp = new Gson().fromJson(new Gson().toJson(d.getValue()), DataPaslon.class);
                    }

                    if (dp != null) {
                        // An answer text of "tidak", in any letter case, makes the reason field
                        // required and visible.
                        if (dp.getText().toLowerCase().equals("tidak")) {
                            inputFormFragment.findElementByParameter("input_alasan").setRequired(true);
                            inputFormFragment.findElementByParameter("input_alasan").setVisible(true);
                        }

                    }
                }
            }
        }

        // Editability is applied after all values are set, and refreshAllElement redraws the form
        // with both.
        for (InputElement e : inputFormFragment.getAllElements()) {
            e.setEnabled(canEdit);
        }

        inputFormFragment.refreshAllElement();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Clears the mock flag until a new fix arrives; updates are requested only if fine or
        // coarse location permission is granted.
        isFakeGPS = false;
        Log.d("pilkada_test", "gps connected");

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension and connection failure also clear the mock flag, so a stale mock reading does
        // not block submitting.
        isFakeGPS = false;
    }

    @Override
    protected void onDestroy() {
        // Removes updates only while connected, then disconnects to release the client.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        isFakeGPS = false;
        Log.d("pilkada_test", "connFailed " + connectionResult.getErrorMessage());
    }

    @Override
    public void onLocationChanged(Location location) {

        Log.d("pilkada_test", "GPS get updated " + location.getLatitude() + "," + location.getLongitude());
        isFakeGPS = location.isFromMockProvider();

        currentLat = location.getLatitude();
        currentLng = location.getLongitude();

        MapsPickerApi.Factory.create(this).getAddress("YOUR_GOOGLE_MAPS_API_KEY", currentLat + "," + currentLng, true).enqueue(new Callback<GetAddressResult>() {
            @Override
            public void onResponse(Call<GetAddressResult> call, Response<GetAddressResult> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Takes the first result's formatted address; with no results the previous
                    // address is kept.
                    if (response.body().getResults() != null && response.body().getResults().size() > 0) {
                        currentAddress = ((Address) response.body().getResults().get(0)).getFormattedAddress();
                    }


                    if (inputFormFragment != null) {
                        // Fills the maps element only while it is empty, so a location the user
                        // already chose is not overwritten; notifyChange refreshes its view.
                        if (inputFormFragment.findElementByQuestionType("maps").getValue() == null) {
                            inputFormFragment.findElementByQuestionType("maps").setValue(new MapValue(
                                    currentLat,
                                    currentLng,
                                    currentAddress
                            ));

                            inputFormFragment.findElementByQuestionType("maps").notifyChange();
                        }
                    }

                    // The range flag follows the live fix only when geocoding succeeds;
                    // onFormSubmit recomputes it from the chosen point.
                    inCityRange = CityCode.isInPolygon(EditSurveyActivity.this, new LatLng(currentLat, currentLng));
                }
            }

            @Override
            public void onFailure(Call<GetAddressResult> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Warns on every mocked fix, not just the first.
        if (isFakeGPS) {
            Toast.makeText(this, getString(R.string.toast_fakegps_detected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the provider and coordinate string extras from the broadcast and only logs the
     * coordinates.
     */
    public class LocationUpdateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String prov = intent.getStringExtra("ProvService");
            String lat = intent.getStringExtra("LatService");
            String lng = intent.getStringExtra("LongService");

            Log.d("pilkada_test", "GPS get " + lat + "," + lng);
        }
    }
}
