package com.gallador.progresiopandeglang.menuaddactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.database.DatabaseUtils;

import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.services.CurrentLocationService;
import com.gallador.progresiopandeglang.services.LocationRecorderService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LocationRecordingTest extends AddBase {

    private static long stored(String like) {
        return DatabaseUtils.queryNumEntries(MainScreen.db(), "loc_rec_report", "json_report LIKE ?", new String[]{like});
    }

    @Test
    public void fixesAreStoredOfflineAndReportedToTheServerOnline() throws Exception {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        gpsFix(-6.31, 106.1);
        Harness.await(() -> stored("%") == 0); // the log-in's and the first fix's reports taken by the server

        // offline: the periodic report of the next GPS fix is kept
        shadowOf(network).setActiveNetworkInfo(null);
        fix(-6.32, 106.098);
        assertEquals(1, stored("%\"status\":\"report_periodic\"%\"latitude\":\"-6.32\"%"));

        // online again: the next fix sends what was kept
        shadowOf(network).setActiveNetworkInfo(online);
        fix(-6.33, 106.09);
        Harness.await(() -> stored("%") == 0);

        // a one-shot request: the fused provider (the host) hands its fix to CurrentLocationService
        CurrentLocationService.startOnce(app);
        CurrentLocationService once = Robolectric.buildService(CurrentLocationService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        Location fused = new Location("fused");
        fused.setLatitude(-6.34);
        fused.setLongitude(106.08);
        once.onLocationChanged(fused);
        assertSame(fused, LocationRecorderService.sLastLocation);
        assertEquals(CurrentLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
