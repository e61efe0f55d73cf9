package com.gallador.mobile.mapspicker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.widget.EditText;

import com.gallador.StandIn;
import com.gallador.mobile.inputform.view.Form;
import com.gallador.mobile.mapspicker.model.MapsPickerApi;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;

import standin.StandInServer;

/** Job 4: the maps input opens the picker, which searches and reverse-geocodes through the Google stand-in and returns the place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h12000dp")
public class MapsPickerActivityTest {

    /** The map the Play services host would hand over: it moves its camera to what it is told and reports it. */
    static GoogleMap map() {
        Object[] listener = new Object[1];
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(ICameraUpdateFactoryDelegate.class.getClassLoader(),
                new Class[]{ICameraUpdateFactoryDelegate.class}, (p, m, a) -> ObjectWrapper.wrap(a[0])));
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class[]{IGoogleMapDelegate.class}, (p, m, a) -> {
                    if (m.getName().equals("setOnCameraChangeListener")) listener[0] = a[0];
                    if (m.getName().equals("moveCamera")) {
                        Object to = ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) a[0]);
                        LatLng target = to instanceof LatLngBounds ? ((LatLngBounds) to).getCenter() : (LatLng) to;
                        java.lang.reflect.Method report = listener[0].getClass().getMethod("onCameraChange", CameraPosition.class);
                        report.setAccessible(true);
                        report.invoke(listener[0], new CameraPosition(target, 13, 0, 0));
                    }
                    return m.getReturnType() == boolean.class ? false : null;
                }));
    }

    @Test
    public void searchGeocodeAndReturnThePlaceToTheMapsInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandIn.start(app);
        MapsPickerApi.Factory.api = null;
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            Form form = new Form();
            EditText mapsInput = form.first("lokasi", EditText.class);
            mapsInput.performClick();
            ShadowActivity.IntentForResult asked = shadowOf(form.activity).getNextStartedActivityForResult();

            MapsPickerActivity picker = Robolectric.buildActivity(MapsPickerActivity.class, asked.intent).setup().get();
            picker.onMapReady(map());
            picker.binding.etMapSearch.setText("Majasari");
            picker.binding.bSearch.performClick();
            StandIn.await(() -> picker.viewModel.getAddress().startsWith("Majasari, Kabupaten Pandeglang"));
            assertEquals("-6.33690000, 106.08030000", picker.viewModel.getLatLng());

            picker.cameraChangeListener.onCameraChange(new CameraPosition(new LatLng(-6.3147, 106.1031), 16, 0, 0));
            picker.binding.bGetAddress.performClick();
            StandIn.await(() -> !picker.viewModel.getAddress().startsWith("Majasari") && picker.viewModel.getAddress().contains(", Pandeglang, "));
            String address = picker.viewModel.getAddress();
            picker.binding.bSubmit.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

            shadowOf(form.activity).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            StandIn.await(() -> mapsInput.getText().toString().equals("-6.31470,106.10310\n" + address));
            assertTrue(picker.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLocationFixBeforeTheMapIsReadyBecomesThePickedPlace() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MapsPickerActivity picker = Robolectric.buildActivity(MapsPickerActivity.class, new Intent(app, MapsPickerActivity.class)).setup().get();
        GoogleMap notYetReady = map();
        Location fix = new Location("gps");
        fix.setLatitude(-6.3147);
        fix.setLongitude(106.1031);
        picker.onLocationChanged(fix);
        picker.onMapReady(notYetReady);
        assertEquals("-6.31470000, 106.10310000", picker.viewModel.getLatLng());
    }
}
