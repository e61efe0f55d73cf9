package com.gallador.progresiopandeglang.menudetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.darsh.multipleimageselect.models.Image;
import com.gallador.StandIn;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.SendProgressActivity;
import com.gallador.progresiopandeglang.ShowDetailProgressActivity;
import com.gallador.progresiopandeglang.ShowInProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest extends ReportFixture {

    private View progressTab(DetailActivity detail) {
        ((ViewPager) detail.findViewById(R.id.vp_detail)).setCurrentItem(1);
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no progress tab");
    }

    /** Picks photos in the album picker (multipleimageselect) that the screen opened. */
    private void pickPhotos(Activity screen, int count) throws Exception {
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = new File(app.getCacheDir(), "progres" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            images.add(new Image(photo.getPath()));
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", images));
    }

    @Test
    public void theMakerSendsAProgressWithAPhotoAndItIsListed() throws Exception {
        DetailActivity detail = openDetail().get();
        View progress = progressTab(detail);
        assertEquals(View.VISIBLE, progress.findViewById(R.id.ll_send_progress).getVisibility());
        progress.findViewById(R.id.img_progress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_galery_resource).performClick();
        pickPhotos(detail, 1);
        progress.findViewById(R.id.tvStatusProgress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Done).performClick();
        ((EditText) progress.findViewById(R.id.edittext_description)).setText("Sudah diperbaiki");
        progress.findViewById(R.id.bt_send).performClick();

        TextView status = detail.findViewById(R.id.tv_response_stat_act);
        StandIn.await(() -> status.getText().toString().equals(app.getString(R.string.string_lbl_done)));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(post("/activity/getdetaillaporan/" + nomorLaporan, "").contains("upload/feedback_photo/"));
        RecyclerView list = progress.findViewById(R.id.rv_show_in_progress);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        shadowOf(detail).clickMenuItem(R.id.action_show_progress);
        ShowInProgressActivity shown = Robolectric.buildActivity(ShowInProgressActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = shown.findViewById(R.id.rv_show_in_progress);
        StandIn.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        ShowDetailProgressActivity photos = Robolectric.buildActivity(ShowDetailProgressActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_preview_photo_progress)).getAdapter().getCount());
    }

    @Test
    public void aSecondDetailOpenedOnTopLeavesTheFirstOnItsOwnReport() throws Exception {
        DetailActivity first = openDetail().get();
        View progress = progressTab(first);
        screen.report("act-2", "Lampu mati", "", "2");
        Cursor stored = db.rawQuery("select * from activity where id_activity = ?", new String[]{ID});
        stored.moveToFirst();
        ContentValues second = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(stored, second);
        second.remove("_id");
        second.put("id_activity", "act-2");
        db.insert("activity", null, second); // as the list stores it
        Robolectric.buildActivity(DetailActivity.class, listIntent().putExtra("id_activity", "act-2").putExtra("nomor_laporan", "act-2")).setup();

        ((EditText) first.findViewById(R.id.edittext_comment)).setText("Untuk laporan pertama");
        first.findViewById(R.id.button_send_comment).performClick();
        StandIn.await(() -> post("/activity/getcomments/" + ID + "/0", "").contains("Untuk laporan pertama"));
        progress.findViewById(R.id.img_progress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_galery_resource).performClick();
        pickPhotos(first, 1);
        progress.findViewById(R.id.tvStatusProgress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Done).performClick();
        ((EditText) progress.findViewById(R.id.edittext_description)).setText("Sudah diperbaiki");
        progress.findViewById(R.id.bt_send).performClick();
        StandIn.await(() -> post("/activity/getdetaillaporan/" + nomorLaporan, "").contains("upload/feedback_photo/"));
    }

    @Test
    public void aProgressWithTwoPhotosReachesTheDetailItsProgressTabAndTheStatusHistory() throws Exception {
        DetailActivity detail = openDetail().get();
        View progress = progressTab(detail);
        StandIn.await(() -> progress.findViewById(R.id.textview_empty_notification).getVisibility() == View.VISIBLE);
        shadowOf(detail).clickMenuItem(R.id.action_send_progress);
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        SendProgressActivity send = Robolectric.buildActivity(SendProgressActivity.class, started).setup().get();
        send.findViewById(R.id.img_progress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_galery_resource).performClick();
        pickPhotos(send, 2);
        send.findViewById(R.id.tvStatusProgress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Done).performClick();
        ((EditText) send.findViewById(R.id.edittext_description)).setText("Selesai dengan dua foto");
        send.findViewById(R.id.bt_send).performClick();
        StandIn.await(send::isFinishing);
        shadowOf(detail).receiveResult(started, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertEquals(app.getString(R.string.string_lbl_done), ((TextView) detail.findViewById(R.id.tv_response_stat_act)).getText().toString());
        RecyclerView list = progress.findViewById(R.id.rv_show_in_progress);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.btn_status_history).performClick();
        RecyclerView history = detail.findViewById(R.id.rv_history_status);
        StandIn.await(() -> history.getChildCount() == 2);
        View change = history.getChildAt(1);
        assertEquals("Selesai", ((TextView) change.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Diubah Oleh: warga", ((TextView) change.findViewById(R.id.tv_editor)).getText().toString());
        assertEquals("Catatan: Selesai dengan dua foto", ((TextView) change.findViewById(R.id.tv_notes)).getText().toString());
    }

    @Test
    public void doneNeedsAPhotoOnTheProgressScreenAndOthersSeeNoSendPanel() throws Exception {
        DetailActivity detail = openDetail().get();
        shadowOf(detail).clickMenuItem(R.id.action_send_progress);
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        SendProgressActivity send = Robolectric.buildActivity(SendProgressActivity.class, started).setup().get();
        send.findViewById(R.id.tvStatusProgress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Done).performClick();
        ((EditText) send.findViewById(R.id.edittext_description)).setText("Selesai tanpa foto");
        send.findViewById(R.id.bt_send).performClick();
        assertEquals(app.getString(R.string.enter_comment), ShadowToast.getTextOfLatestToast());

        send.findViewById(R.id.tvStatusProgress).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_InProgress).performClick();
        ((EditText) send.findViewById(R.id.edittext_description)).setText("Sedang dikerjakan");
        send.findViewById(R.id.bt_send).performClick();
        StandIn.await(send::isFinishing);
        shadowOf(detail).receiveResult(started, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertEquals(app.getString(R.string.string_lbl_in_progress), ((TextView) detail.findViewById(R.id.tv_response_stat_act)).getText().toString());

        // each row of the progress list shows its own update
        post("/feedback/savedata", "nomor_laporan=" + nomorLaporan + "&comment=Hampir+selesai&claim=1");
        shadowOf(detail).clickMenuItem(R.id.action_show_progress);
        ShowInProgressActivity shown = Robolectric.buildActivity(ShowInProgressActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = shown.findViewById(R.id.rv_show_in_progress);
        StandIn.await(() -> rows.getChildCount() == 2);
        assertEquals("Hampir selesai", ((TextView) rows.getChildAt(0).findViewById(R.id.tvComment)).getText().toString());
        assertEquals("Sedang dikerjakan", ((TextView) rows.getChildAt(1).findViewById(R.id.tvComment)).getText().toString());

        Intent other = listIntent().putExtra("activityMaker", "Budi");
        DetailActivity othersDetail = Robolectric.buildActivity(DetailActivity.class, other).setup().get();
        assertEquals(View.GONE, progressTab(othersDetail).findViewById(R.id.ll_send_progress).getVisibility());
    }
}
