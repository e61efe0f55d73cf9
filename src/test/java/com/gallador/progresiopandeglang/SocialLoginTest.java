package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginActivity;
import com.gallador.login.LoginWithHostActivity;
import com.gallador.login.dialog.PickDistrictVillageDialog;
import com.gallador.login.fragment.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
    }

    @Test
    public void googleAnswerLogsInCompletesTheAreaAndOpensMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginWithHostActivity login = LoginTest.openLogIn(splash);
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1001\",\"email\":\"budi@example.org\",\"displayName\":\"Budi\","
                + "\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"obfuscatedIdentifier\":\"g-1001\",\"grantedScopes\":[]}");
        login.getSupportFragmentManager().findFragmentById(R.id.containerLoginWithHost)
                .onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        Harness.await(() -> ShadowDialog.getLatestDialog() instanceof PickDistrictVillageDialog);
        PickDistrictVillageDialog area = (PickDistrictVillageDialog) ShadowDialog.getLatestDialog();
        area.onDistrictSelected(Arrays.asList("2", "Kabupaten Pandeglang"));
        area.onVillageSelected(Arrays.asList("10", "Pandeglang"));
        area.findViewById(R.id.btn_ok_district_village).performClick();
        Harness.await(login::isFinishing);

        shadowOf(splash).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("g-1001", new SessionContract().getUserame(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase()));
    }

    @Test
    public void facebookAnswerIsRegisteredThenLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.containerLoginWithHost);
        AccessToken token = new AccessToken("fb-token-1", "0", "fb-user-1", null, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        fragment.onSuccess(new LoginResult(token, Collections.singleton("email"), Collections.<String>emptySet()));

        Harness.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertTrue(result.getBooleanExtra("isLogin", false));
        assertTrue(result.getStringExtra("username").startsWith("fb_"));
    }
}
