package com.gallador.progresiopandeglang.menuaddactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.menulistactivity.AlbumsFragment;
import com.gallador.progresiopandeglang.services.UploadService;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;


public class SendReportTest extends AddBase {

    @Test
    public void videoReportIsUploadedMarkedSentAndListed() throws Exception {
        gpsFix(-6.3094, 106.1089);
        AddActivity add = openAdd();
        TextView location = add.findViewById(R.id.textViewLocation);
        Harness.await(() -> location.getText().toString().contains("Kabayan"));

        // a video from the gallery, through the trimmer
        shown(PickMediaDialog.class).findViewById(R.id.btnDialogAddVideo).performClick();
        settle();
        videoFromGallery(add);
        assertEquals(1, media(add).getChildCount());

        pickFirst(shown(CategoryDialog.class));
        pickFirst(shown(PickPaslonDialog.class));
        ((EditText) add.findViewById(R.id.edittext_caption)).setText("Banjir di Kabayan");
        ((EditText) add.findViewById(R.id.edittext_description)).setText("Air setinggi lutut");
        add.findViewById(R.id.btnSendAndSave).performClick();
        Harness.await(add::isFinishing);

        // UploadService: the video (MultipartUtility), the report, then its media info
        runStartedServices();
        Harness.await(() -> DatabaseUtils.queryNumEntries(MainScreen.db(), "activity",
                "caption_activity = ? AND is_sent_activity = '1' AND is_draft_activity = '0'", new String[]{"Banjir di Kabayan"}) == 1);
        assertEquals(1, pairStored(add));
        // the upload's last broadcast reaches the list shown now, before the user opens the list again
        Harness.await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> UploadService.ACTION_UPDATE_ICON.equals(i.getAction())
                && !i.getBooleanExtra(app.getString(R.string.extra_upload_state), true)));
        ShadowLooper.idleMainLooper();
        assertEquals(0, uploadReceivers()); // the upload is over: its receivers are gone

        AlbumsFragment list = (AlbumsFragment) screen.open(R.id.nav_list);
        GridView grid = ((PullToRefreshGridView) list.getView().findViewById(R.id.gridViewContainer)).getRefreshableView();
        Harness.await(() -> grid.getCount() == 1);
        Cursor c = ((CursorAdapter) grid.getAdapter()).getCursor();
        c.moveToFirst();
        assertEquals("Banjir di Kabayan", c.getString(c.getColumnIndex("caption_activity")));
        // its media, as the server lists it: the uploaded video
        assertEquals(1, DatabaseUtils.queryNumEntries(MainScreen.db(), "photos", "id_activity = ? AND path_photo LIKE '%upload/activity_video/%'",
                new String[]{c.getString(c.getColumnIndex("id_activity"))}));
    }

    @Test
    public void uploadWithTheServerDownGoesBackToDrafts() throws Exception {
        gpsFix(-6.3094, 106.1089);
        AddActivity add = openAdd();
        shown(PickMediaDialog.class).findViewById(R.id.btnDialogAddPhoto).performClick();
        shown(PickSourceMediaDialog.class).findViewById(R.id.btn_camera_resource).performClick();
        answer(add, Activity.RESULT_OK, new Intent().putExtra("byteImages", jpeg()).putExtra("cameraId", 0));
        ((EditText) add.findViewById(R.id.edittext_caption)).setText("Lampu jalan mati");
        add.findViewById(R.id.btnSendAndSave).performClick();
        Harness.await(add::isFinishing);

        screen.server.stop();
        runStartedServices();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Harness.await(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                app.getString(R.string.notif_title_upload_failed).equals(n.extras.getString(Notification.EXTRA_TITLE)))
                && DatabaseUtils.queryNumEntries(MainScreen.db(), "activity", "is_sent_activity = '0' AND is_draft_activity = '1'") == 1);
        // the upload's retry, cancel and reset receivers, registered as not exported
        assertEquals(3, shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.flags == Context.RECEIVER_NOT_EXPORTED
                && r.broadcastReceiver.getClass().getSimpleName().equals("UploadFailedReceiver")).count());

        // a retry and a reset wait for the server off the main thread, which brings its answer
        long id = DatabaseUtils.longForQuery(MainScreen.db(), "select _id from activity", null);
        long start = System.currentTimeMillis();
        app.sendBroadcast(new Intent("com.gallador.progresio2.UploadService.RETRY_" + id).putExtra("method", "uploadActivityInfo"));
        app.sendBroadcast(new Intent("com.gallador.progresio2.UploadService.RESET_" + id));
        ShadowLooper.idleMainLooper();
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    @Test
    public void aFileUploadAnsweredWithAPageGoesBackToDraftsAndItsNotificationRetriesOrCancels() throws Exception {
        sendWhileTheServerAnswers("/photo/upload", 200, "<html><body>502 Bad Gateway</body></html>");
        Harness.await(() -> failed() != null && DatabaseUtils.queryNumEntries(MainScreen.db(), "activity", "is_sent_activity = '0' AND is_draft_activity = '1'") == 1);
        // a tap retries; a swipe cancels, which ends the upload and lets its receivers go
        long id = DatabaseUtils.longForQuery(MainScreen.db(), "select _id from activity", null);
        assertEquals("com.gallador.progresio2.UploadService.RETRY_" + id, shadowOf(failed().contentIntent).getSavedIntent().getAction());
        failed().deleteIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(0, uploadReceivers());
    }

    @Test
    public void aReportTheServerFailsToSaveGoesBackToDrafts() throws Exception {
        sendWhileTheServerAnswers("/activity/savedata", 500, "<html><body>500 Internal Server Error</body></html>");
        // the save's error reaches only a log, so the upload waits out its 30 s: the device's clock moves on
        Harness.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return failed() != null && DatabaseUtils.queryNumEntries(MainScreen.db(), "activity", "is_sent_activity = '0' AND is_draft_activity = '1'") == 1;
        });
    }

    @Test
    public void aPhotoTakenSidewaysIsSentUprightAndTaggedUpright() throws Exception {
        File photo = photoFile("sideways.jpg"); // 64 x 48
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        File sent = Robolectric.buildService(UploadService.class).create().get().compressBitmap(photo.getPath(), "sent.jpg");
        assertEquals(64, BitmapFactory.decodeFile(sent.getPath()).getHeight());
        assertEquals(ExifInterface.ORIENTATION_NORMAL, new ExifInterface(sent.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void aReportThatCannotBeStoredSaysSoAndStaysOnTheScreen() throws Exception {
        gpsFix(-6.3094, 106.1089);
        AddActivity add = openAddWithAPhoto("Sampah menumpuk");
        MainScreen.db().delete("category", null, null); // the chosen category is no longer stored

        add.findViewById(R.id.btn_draft_detail).performClick();
        Harness.await(() -> ShadowToast.shownToastCount() == 1);
        add.findViewById(R.id.btnSendAndSave).performClick();
        Harness.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(add.getString(R.string.toast_save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, DatabaseUtils.queryNumEntries(MainScreen.db(), "activity"));
        assertTrue(shadowOf(app).getAllStartedServices().stream().noneMatch(i -> i.getComponent().getClassName().endsWith("UploadService")));
    }

    /** Sends a photo report, and runs its upload while the server answers path with a broken page. */
    private void sendWhileTheServerAnswers(String path, int status, String page) throws Exception {
        gpsFix(-6.3094, 106.1089);
        AddActivity add = openAddWithAPhoto("Lampu jalan mati");
        add.findViewById(R.id.btnSendAndSave).performClick();
        Harness.await(add::isFinishing);
        screen.server.answer(path, status, page);
        runStartedServices();
    }

    /** The upload's failure notification, once shown. */
    private Notification failed() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream().filter(n ->
                app.getString(R.string.notif_title_upload_failed).equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
    }

    /** The upload's retry, cancel and reset receivers still registered. */
    private long uploadReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.broadcastReceiver.getClass().getSimpleName().equals("UploadFailedReceiver")).count();
    }
}
