package com.gallador.progresiopandeglang.menudetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.AddEvidenceActivity;
import com.gallador.progresiopandeglang.DetailEvidenceActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.ui.Image;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class EvidenceTest extends ReportFixture {

    private AddEvidenceActivity addEvidence(DetailActivity detail) {
        detail.findViewById(R.id.viewShowComment).performClick();
        detail.findViewById(R.id.button_add_evidence).performClick();
        return Robolectric.buildActivity(AddEvidenceActivity.class, shadowOf(detail).peekNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void evidenceIsAddedToACommentAndViewedFromIt() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        new File(Image.DIR_CONTENT).mkdirs();
        DetailActivity detail = openDetail().get();
        AddEvidenceActivity add = addEvidence(detail);
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;

        add.findViewById(R.id.buttonAddPhoto).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme()); // a file address would be refused from Android 7
        try (FileOutputStream out = new FileOutputStream(new File(Image.DIR_CONTENT, output.getLastPathSegment()))) { // the file it names
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
        ((EditText) add.findViewById(R.id.edittext_comment_evidence)).setText("Bukti perbaikan");
        Spinner status = add.findViewById(R.id.spinner_comment_status);
        StandIn.await(() -> status.getCount() == 2);
        status.setSelection(1);
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.button_submit_evidence).performClick();
        StandIn.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(post("/activity/getcomments/" + ID + "/0", "").contains("\"status\":\"Bukti Penanganan\""));

        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView list = detail.findViewById(R.id.listKomentarUser);
        StandIn.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        DetailEvidenceActivity evidence = Robolectric.buildActivity(DetailEvidenceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Bukti perbaikan", ((TextView) evidence.findViewById(R.id.textview_comment_evidence)).getText().toString());
        assertEquals("Bukti Penanganan", ((TextView) evidence.findViewById(R.id.textview_comment_status)).getText().toString());
        assertEquals(1, ((ViewGroup) ((ViewGroup) evidence.findViewById(R.id.myGallery)).getChildAt(0)).getChildCount());
    }

    @Test
    public void evidenceOnACommentFromTheServerIsViewed() throws Exception {
        String comment = post("/comment/savedata", "data=" + URLEncoder.encode("{\"id_act\":\"" + ID + "\",\"username\":\"warga\",\"comment\":\"Bukti dari server\"}", "UTF-8"));
        post("/evidence/savedata/photo", "comment_id=" + new JSONObject(comment).getString("comment_id") + "&media_path=upload/category/1.png");
        DetailActivity detail = openDetail().get();
        detail.findViewById(R.id.viewShowComment).performClick();
        RecyclerView list = detail.findViewById(R.id.listKomentarUser);
        StandIn.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        DetailEvidenceActivity evidence = Robolectric.buildActivity(DetailEvidenceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewGroup) ((ViewGroup) evidence.findViewById(R.id.myGallery)).getChildAt(0)).getChildCount());
    }

    @Test
    public void evidenceNeedsACommentAndMedia() throws Exception {
        AddEvidenceActivity add = addEvidence(openDetail().get());
        add.findViewById(R.id.button_submit_evidence).performClick();
        assertEquals("Please add comment. Please add media. ", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edittext_comment_evidence)).setText("Tanpa media");
        add.findViewById(R.id.button_submit_evidence).performClick();
        assertEquals("Please add media. ", ShadowToast.getTextOfLatestToast());
    }
}
