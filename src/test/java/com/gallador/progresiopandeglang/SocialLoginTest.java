package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    /** Taps an area field of the dialog, reads the names its list shows and taps the one named. */
    private static List<String> pick(PickDistrictVillageDialog area, int field, String name) {
        area.findViewById(field).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_other_topics);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAreaName)).getText().toString());
        }
        list.getChildAt(names.indexOf(name)).findViewById(R.id.tvAreaName).performClick();
        return names;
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
        assertEquals(Arrays.asList("Cadasari", "Majasari", "Pandeglang"), pick(area, R.id.editTextConfirmDistricts, "Pandeglang"));
        assertEquals(Arrays.asList("Babakan Kalanganyar", "Kabayan"), pick(area, R.id.editTextConfirmVillages, "Kabayan"));
        assertEquals(Arrays.asList("RT 001", "RT 002"), pick(area, R.id.editTextConfirmRT, "RT 002"));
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
