package com.gallador.progresiopandeglang.menudetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.StandIn;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.CommentActivityKey;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.isas.module.getmedia.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends ReportFixture {

    private int serverComments() throws Exception {
        return post("/activity/getcomments/" + ID + "/0", "").split("\"comment_date\"").length - 1;
    }

    private void send(DetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.edittext_comment)).setText(text);
        detail.findViewById(R.id.button_send_comment).performClick();
    }

    @Test
    public void commentsLoadAndNewOnesAreSentWithAndWithoutAPhoto() throws Exception {
        post("/comment/savedata", "data=" + URLEncoder.encode("{\"id_act\":\"" + ID + "\",\"username\":\"warga\",\"comment\":\"Sudah dicek\",\"comment_date\":\"1700000100\"}", "UTF-8"));
        DetailActivity detail = openDetail().get();
        detail.findViewById(R.id.viewShowComment).performClick();
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(detail.findViewById(R.id.layout_comment_activity));
        StandIn.await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView list = detail.findViewById(R.id.listKomentarUser);
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        send(detail, "Mohon segera");
        StandIn.await(() -> serverComments() == 2 && !db.rawQuery("select 1 from comment_activity where comment_status = '1' and comment_content = ?", new String[]{"Mohon segera"}).isAfterLast());
        assertEquals(2, list.getAdapter().getItemCount());

        Thread.sleep(1100); // a user's comments are told apart by their second
        ShadowLooper.idleMainLooper();
        File photo = new File(app.getCacheDir(), "jalan.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        detail.findViewById(R.id.button_comment_photo).performClick();
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(photo.getPath()));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("fromGalery", true).putParcelableArrayListExtra("images", images));
        send(detail, "Ini fotonya");
        StandIn.await(() -> serverComments() == 3 && post("/activity/getcomments/" + ID + "/0", "").contains("upload/evidence_photo/"));
        Cursor evidence = db.rawQuery("select c.comment_picture from comment_activity c join comment_evidence e on e.id_comment = c.id_comment", null);
        StandIn.await(() -> evidence.requery() && evidence.moveToFirst());
        assertTrue(evidence.getString(0).startsWith("upload/evidence_photo/"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCommentIsRefusedAPushedOneShowsAndOneTheServerMissesShowsFailed() throws Exception {
        DetailActivity detail = openDetail().get();
        send(detail, "");
        assertEquals(app.getString(R.string.enter_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverComments());

        new CommentActivityContract().insert(db, "9", ID, "Dari notifikasi", "", "budi", "1700000300", "1", "0", "0", "", "Budi");
        app.sendBroadcast(new Intent(CommentActivityKey.RECEIVER_COMMENT_UPDATE)); // as the messaging service does
        ShadowLooper.idleMainLooper();
        RecyclerView list = detail.findViewById(R.id.listKomentarUser);
        assertEquals(1, list.getAdapter().getItemCount());

        screen.server.stop();
        send(detail, "Tidak terkirim");
        StandIn.await(() -> list.getChildCount() == 2
                && ((TextView) list.getChildAt(1).findViewById(R.id.textview_comment_activity_status)).getText().toString().equals("Failed"));

        Harness.pointAtAFailingServer(); // one that answers with an error page
        Thread.sleep(1100); // a user's comments are told apart by their second
        send(detail, "Halaman galat");
        StandIn.await(() -> !db.rawQuery("select 1 from comment_activity where comment_status = '2' and comment_content = ?", new String[]{"Halaman galat"}).isAfterLast());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
