package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.util.Session;
import com.gallador.progresiopandeglang.services.LocationRecorderService;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.start();
        new SessionContract().insert(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(),
                RegisterTable.getInstance().getContracts()).getWritableDatabase(),
                "warga", "warga123", "", "", "", "", "", "", "", "", "normal", "public");
        Session.newInstance(RuntimeEnvironment.getApplication(), Session.Type.host);
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
    }

    @Test
    public void startWithSessionOpensMainThenLogOutShowsLogIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null && Harness.rows("category") > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LocationRecorderService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(main).getNextStartedActivityForResult(); // the host's permission screen, left unanswered
        assertEquals("warga", MainActivity.sUsername);
        Harness.await(() -> MainActivity.getFirstName(main).equals("Warga"));
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Warga", ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_header_name)).getText().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_logout).isVisible());

        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertTrue(main.isFinishing());
        assertEquals(0, Harness.rows("session"));
        assertFalse(Session.isLogin(main));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(again).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void locationReportsAreSentOnceAndKeptUntilTheServerTakesThem() throws Exception {
        Location fix = new Location("gps");
        fix.setLatitude(-6.31);
        fix.setLongitude(106.10);
        LocationRecorderService.sLastLocation = fix;
        server.stop();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LocationRecorderService.class)
                .putExtra(LocationRecorderService.ActionRecordExtra.STATUS.NAME, LocationRecorderService.ActionRecordStatus.LOGIN.STATUS);
        LocationRecorderService service = Robolectric.buildService(LocationRecorderService.class, login).create().startCommand(0, 1).get();
        Harness.await(() -> !ShadowLog.getLogsForTag("LocationRecorderService").isEmpty()); // its send failed
        assertEquals(1, Harness.rows("loc_rec_report"));

        server = Harness.start();
        Intent request = new Intent(LocationRecorderService.ActionRecordStatus.REQUEST_LOCATION.ACTION)
                .putExtra(LocationRecorderService.ActionRecordExtra.FLAG.NAME, LocationRecorderService.ActionRecordStatus.REQUEST_LOCATION.FLAG);
        RuntimeEnvironment.getApplication().sendBroadcast(request);
        RuntimeEnvironment.getApplication().sendBroadcast(request); // a second one while the first one's sends are unanswered
        Harness.await(() -> Harness.rows("loc_rec_report") == 0);
        Field saved = StandInServer.class.getDeclaredField("locations");
        saved.setAccessible(true);
        assertEquals(3, ((List<?>) saved.get(server)).size()); // the log-in report and the two requests, each once
        service.onDestroy();
    }
}
