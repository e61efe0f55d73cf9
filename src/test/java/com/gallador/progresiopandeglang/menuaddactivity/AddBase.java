package com.gallador.progresiopandeglang.menuaddactivity;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.GridView;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginWithHostActivity;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.StandInServer;

/** The program started, a user logged in against the stand-in, and the add-report screen opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddBase.DeviceSpinner.class)
public abstract class AddBase {
    /** A spinner as on a device: setSelection tells its listener only when the selection changes, after layout. */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        @RealObject AbsSpinner spinner;

        @Implementation
        @Override
        protected void setSelection(int position) {
            reflector(Direct.class, spinner).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void setSelection(int position);
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    StandInServer server;
    MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = Harness.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        LoginWithHostActivity login = Robolectric.buildActivity(LoginWithHostActivity.class, request).setup().get();
        login.findViewById(R.id.buttonShowLogin).performClick();
        ((EditText) login.findViewById(R.id.editTextLoginHostEmail)).setText("warga");
        ((EditText) login.findViewById(R.id.editTextLoginHostPassword)).setText("warga123");
        login.findViewById(R.id.buttonLoginHost).performClick();
        Harness.await(login::isFinishing);
        shadowOf(splash).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Harness.await(() -> shadowOf(splash).peekNextStartedActivity() != null
                && DatabaseUtils.queryNumEntries(db(), "category", "column_parent_id = '0'") > 0);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
    }

    static SQLiteDatabase db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
    }

    /** The add entry of the main screen's menu, as the user taps it. */
    AddActivity openAdd() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_add));
        AddActivity add = Robolectric.buildActivity(AddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return add;
    }

    /** Lets a second pass, as the user would: frames drawn, the spinners' first selections delivered. */
    static void settle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return (T) d;
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Taps the first item of a picker dialog's grid. */
    static void pickFirst(Dialog dialog) {
        GridView grid = dialog.findViewById(R.id.gridview_category);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
    }

    /** Hands the result of the activity the screen started last back to it, as Android does. */
    static Intent answer(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
        return started;
    }

    /** The pictures shown in the screen's media strip. */
    static ViewGroup media(AddActivity add) {
        return (ViewGroup) ((ViewGroup) add.findViewById(R.id.myGallery)).getChildAt(0);
    }

    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    File photoFile(String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.write(f.toPath(), jpeg());
        return f;
    }
}
