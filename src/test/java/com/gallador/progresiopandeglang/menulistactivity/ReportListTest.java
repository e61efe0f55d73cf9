package com.gallador.progresiopandeglang.menulistactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menudetail.DetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The report list, from the program's start after log-in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest {
    private MainScreen app;
    private AlbumsFragment list;

    @Before
    public void start() throws Exception {
        app = new MainScreen();
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private void openList(int reports) throws Exception {
        app.logIn();
        list = (AlbumsFragment) app.open(R.id.nav_list);
        StandIn.await(() -> grid().getCount() == reports);
    }

    private GridView grid() {
        return ((PullToRefreshGridView) list.getView().findViewById(R.id.gridViewContainer)).getRefreshableView();
    }

    private String title(int row) {
        Cursor c = ((CursorAdapter) grid().getAdapter()).getCursor();
        c.moveToPosition(row);
        return c.getString(c.getColumnIndex("caption_activity"));
    }

    private void pullDown() {
        View pull = list.getView().findViewById(R.id.gridViewContainer);
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 310}, {MotionEvent.ACTION_UP, 310}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void showsTheServersReportsAndOpensOne() throws Exception {
        app.report("r1", "Jalan rusak", "", "2");
        openList(1);
        View row = grid().getAdapter().getView(0, null, grid());
        assertEquals("Jalan rusak", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals(1, DatabaseUtils.queryNumEntries(MainScreen.db(), "activity"));

        row.findViewById(R.id.view_overlay_list_select).performClick();
        Intent detail = shadowOf(app.main).getNextStartedActivityForResult().intent;
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", detail.getStringExtra("id_activity"));
    }

    @Test
    public void pullDownBringsNewReports() throws Exception {
        app.report("r1", "Jalan rusak", "", "2");
        openList(1);
        app.report("r2", "Sampah menumpuk", "", "5");
        pullDown();
        StandIn.await(() -> grid().getCount() == 2);
        assertEquals("Sampah menumpuk", title(0));
    }

    @Test
    public void filtersByDate() throws Exception {
        app.report("old", "Laporan lama", "2020-01-01 08:00:00", "2");
        app.report("new", "Laporan baru", "", "2");
        openList(2);
        shadowOf(app.main).clickMenuItem(R.id.menu_filter_date);
        ListView dates = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_date);
        dates.getAdapter().getView(1, null, dates).performClick(); // "today"
        StandIn.await(() -> grid().getCount() == 1);
        assertEquals("Laporan baru", title(0));
    }

    @Test
    public void filtersByCategoryFromTheSyncedCategories() throws Exception {
        app.report("r1", "Jalan rusak", "", "2");
        app.report("r2", "Sampah menumpuk", "", "5");
        openList(2);
        app.main.getSupportActionBar().getCustomView().findViewById(R.id.tvFilterCategory).performClick();
        GridView categories = ShadowDialog.getLatestDialog().findViewById(R.id.gridview_category);
        assertEquals(9, categories.getCount()); // "All" and the eight categories the start stored, each once
        for (int i = 0; i < categories.getCount(); i++) {
            if ("Lingkungan".equals(((List<?>) categories.getItemAtPosition(i)).get(1))) {
                categories.performItemClick(null, i, i);
            }
        }
        StandIn.await(() -> grid().getCount() == 1);
        assertEquals("Sampah menumpuk", title(0));
    }

    @Test
    public void serverDownKeepsTheStoredReports() throws Exception {
        app.report("r1", "Jalan rusak", "", "2");
        openList(1);
        app.server.stop();
        pullDown();
        View spinner = ((ViewGroup) list.getView().findViewById(R.id.gridViewContainer)).getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        StandIn.await(() -> spinner.getVisibility() == View.GONE);
        assertEquals(1, DatabaseUtils.queryNumEntries(MainScreen.db(), "activity"));
        assertEquals("Jalan rusak", title(0));
    }

    @Test
    public void aCustomDateRangeWithoutDatesIsRefused() throws Exception {
        app.report("r1", "Jalan rusak", "", "2");
        openList(1);
        shadowOf(app.main).clickMenuItem(R.id.menu_filter_date);
        ListView dates = ShadowDialog.getLatestDialog().findViewById(R.id.list_view_date);
        dates.getAdapter().getView(6, null, dates).performClick(); // "choose a range"
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(app.main.getString(R.string.ask_to_input_date), ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid().getCount());
    }
}
