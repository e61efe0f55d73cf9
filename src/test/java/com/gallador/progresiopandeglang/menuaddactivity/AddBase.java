package com.gallador.progresiopandeglang.menuaddactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The program started, a user logged in against the stand-in, and the add-report screen opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AddBase {
    final Application app = RuntimeEnvironment.getApplication();
    MainScreen screen;

    @Before
    public void logIn() throws Exception {
        // spinners as on a device: a selection reported only when it changes, after layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        screen = new MainScreen().logIn();
        // the user opens the add screen once the start's master data is in
        Harness.await(() -> DatabaseUtils.queryNumEntries(MainScreen.db(), "category", "column_parent_id = '0'") > 0);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        screen.close();
    }

    /** The add entry of the main screen's menu, as the user taps it. */
    AddActivity openAdd() {
        NavigationView nav = screen.main.findViewById(R.id.nav_view);
        screen.main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_add));
        AddActivity add = Robolectric.buildActivity(AddActivity.class, shadowOf(screen.main).getNextStartedActivity()).setup().get();
        settle();
        return add;
    }

    /** Opens add and fills it as a user does: a camera photo, the first category and candidate pair, a caption. */
    AddActivity openAddWithAPhoto(String caption) throws Exception {
        AddActivity add = openAdd();
        shown(PickMediaDialog.class).findViewById(R.id.btnDialogAddPhoto).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_camera_resource).performClick();
        answer(add, Activity.RESULT_OK, new Intent().putExtra("byteImages", jpeg()).putExtra("cameraId", 0));
        pickFirst(shown(CategoryDialog.class));
        pickFirst(shown(PickPaslonDialog.class));
        ((EditText) add.findViewById(R.id.edittext_caption)).setText(caption);
        return add;
    }

    /** The reports stored with the candidate pair the screen shows as chosen. */
    static long pairStored(AddActivity add) {
        String pair = ((TextView) add.findViewById(R.id.textViewPaslonTitle)).getText().toString();
        return DatabaseUtils.queryNumEntries(MainScreen.db(), "activity", "nama_paslon = ? AND id_paslon = "
                + "(select paslon_id from paslondb where nama_paslon = ?)", new String[]{pair, pair});
    }

    /**
     * The services the start launched run as Android runs them (the location recorder and the
     * periodic reports it starts); then the device's GPS, Robolectric's location manager, gives a fix.
     */
    void gpsFix(double lat, double lng) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        runStartedServices();
        fix(lat, lng);
    }

    /** A GPS fix from the device, 16 minutes after the last (the periodic reports' interval is 15). */
    void fix(double lat, double lng) {
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MINUTES);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }

    /** Runs each of the app's services that has been started since the last call. */
    @SuppressWarnings("unchecked")
    void runStartedServices() {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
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
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        return started;
    }

    /** The pictures shown in the screen's media strip. */
    static ViewGroup media(AddActivity add) {
        return (ViewGroup) ((ViewGroup) add.findViewById(R.id.myGallery)).getChildAt(0);
    }

    /**
     * A video picked in the device's gallery (readable by Robolectric's media extractor) and
     * trimmed in the VideoTrimmer screen the add screen opens; its result handed back.
     */
    void videoFromGallery(AddActivity add) throws Exception {
        File clip = new File(app.getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[4096]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720), new byte[4096]);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ComponentName gallery = new ComponentName("com.android.gallery3d", "Pick");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addDataType("video/*");
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, pick);

        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_galery_resource).performClick();
        assertEquals(Intent.ACTION_PICK, answer(add, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip))).getAction());
        Intent trim = shadowOf(add).getNextStartedActivityForResult().intent;
        VideoTrimmer trimmer = Robolectric.buildActivity(VideoTrimmer.class, trim).setup().get();
        trimmer.findViewById(android.R.id.button1).performClick(); // save
        Harness.await(trimmer::isFinishing);
        shadowOf(add).receiveResult(trim, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());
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
