package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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
public class LoginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
    }

    static void logIn(LoginWithHostActivity login, String username, String password) {
        login.findViewById(R.id.buttonShowLogin).performClick();
        ((EditText) login.findViewById(R.id.editTextLoginHostEmail)).setText(username);
        ((EditText) login.findViewById(R.id.editTextLoginHostPassword)).setText(password);
        login.findViewById(R.id.buttonLoginHost).performClick();
    }

    @Test
    public void wrongPasswordRefusedRightOneStoresSessionAndOpensMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        LoginWithHostActivity login = Robolectric.buildActivity(LoginWithHostActivity.class, request).setup().get();

        logIn(login, "warga", "salah");
        Harness.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.wrong_credential), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        logIn(login, "warga", "warga123");
        Harness.await(login::isFinishing);
        shadowOf(splash).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("warga", new SessionContract().getUserame(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase()));
    }
}
