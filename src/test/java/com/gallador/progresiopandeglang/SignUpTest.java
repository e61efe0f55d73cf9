package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.login.LoginActivity;
import com.gallador.login.LoginWithHostActivity;
import com.gallador.login.SignUpActivity;
import com.gallador.login.dialog.PickDateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.start();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
    }

    private static void type(SignUpActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks an area in a spinner once its list is there. */
    private static void select(SignUpActivity a, int id, String name) throws Exception {
        Spinner spinner = a.findViewById(id);
        Harness.await(() -> spinner.getCount() > 0);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void submit(SignUpActivity a) throws Exception {
        Harness.await(() -> a.<Spinner>findViewById(R.id.SpinnerSignInRT).getSelectedItem() != null);
        a.findViewById(R.id.buttonSignIn).performClick();
    }

    private static void pickDate(SignUpActivity a, int id) {
        a.findViewById(id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(PickDateDialog.class, picker.getClass());
        picker.findViewById(R.id.tvDissmissDatePicker).performClick();
    }

    /** The log-in screen's register button, once the areas are stored. */
    private static SignUpActivity openSignUp(LoginWithHostActivity login) throws Exception {
        Harness.await(() -> Harness.rows("districts") > 0);
        login.findViewById(R.id.buttonShowLogin).performClick();
        login.findViewById(R.id.btn_register).performClick();
        return Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void newAccountCanLogIn() throws Exception {
        LoginWithHostActivity login = LoginTest.openLogIn(Robolectric.buildActivity(SplashActivity.class).setup().get());
        SignUpActivity signUp = openSignUp(login);
        select(signUp, R.id.SpinnerSignInDistricts, "Pandeglang");
        select(signUp, R.id.SpinnerSignInVillages, "Kabayan");
        type(signUp, R.id.editTextIdentityCard, "3601010101900099");
        type(signUp, R.id.editTextSignInName, "Siti");
        type(signUp, R.id.editTextSignInUsername, "siti");
        type(signUp, R.id.editTextSignInEmail, "siti@example.org");
        type(signUp, R.id.editTextSignInAddress, "Jl. Kabayan 2");
        type(signUp, R.id.editTextPekerjaan, "Guru");
        type(signUp, R.id.editTextSignInHandphone, "081200000002");
        type(signUp, R.id.editTextSignInPassword, "rahasia1");
        type(signUp, R.id.editTextSignInConfirmPassword, "rahasia2");
        ((RadioButton) signUp.findViewById(R.id.radio_female)).setChecked(true);
        type(signUp, R.id.editTextTempatLahir, "Pandeglang");
        submit(signUp);
        assertEquals(signUp.getString(R.string.signup_toast_confirm_pass), ShadowToast.getTextOfLatestToast());

        type(signUp, R.id.editTextSignInConfirmPassword, "rahasia1");
        submit(signUp);
        assertEquals(signUp.getString(R.string.silahkan_masukan) + signUp.getString(R.string.prompt_birthday), ShadowToast.getTextOfLatestToast());
        pickDate(signUp, R.id.editTextDate);
        pickDate(signUp, R.id.firstwork);
        pickDate(signUp, R.id.lastwork);

        type(signUp, R.id.editTextSignInUsername, "warga");
        submit(signUp);
        Harness.await(() -> "username already registered".equals(ShadowToast.getTextOfLatestToast()));

        type(signUp, R.id.editTextSignInUsername, "siti");
        submit(signUp);
        Harness.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.await(signUp::isFinishing);

        LoginTest.logIn(login, "siti", "rahasia1");
        Harness.await(login::isFinishing);
    }

    @Test
    public void anRtIsSentAsThePickedVillagesOwnWhereItsNameRepeats() throws Exception {
        SignUpActivity signUp = openSignUp(LoginTest.openLogIn(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        select(signUp, R.id.SpinnerSignInDistricts, "Majasari");
        select(signUp, R.id.SpinnerSignInVillages, "Karaton"); // its "RT 001" is also Kabayan's and Tapos's
        type(signUp, R.id.editTextIdentityCard, "3601010101900098");
        type(signUp, R.id.editTextSignInName, "Rina");
        type(signUp, R.id.editTextSignInUsername, "rina");
        type(signUp, R.id.editTextSignInEmail, "rina@example.org");
        type(signUp, R.id.editTextSignInAddress, "Jl. Karaton 1");
        type(signUp, R.id.editTextPekerjaan, "Guru");
        type(signUp, R.id.editTextSignInHandphone, "081200000003");
        type(signUp, R.id.editTextSignInPassword, "rahasia1");
        type(signUp, R.id.editTextSignInConfirmPassword, "rahasia1");
        ((RadioButton) signUp.findViewById(R.id.radio_female)).setChecked(true);
        type(signUp, R.id.editTextTempatLahir, "Pandeglang");
        pickDate(signUp, R.id.editTextDate);
        pickDate(signUp, R.id.firstwork);
        pickDate(signUp, R.id.lastwork);
        submit(signUp);
        Harness.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1100", ApiUtils.getAPIService(signUp).getProfile("rina").execute().body().getRt());
    }

    @Test
    public void hostRegistrationFromTheSocialLogInScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.register_username)).setText("warga");
        ((EditText) login.findViewById(R.id.register_name)).setText("Andi");
        ((EditText) login.findViewById(R.id.register_email)).setText("andi@example.org");
        ((EditText) login.findViewById(R.id.register_password)).setText("rahasia1");
        login.findViewById(R.id.register_button).performClick();
        Harness.await(() -> login.getString(R.string.denied_register_message).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.register_username)).setText("andi");
        login.findViewById(R.id.register_button).performClick();
        Harness.await(login::isFinishing);
        assertEquals(login.getString(R.string.confirm_your_new_account), ShadowToast.getTextOfLatestToast());
    }
}
