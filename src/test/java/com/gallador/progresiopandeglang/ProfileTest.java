package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.Login;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginWithHostActivity;
import com.gallador.progresiopandeglang.menuprofile.changepassword.ChangePasswordActivity;
import com.gallador.progresiopandeglang.menuprofile.editprofile.EditProfileActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private PilkadaJatimApi api;
    private SQLiteDatabase db;

    /** From the start: SplashActivity, the log-in screen, then the main screen it opens. */
    static MainActivity logInFromStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        LoginWithHostActivity login = Robolectric.buildActivity(LoginWithHostActivity.class, request).setup().get();
        LoginTest.logIn(login, "warga", "warga123");
        Harness.await(login::isFinishing);
        shadowOf(splash).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Harness.await(() -> main.mProfile != null);
        return main;
    }

    @Before
    public void logIn() throws Exception {
        server = Harness.start();
        api = ApiUtils.getAPIService(app);
    }

    @After
    public void stop() throws Exception {
        Harness.stop(server);
    }

    /** MainActivity with the profile loaded, its "profile" entry chosen: the screen it opens. */
    private EditProfileActivity openProfile() throws Exception {
        MainActivity main = logInFromStart();
        db = DatabaseHelper.getInstance(app, RegisterTable.getInstance().getContracts()).getReadableDatabase();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_profile));
        return Robolectric.buildActivity(EditProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) throws Exception {
        Harness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static android.app.Dialog longPress(EditProfileActivity edit) {
        edit.findViewById(R.id.image_profile_thumb_small).performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileLoadsAndIsSaved() throws Exception {
        EditProfileActivity edit = openProfile();
        assertEquals("Warga", edit.editTextFirstName.getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.radio_male)).isChecked());
        assertEquals("Wiraswasta", edit.editTextJob.getText().toString());
        type(edit, R.id.edittext_profile_firstname, "Wargi");
        type(edit, R.id.edittext_profile_address, "Jl. Baru 2");
        shadowOf(edit).clickMenuItem(R.id.menu_save_profile);
        Harness.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Wargi", api.getProfile("warga").execute().body().getFirstName());
        assertEquals("Jl. Baru 2", api.getProfile("warga").execute().body().getAddress());
        assertEquals("1990-01-01", api.getProfile("warga").execute().body().getBirthDate());
    }

    @Test
    public void aPickedBirthDateIsSavedYearFirst() throws Exception {
        EditProfileActivity edit = openProfile();
        edit.findViewById(R.id.textview_profile_birthdate).performClick();
        edit.onDateSelected("17", "05", "1990");
        shadowOf(edit).clickMenuItem(R.id.menu_save_profile);
        Harness.await(edit::isFinishing);
        assertEquals("1990-05-17", api.getProfile("warga").execute().body().getBirthDate());
    }

    @Test
    public void avatarIsCroppedUploadedAndDeleted() throws Exception {
        EditProfileActivity edit = openProfile();
        File picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        edit.findViewById(R.id.image_profile_thumb_small).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_galery_resource).performClick();
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        ArrayList<com.darsh.multipleimageselect.models.Image> picked = new ArrayList<>();
        picked.add(new com.darsh.multipleimageselect.models.Image(picture.getPath()));
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", picked));

        Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        eu.janmuller.android.simplecropimage.CropImage crop = Robolectric.buildActivity(eu.janmuller.android.simplecropimage.CropImage.class, cropIntent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        awaitToast("avatar saved");
        assertNotNull(api.getProfile("warga").execute().body().getPhotoProfile());

        ((AlertDialog) longPress(edit)).getListView().performItemClick(null, 2, 2);
        awaitToast("avatar deleted");
        assertNull(api.getProfile("warga").execute().body().getPhotoProfile());
    }

    @Test
    public void theLongPressCameraGetsAContentAddressAndItsPhotoIsCropped() throws Exception {
        EditProfileActivity edit = openProfile();
        ((AlertDialog) longPress(edit)).getListView().performItemClick(null, 0, 0);
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme()); // a file address would be refused from Android 7
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        String cropped = shadowOf(edit).getNextStartedActivityForResult().intent.getStringExtra("image-path");
        assertEquals(output.getLastPathSegment(), new File(cropped).getName());
    }

    @Test
    public void passwordIsChangedAndTheNextLogInNeedsIt() throws Exception {
        EditProfileActivity edit = openProfile();
        edit.findViewById(R.id.view_change_password).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        type(change, R.id.edittext_profile_old_password, "warga123");
        type(change, R.id.edittext_profile_new_password, "Rahasia99");
        type(change, R.id.edittext_profile_new_password_again, "Rahasia99");
        change.findViewById(R.id.button_save_changepassword).performClick();
        Harness.await(change::isFinishing);
        assertEquals("denied", api.postLogin("warga", "0", "warga123", "d").execute().body().getStatus());
        Login next = api.postLogin("warga", "0", "Rahasia99", "d").execute().body();
        assertEquals("granted", next.getStatus());
        android.database.Cursor row = db.rawQuery("select password from session", null);
        row.moveToFirst();
        assertEquals(next.getHash(), row.getString(0));
        assertEquals("user", new SessionContract().getRoleUser(db));
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        EditProfileActivity edit = openProfile();
        type(edit, R.id.edittext_profile_email, "");
        shadowOf(edit).clickMenuItem(R.id.menu_save_profile);
        assertEquals("Email tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        assertEquals("warga@example.org", api.getProfile("warga").execute().body().getEmail());
        ((AlertDialog) longPress(edit)).getListView().performItemClick(null, 2, 2);
        awaitToast("no avatar to delete. not found");

        edit.findViewById(R.id.view_change_password).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        String[][] tries = {{"warga123", "Rahasia99", "Rahasia98", change.getString(R.string.toast_password_doesnot_matched)},
                {"warga123", "rahasia99", "rahasia99", change.getString(R.string.textview_label_password_info)},
                {"salah123", "Rahasia99", "Rahasia99", "old password is wrong"}};
        for (String[] t : tries) {
            type(change, R.id.edittext_profile_old_password, t[0]);
            type(change, R.id.edittext_profile_new_password, t[1]);
            type(change, R.id.edittext_profile_new_password_again, t[2]);
            change.findViewById(R.id.button_save_changepassword).performClick();
            awaitToast(t[3]);
            assertFalse(change.isFinishing());
        }
        assertEquals("granted", api.postLogin("warga", "0", "warga123", "d").execute().body().getStatus());
    }
}
