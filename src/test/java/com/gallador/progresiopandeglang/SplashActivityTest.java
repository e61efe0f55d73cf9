package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginWithHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
    }

    private static SQLiteDatabase db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
    }

    private static long rows(String table) {
        return Harness.rows(table);
    }

    @Test
    public void withoutSessionSyncsMasterDataAndOpensLogIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> rows("kelurahan_tps_db") > 0 && rows("kasusdb") > 0 && rows("paslondb") > 0);
        Intent next = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(LoginWithHostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(rows("districts") > 0 && rows("verifikasidb") > 0 && rows("kota_tps_db") > 0);
    }

    @Test
    public void serverDownWithSessionSaysSo() throws Exception {
        new SessionContract().insert(db(), "warga", "warga123", "", "", "", "", "", "", "", "", "normal", "public");
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(splash.getString(R.string.connection_time_out), ShadowToast.getTextOfLatestToast());
    }
}
