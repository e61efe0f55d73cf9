/*
 * Lets the user pick a point on a Google map, optionally with a radius circle, and see or look up
 * its address. onCreate reads a stored API key for the view model, forwards lifecycle calls to the
 * MapView, connects a GoogleApiClient for fused location updates and applies any starting point
 * passed in intent extras. Each camera move sends the map centre to the view model, so the picked
 * point is always the map centre once the map is ready. A text search moves the camera to the
 * first match, and the first location fix centres the map only when no starting point was given.
 * The latitude and longitude fields are shared by onMapReady, onLocationChanged and
 * drawRadiusCircle.
 */
package com.gallador.mobile.mapspicker.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.gallador.mobile.mapspicker.R;
import com.gallador.mobile.mapspicker.databinding.ActivityMapsPickerBinding;
import com.gallador.mobile.mapspicker.model.google.GetPlaceResult;
import com.gallador.mobile.mapspicker.util.CityCode;
import com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel;
import com.google.android.gms.common.ConnectionResult;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsPickerActivity extends AppCompatActivity
        implements
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    ActivityMapsPickerBinding binding;
    MapsPickerViewModel viewModel;
    MapView map;
    boolean isGpsChecked = false;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private GoogleMap mMap;
    /**
     * Null until set from the "mapLatitude" extra or the first location fix. Once set, later fixes
     * no longer move the camera. Search results do not change it, so the radius circle stays at
     * this point.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Last address shown. It starts as "-". When an incoming address is null the view model gets
     * "-", and when it is empty the view model keeps its previous value.
     */
    private String alamat = "-";

    /**
     * Both keys below are stored in the same preferences file, named by PREFAPIKEY.
     */
    private static String PREFKEY = "save_api_key";
    private static String PREFAPIKEY = "pref_api_key";

    private static String PREFKEY_PROJECT = "save_api_key_project";
    String apikeyUseViewModel;

    Circle circle;

    /**
     * Runs on every camera move, including the programmatic moves made by onMapReady,
     * onLocationChanged and getPlace. The view model therefore always holds the current map
     * centre, not the latitude and longitude fields.
     */
    GoogleMap.OnCameraChangeListener cameraChangeListener = new GoogleMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

            LatLng latLng = cameraPosition.target;

            viewModel.setLatLng(latLng);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps_picker);

        // The project key wins whenever one has been stored; otherwise the general key is used,
        // and it may be null if neither was saved.
        if (getSaveApiKeyProject(this.getApplicationContext())!=null){
            apikeyUseViewModel = getSaveApiKeyProject(this.getApplicationContext());
        }else {
            apikeyUseViewModel = getSaveApiKey(this.getApplicationContext());
        }

        viewModel = new MapsPickerViewModel(MapsPickerActivity.this, apikeyUseViewModel);

        binding.setViewModel(viewModel);

        viewModel.setAddress(alamat);

        map = binding.map;

        // MapView needs its lifecycle calls forwarded by the host, starting with onCreate and the
        // saved state. getMapAsync later delivers the map to onMapReady.
        map.onCreate(savedInstanceState);

        map.onResume();

        MapsInitializer.initialize(MapsPickerActivity.this);

        map.getMapAsync(this);

        googleApiClient = new GoogleApiClient.Builder(MapsPickerActivity.this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Builds the location request before connecting, because onConnected and checkGPS both
        // read locationRequest.
        createLocationRequest();
        googleApiClient.connect();
        checkGPS();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("mapLatitude")) {
                // getDouble returns 0.0 for a missing key, so an intent with "mapLatitude" but no
                // "mapLongitude" starts at longitude 0.
                latitude = (Double) extras.getDouble("mapLatitude");
                longitude = (Double) extras.getDouble("mapLongitude");
                alamat = (String) extras.getString("mapAddress");

                if (alamat!=null) {
                    if (!alamat.equals("")) {
                        viewModel.setAddress(alamat);
                    }
                } else {
                    viewModel.setAddress("-");
                }
            }

            // The slider listener is attached only when this key is present, so without it the
            // slider never updates the radius or the circle.
            if (extras.containsKey("mapRadiusEnabled")) {
                viewModel.isRadiusEnabled.set(extras.getBoolean("mapRadiusEnabled"));

                binding.mapRadiusSlider.incrementProgressBy(1);
                binding.mapRadiusSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        viewModel.radius.set(progress);

                        // Progress is treated as metres and shown in kilometres with at most one
                        // decimal: 1500 becomes "1.5" and 2000 becomes "2".
                        String formatted = new DecimalFormat("###.#").format((double) progress/1000);

                        viewModel.radiusKm.set(formatted);

                        // The circle is drawn only once mMap is ready and latitude/longitude are
                        // set.
                        drawRadiusCircle();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }

        binding.etMapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    getPlace();
                    return true;
                }

                return false;
            }
        });

        binding.bSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPlace();
            }
        });

        binding.bGetAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                viewModel.getLocAddress();
            }
        });

    }

    /**
     * Hides the keyboard opened for the search field, using that field's window token.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                binding.etMapSearch.getWindowToken(), 0);
    }

    /**
     * Draws the radius circle once, then moves and resizes the same Circle on later calls, so
     * repeated slider moves never stack circles. It does nothing until the map is ready and a
     * point is known. The radius comes from viewModel.radius, which the map reads as metres.
     */
    private void drawRadiusCircle() {
        if (mMap == null || latitude == null || longitude == null) {
            return;
        }
        if (circle == null) {
            circle = mMap.addCircle(new CircleOptions()
                    .center(new LatLng(latitude, longitude))
                    .radius(viewModel.radius.get())
                    .fillColor(0x5A64B5F6)
                    .strokeWidth(0));
        } else {
            circle.setCenter(new LatLng(latitude, longitude));
            circle.setRadius(viewModel.radius.get());
        }
    }

    /**
     * Requests all three permissions together with request code 124 if any of them is missing; it
     * does nothing when all are already granted.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,

                    new String[]{Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,}, 124);


        }
    }

    /**
     * Asks for fused updates at most once an hour (3600000 ms), or every 15 minutes (900000 ms) at
     * the fastest. It then checks whether device settings allow this, with the prompt always
     * shown.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.setInterval(3600000);

        locationRequest.setFastestInterval(900000);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());


        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {

                            // Opens the system dialog for turning on location, with request code
                            // 1000. A failure to send that intent is ignored.
                            status.startResolutionForResult(MapsPickerActivity.this, 1000);
                        } catch (final IntentSender.SendIntentException e) {

                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        break;
                }
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        Log.d("cekkk isinya", "onMapReady boss " + googleMap.toString());

        mMap = googleMap;

        // Without fine or coarse location permission the method returns here. The camera listener
        // is then never set and the view model receives no map centre.
        if (ActivityCompat.checkSelfPermission(MapsPickerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MapsPickerActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        mMap.setMyLocationEnabled(true);

        mMap.setOnCameraChangeListener(cameraChangeListener);
        // First fits the camera to the bounds from CityCode with no padding. If a starting point
        // exists, the next step overrides this with a zoom of 13 on that point.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(CityCode.getBound(this), 0));

        if (latitude != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
            // Set directly as well as through the camera listener, so the view model has the point
            // even before any camera event.
            viewModel.setLatLng(latLng);

            if (alamat!=null) {
                if (!alamat.equals("")) {
                    viewModel.setAddress(alamat);
                }
            } else {
                viewModel.setAddress("-");
            }
        }
    }

    /**
     * Runs a Places text query for the search text and asks only for the geometry field. It always
     * sends the general stored key, not the project key chosen in onCreate. The loading flag is
     * set here and cleared in both callbacks.
     */
    private void getPlace() {

        viewModel.isLoadingSearch.set(true);

        Log.d("cekk isinya", "getPlace bos " + viewModel.inSearch.get());

        viewModel.mapsPickerApi.getPlaceNew(getSaveApiKey(this.getApplicationContext()),
                        viewModel.inSearch.get(), "textquery", "geometry")

                        .enqueue(new Callback<GetPlaceResult>() {
                            @Override
                            public void onResponse(Call<GetPlaceResult> call, Response<GetPlaceResult> response) {

                                Log.d("isi data bos","onResponse place "+(response.body() != null ? response.body().getResults() : null));
                                try {
                                    if (response.isSuccessful() && response.body() != null) {
                                        // The first entry of results is used if there is one;
                                        // otherwise the first of candidates. Moving the camera
                                        // then updates the view model's point through the camera
                                        // listener.
                                        if (response.body().getResults()!=null && response.body().getResults().size()>0) {
                                            double lat = response.body().getResults().get(0).getGeometry().getLocation().getLat();
                                            double lng = response.body().getResults().get(0).getGeometry().getLocation().getLng();


                                            alamat = response.body().getResults().get(0).getFormattedAddress();

                                            mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
                                            if (alamat!=null) {
                                                if (!alamat.equals("")) {
                                                    viewModel.setAddress(alamat);
                                                }
                                            } else {
                                                viewModel.setAddress("-");
                                            }

                                        } else if (response.body().getCandidates()!=null && response.body().getCandidates().size()>0) {
                                            double lat = response.body().getCandidates().get(0).getGeometry().getLocation().getLat();
                                            double lng = response.body().getCandidates().get(0).getGeometry().getLocation().getLng();


                                            alamat = response.body().getCandidates().get(0).getFormattedAddress();

                                            mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
                                            if (alamat!=null) {
                                                if (!alamat.equals("")) {
                                                    viewModel.setAddress(alamat);
                                                }
                                            } else {
                                                viewModel.setAddress("-");
                                            }

                                        } else {
                                            Toast.makeText(MapsPickerActivity.this, "Lokasi tidak ditemukan", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(MapsPickerActivity.this, "Lokasi tidak ditemukan", Toast.LENGTH_SHORT).show();
                                }

                                viewModel.isLoadingSearch.set(false);
                            }

                            @Override
                            public void onFailure(Call<GetPlaceResult> call, Throwable t) {
                                try {
                                    t.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(MapsPickerActivity.this, "Lokasi tidak ditemukan", Toast.LENGTH_SHORT).show();

                                viewModel.isLoadingSearch.set(false);
                            }
                        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the MapView each time the activity resumes; onCreate also resumed it once.
        map.onResume();
        // Re-checks location providers only when isGpsChecked is true, and this class only ever
        // assigns it false.
        if (isGpsChecked) {
            checkGPS();
        }
    }

    @Override
    public void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        map.onLowMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects after onStop has disconnected, unless a connection is already open or in
        // progress.
        if (googleApiClient != null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Location updates are removed while still connected, before disconnecting, because
        // removal needs a connected client.
        if (googleApiClient!=null && googleApiClient.isConnected()) {
            if (googleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        try {
            if (ActivityCompat.checkSelfPermission(MapsPickerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MapsPickerActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;

            }
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix, and only when no starting point came from the extras, sets the point
        // and zooms to 16. After that, fixes never move the camera.
        if (latitude == null && longitude== null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);


            if (mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,16.0f));
            }
        }

        // The circle is redrawn on each fix when the radius is enabled. Because the point is fixed
        // after the first fix, this mainly creates the circle once the map and point are both
        // ready.
        if (viewModel.isRadiusEnabled.get()) {
            drawRadiusCircle();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * If neither the GPS nor the network provider is enabled, it runs the same settings check as
     * createLocationRequest, which can open the system dialog. A provider lookup that throws
     * counts as disabled. The view model is notified in every case.
     */
    void checkGPS() {
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled = false;
        boolean enablednetworkcheck = false;
        try {
            enabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            enablednetworkcheck = service
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        if (!enabled && !enablednetworkcheck) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();

                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:

                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                            try {

                                status.startResolutionForResult(MapsPickerActivity.this, 1000);
                            } catch (final IntentSender.SendIntentException e) {

                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                            break;
                    }
                }
            });

        }
        viewModel.notifyChange();
    }

    /**
     * Saves the general key with a synchronous commit. getPlace uses this key, and onCreate falls
     * back to it when no project key is stored.
     */
    public static void setSaveApiKey(String apikey, Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFAPIKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREFKEY, apikey); // Storing key
        editor.commit(); // commit changes
    }

    /**
     * Returns null when no general key has been saved.
     */
    public static String getSaveApiKey(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFAPIKEY, Context.MODE_PRIVATE);
        String apikey = pref.getString(PREFKEY, null);
        return apikey;
    }

    /**
     * Saves the project key in the same file as the general key. onCreate prefers it whenever it
     * is present.
     */
    public static void setSaveApiKeyProjet(String apikey, Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFAPIKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREFKEY_PROJECT, apikey); // Storing key
        editor.commit(); // commit changes
    }

    /**
     * Returns null when no project key has been saved, which makes onCreate use the general key.
     */
    public static String getSaveApiKeyProject(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFAPIKEY, Context.MODE_PRIVATE);
        String apikey = pref.getString(PREFKEY_PROJECT, null);
        return apikey;
    }
}
