package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginWithHostActivity;
import com.gallador.login.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** The program's start without a session: the log-in screen SplashActivity opens. */
    static LoginWithHostActivity openLogIn(SplashActivity splash) throws Exception {
        Harness.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LoginWithHostActivity.class, request).setup().get();
    }

    @Test
    public void wrongPasswordRefusedRightOneStoresSessionAndOpensMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginWithHostActivity login = openLogIn(splash);
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;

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

    @Test
    public void serverAddressDialogSendsTheNextCallThere() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.preference_config_file), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.preference_target_key), "127.0.0.1:1").commit();
        LoginWithHostActivity login = openLogIn(Robolectric.buildActivity(SplashActivity.class).setup().get());

        shadowOf(login).clickMenuItem(R.id.action_configuration);
        Harness.await(() -> login.getSupportFragmentManager().findFragmentByTag("configuration") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("configuration")).getDialog();
        ((EditText) dialog.findViewById(R.id.etIpAddress)).setText("127.0.0.1:" + server.port());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await(() -> !dialog.isShowing());

        logIn(login, "warga", "warga123");
        Harness.await(login::isFinishing);
    }

    @Test
    public void aServerErrorKeepsTheLogInOpenAndSaysSo() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Harness.pointAtAFailingServer();
        LoginWithHostActivity login = openLogIn(splash);
        logIn(login, "warga", "warga123");
        Harness.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.connection_time_out), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anAnswerThatComesAfterTheLogInIsLeftIsDropped() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ActivityController<LoginWithHostActivity> login = Robolectric.buildActivity(LoginWithHostActivity.class,
                shadowOf(splash).getNextStartedActivityForResult().intent).setup();
        logIn(login.get(), "warga", "warga123");
        login.pause().stop().destroy(); // the user goes back before the answer
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aResultWithoutTheLogInFlagStillRegistersThePushToken() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        openLogIn(splash);
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("username", "warga").putExtra("password", "warga123"));
        Harness.await(() -> "Login Berhasil".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetPasswordThenTheNewOneLogsIn() throws Exception {
        LoginWithHostActivity login = openLogIn(Robolectric.buildActivity(SplashActivity.class).setup().get());
        login.findViewById(R.id.buttonShowLogin).performClick();
        login.findViewById(R.id.forgotPass).performClick();
        SignUpActivity reset = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        EditText account = reset.findViewById(R.id.editTextForgotAccount);

        account.setText("nobody@example.org");
        reset.findViewById(R.id.buttonForgotPassword).performClick();
        Harness.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("account not registered", ShadowToast.getTextOfLatestToast());

        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(mail, true));
        try {
            account.setText("warga@example.org");
            reset.findViewById(R.id.buttonForgotPassword).performClick();
            Harness.await(reset::isFinishing);
        } finally {
            System.setOut(out);
        }
        assertEquals(reset.getString(R.string.reset_pass_text_success), ShadowToast.getTextOfLatestToast());
        Matcher link = Pattern.compile("link for warga: (\\S+)").matcher(mail.toString());
        assertTrue(link.find());

        // The user opens the mailed link: the package manager picks the screen that takes it.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1))).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = login.getPackageManager().resolveActivity(open, 0);
        NewPasswordActivity newPassword = (NewPasswordActivity) Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(android.app.Activity.class), open).setup().get();
        ((EditText) newPassword.findViewById(R.id.edit_text_new_password)).setText("Baru12345");
        ((EditText) newPassword.findViewById(R.id.edit_text_new_confirm_password)).setText("Baru1234");
        newPassword.findViewById(R.id.button_lo_in_new_password).performClick();
        assertEquals(newPassword.getString(R.string.toast_password_doesnot_matched), ShadowToast.getTextOfLatestToast());
        ((EditText) newPassword.findViewById(R.id.edit_text_new_confirm_password)).setText("Baru12345");
        newPassword.findViewById(R.id.button_lo_in_new_password).performClick();
        Harness.await(newPassword::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(newPassword).getNextStartedActivity().getComponent().getClassName());

        logIn(login, "warga", "warga123");
        Harness.await(() -> ShadowToast.getTextOfLatestToast().equals(login.getString(R.string.wrong_credential)));
        logIn(login, "warga", "Baru12345");
        Harness.await(login::isFinishing);
    }
}
