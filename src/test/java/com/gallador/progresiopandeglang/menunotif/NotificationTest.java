package com.gallador.progresiopandeglang.menunotif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallador.StandIn;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.NotificationContract;
import com.gallador.db.model.Comment;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menudetail.DetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notifications: what push messages and comment syncs stored, listed, refreshed and opened. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private MainScreen app;

    @Before
    public void start() throws Exception {
        app = new MainScreen();
        app.report("mine", "Jalan rusak", "", "2");
        app.report("theirs", "Sampah", "", "5", "budi", "-6.3");
        app.logIn();
        StandIn.await(() -> DatabaseUtils.queryNumEntries(MainScreen.db(), "activity", "id_activity='mine'", null) == 1);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        // stored as the push service stores a response and the comment sync stores comments
        new NotificationContract().insert(MainScreen.db(), "n1", "mine", "Sedang ditangani", "dinas", now, "0");
        new CommentActivityContract().insert(MainScreen.db(), "c1", "mine", "Segera diperbaiki", "", "budi", now, "1", "0", "0", "", "Budi");
        new CommentActivityContract().insert(MainScreen.db(), "c2", "theirs", "Saya juga", "", "warga", now + "1", "1", "0", "0", "", "Warga");
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    @Test
    public void listsOthersResponsesToMyReportsRefreshesAndOpensOne() throws Exception {
        NotificationFragment notif = (NotificationFragment) app.open(R.id.nav_notification);
        ListView list = notif.getView().findViewById(R.id.notif_container);
        assertEquals(2, list.getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.notif_text);
        assertEquals("dinas response on Jalan rusak ''Sedang ditangani''", first.getText().toString());

        // refreshing brings the reports I commented on that are not stored yet
        ((SwipeRefreshLayout) notif.getView().findViewById(R.id.swipeRefreshLayoutNotification)).setRefreshing(true);
        notif.onRefresh();
        StandIn.await(() -> DatabaseUtils.queryNumEntries(MainScreen.db(), "activity", "id_activity='theirs'", null) == 1);

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(app.main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("mine", detail.getStringExtra("id_activity"));
        Comment opened = new NotificationContract().getListNotif(MainScreen.db()).get(0);
        assertTrue(opened.isRead());
    }
}
