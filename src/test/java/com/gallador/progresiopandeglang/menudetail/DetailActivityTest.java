package com.gallador.progresiopandeglang.menudetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.Harness;
import com.gallador.progresiopandeglang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends ReportFixture {

    @Test
    public void listOpensTheReportMarksItSeenAndTakesAVote() throws Exception {
        DetailActivity detail = openDetail().get();
        assertEquals("Jalan rusak", ((TextView) detail.findViewById(R.id.edittext_caption)).getText().toString());
        assertEquals("d", ((TextView) detail.findViewById(R.id.edittext_description)).getText().toString());
        assertEquals("Infrastruktur", ((TextView) detail.findViewById(R.id.textViewBidang)).getText().toString());
        assertEquals("Jalan Rusak", ((TextView) detail.findViewById(R.id.textViewSubBidang)).getText().toString());
        assertEquals("Status: Belum Diverifikasi", ((TextView) detail.findViewById(R.id.btn_status_history)).getText().toString());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_detail_photo)).getAdapter().getCount());
        StandIn.await(() -> post("/mobile/getactivity", "by_id_act=" + ID).contains("\"total_view\":1"));

        detail.findViewById(R.id.viewShowLike).performClick();
        TextView likes = detail.findViewById(R.id.tv_total_like);
        StandIn.await(() -> likes.getText().toString().startsWith("1 "));
        assertTrue(post("/mobile/getactivity", "by_id_act=" + ID).contains("\"total_vote\":1"));
    }

    @Test
    public void theMapAndNotificationsOpenItByIdAloneAndASecondVoteIsNotCounted() throws Exception {
        Intent byId = new Intent("com.gallador.DETAIL").putExtra("id_activity", ID);
        assertEquals(DetailActivity.class.getName(), app.getPackageManager().resolveActivity(byId, 0).activityInfo.name);
        Robolectric.buildActivity(DetailActivity.class, new Intent(byId).putExtra("id_activity", "act-2").setClass(app, DetailActivity.class)).setup(); // not stored here
        idle();
        listIntent(); // the list stored the report
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, byId.setClass(app, DetailActivity.class)).setup().get();
        assertEquals("Status: Belum Diverifikasi", ((TextView) detail.findViewById(R.id.btn_status_history)).getText().toString());

        TextView likes = detail.findViewById(R.id.tv_total_like);
        detail.findViewById(R.id.viewShowLike).performClick();
        StandIn.await(() -> likes.getText().toString().startsWith("1 "));
        detail.findViewById(R.id.viewShowLike).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(likes.getText().toString().startsWith("1 "));
    }

    @Test
    public void aVoteAnsweredAfterTheDetailIsLeftIsDropped() throws Exception {
        ActivityController<DetailActivity> detail = openDetail();
        detail.get().findViewById(R.id.viewShowLike).performClick();
        detail.pause().stop().destroy(); // the user goes back before the answer
        StandIn.await(() -> post("/mobile/getactivity", "by_id_act=" + ID).contains("\"total_vote\":1"));
        idle();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void serverErrorsOnItsCallsLeaveTheDetailOpen() throws Exception {
        Intent fromList = listIntent();
        Harness.pointAtAFailingServer();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, fromList).setup().get();
        detail.findViewById(R.id.viewShowLike).performClick();
        idle();
        assertFalse(detail.isFinishing());
    }
}
