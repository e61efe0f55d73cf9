package com.gallador.progresiopandeglang.menumaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.AsyncTask;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.services.LocationRecorderService;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The map of reports: markers and clusters from the stored reports, a cluster's bounds on its tap. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private MainScreen app;

    @Before
    public void start() throws Exception {
        app = new MainScreen();
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private static List<String> titles(MapHost host) {
        List<String> titles = new ArrayList<>();
        synchronized (host.markers) {
            for (Object m : host.markers) titles.add(MapHost.options(m).getTitle());
        }
        return titles;
    }

    @Test
    public void storedReportsBecomeMarkersAndClustersAndATappedClusterZoomsToItsBounds() throws Exception {
        app.report("a", "Jalan rusak", "", "2", "warga", "-6.3000");
        app.report("b", "Jembatan putus", "", "3", "warga", "-6.3005");
        app.report("c", "Banjir", "", "6", "warga", "-7.5000");
        app.logIn(); // the list, shown first, stores the reports
        StandIn.await(() -> DatabaseUtils.queryNumEntries(MainScreen.db(), "activity_marker") == 3);
        // the main screen asks for the permissions; the user grants them
        ShadowActivity.PermissionsRequest asked = shadowOf(app.main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        app.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        List<android.content.Intent> started = shadowOf(app.main).getAllStartedServices();
        assertEquals("login", started.get(started.size() - 1).getStringExtra(LocationRecorderService.ActionRecordExtra.STATUS.NAME));
        MapsFragment maps = (MapsFragment) app.open(R.id.nav_map);

        MapHost host = new MapHost();
        maps.onMapReady(host.map()); // as Play services answers getMapAsync
        StandIn.await(() -> titles(host).contains("c@@@Banjir") && titles(host).contains("2 items"));

        Object cluster = host.markers.get(titles(host).indexOf("2 items"));
        ((zzar) host.last("setOnMarkerClickListener")[0]).zza((zzt) cluster); // the user taps the cluster
        LatLngBounds bounds = (LatLngBounds) host.last("newLatLngBounds")[0];
        assertTrue(bounds.contains(new LatLng(-6.3, 106.1)) && bounds.contains(new LatLng(-6.3005, 106.1)));
        assertEquals(false, bounds.contains(new LatLng(-7.5, 106.1)));
        assertNotNull(host.last("animateCameraWithDurationAndCallback"));

        // back from another screen, and on an upload's answer, each report is on the map once
        maps.onPause();
        maps.onResume();
        assertEquals(3, clusterItemsOnceLoaded(maps));
        app.main.sendBroadcast(new Intent("com.gallador.progresio2.UploadService.RESPONSE").addCategory(Intent.CATEGORY_DEFAULT));
        ShadowLooper.idleMainLooper();
        assertEquals(3, clusterItemsOnceLoaded(maps));
    }

    private static int clusterItemsOnceLoaded(MapsFragment maps) throws Exception {
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown); // queued behind the fragment's own load
        loaded.await();
        ShadowLooper.idleMainLooper();
        Field manager = MapsFragment.class.getDeclaredField("mClusterManager");
        manager.setAccessible(true);
        return ((ClusterManager<?>) manager.get(maps)).getAlgorithm().getItems().size();
    }
}
