package com.gallador.progresiopandeglang.menudetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.DetailEvidenceActivity;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.ImageFragmentPagerAdapter;
import com.gallador.progresiopandeglang.preview.PreviewMediaOnlyActivity;
import com.gallador.progresiopandeglang.preview.PreviewPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest extends ReportFixture {

    @Test
    public void aReportPictureOpensFullScreenAndItsCaptionComesBack() throws Exception {
        post("/photo/savedata", "id_act=" + ID + "&id=p2&path=upload/activity_photo/2.jpg"); // an uploaded report photo
        DetailActivity detail = openDetail().get();
        ViewPager pager = detail.findViewById(R.id.vp_detail_photo);
        ImageFragmentPagerAdapter pictures = (ImageFragmentPagerAdapter) pager.getAdapter();
        int uploaded = pictures.getItem(0).get("path_photo").contains("activity_photo") ? 0 : 1;
        ((View) pictures.instantiateItem(pager, uploaded)).findViewById(R.id.view_overlay_list_select).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivityForResult().intent;
        PreviewPhotoActivity photo = Robolectric.buildActivity(PreviewPhotoActivity.class, preview).setup().get();
        assertEquals(2, ((ViewPager) photo.findViewById(R.id.slider_image_url_detail)).getAdapter().getCount());

        photo.findViewById(R.id.button_save_draft).performClick();
        assertEquals("Please fill caption and description", ShadowToast.getTextOfLatestToast());
        ((EditText) photo.findViewById(R.id.edittext_caption)).setText("Lubang");
        ((EditText) photo.findViewById(R.id.edittext_description)).setText("Dekat sekolah");
        photo.findViewById(R.id.button_save_draft).performClick();
        assertTrue(photo.isFinishing());
        shadowOf(detail).receiveResult(preview, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        assertEquals("Lubang", pictures.getItem(uploaded).get("caption_photo"));
    }

    @Test
    public void evidenceMediaOpensFullScreen() throws Exception {
        String[] comment = {"id_comment", "c1", "id_activity", ID, "comment_content", "Bukti", "comment_picture", "upload/evidence_photo/1.jpg",
                "comment_creator", "warga", "comment_timestamp", "1700000200", "comment_status", "1", "comment_is_evidence", "1"};
        ContentValues row = new ContentValues();
        for (int i = 0; i < comment.length; i += 2) {
            row.put(comment[i], comment[i + 1]);
        }
        db.insert("comment_activity", null, row);
        db.execSQL("insert into comment_evidence (id_evidence, id_comment, path, thumb, type) values ('e1', 'c1', ?, ?, '1')",
                new Object[]{"upload/evidence_photo/1.jpg", "upload/evidence_photo/1.jpg"});
        DetailActivity detail = openDetail().get();
        detail.findViewById(R.id.viewShowComment).performClick();
        RecyclerView list = detail.findViewById(R.id.listKomentarUser);
        StandIn.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        DetailEvidenceActivity evidence = Robolectric.buildActivity(DetailEvidenceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((ViewGroup) ((ViewGroup) evidence.findViewById(R.id.myGallery)).getChildAt(0)).getChildAt(0).findViewById(R.id.view_overlay_list_select).performClick();
        Intent media = shadowOf(evidence).getNextStartedActivity();
        assertEquals("PHOTO", media.getStringExtra("type"));
        PreviewMediaOnlyActivity preview = Robolectric.buildActivity(PreviewMediaOnlyActivity.class, media).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.image_preview_media).getVisibility());
    }
}
