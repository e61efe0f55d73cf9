/*
 * Lets the user pick a coordinate by panning a Google map. The map starts centred on the latitude
 * and longitude passed in the launching intent, with a fixed marker at that point, and the camera
 * centre is tracked as the chosen point. Map setup takes effect only once the asynchronous map
 * callback has stored the map. From then on, each camera move overwrites the stored coordinates
 * and shows them in a text view. Confirming returns the latest camera centre in the launching
 * intent with RESULT_OK, and cancelling returns RESULT_CANCELED with no data.
 */
package com.gallador.progresiopandeglang.menuaddactivity.menupicklocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.gallador.progresiopandeglang.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressLint("NewApi")
public class PickLocationActivity extends AppCompatActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener,
        GoogleMap.OnCameraChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Holds the current picked coordinate. It starts as the intent extras and is replaced by the
     * camera target on every camera change, so it can differ from the marker position.
     */
    private Double lat;
    private Double lng;
    private TextView mCameraTextView;

    private Toolbar mToolBar;
    private UiSettings mUiSettings;
    public Intent intent;

    SupportMapFragment m;

    GoogleMap mMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_location);

        mToolBar = (Toolbar) findViewById(R.id.mainToolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        intent = getIntent();
        // Missing extras default to 0, so the map then opens at latitude 0, longitude 0.
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);

        m = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps_edit_location);
        m.getMapAsync(this);
        // The map is normally not ready yet here, so mMap is still null and this call does
        // nothing; the effective setup happens from onMapReady.
        setupMap();
        mCameraTextView = (TextView) findViewById(R.id.camera_text);
    }

    private void setupMap() {
        if (mMap != null) {
            // Without either location permission, only the my-location layer is skipped; the
            // camera move, marker and camera listener are still set up.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
            }
            mUiSettings = mMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(true);
            mMap.setOnCameraChangeListener(this);

            // Clearing after the camera move removes any earlier markers, so if setup runs more
            // than once only one marker stays at the starting point.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
            mMap.clear();
            addMarker(lat, lng);
        }
    }

    /**
     * The marker is not draggable, so it stays at the start position while the camera centre, not
     * the marker, becomes the result.
     */
    private void addMarker(double lat, double lng) {
        mMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(false));
    }


    public void cancelPickLocation(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Reuses the launching intent, so its other extras go back too, with lat and lng overwritten
     * by the last camera centre.
     */
    public void confirmPickLocation(View view) {
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Every pan or zoom lands here, and the new centre replaces the picked coordinate.
        LatLng target = cameraPosition.target;
        lat = target.latitude;
        lng = target.longitude;
        mCameraTextView.setTypeface(Typeface.MONOSPACE);
        // Always shows five decimals with a dot separator, whatever the device locale; for example
        // -6.3 and 106.12345678 display as -6.30000, 106.12346.
        NumberFormat formatter = new DecimalFormat("#0.00000", new DecimalFormatSymbols(Locale.US));
        mCameraTextView.setText(formatter.format(lat) + ", " + formatter.format(lng));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Storing the map before calling setupMap is what lets its null check pass.
        mMap = googleMap;
        setupMap();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker-click behaviour.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }
}
