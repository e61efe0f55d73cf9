package com.gallador.progresiopandeglang.menulistactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.SearchLaporanActivity;
import com.gallador.progresiopandeglang.common.customperiod.FragmentBaseFilterPeriodTime;
import com.gallador.progresiopandeglang.common.customperiod.FragmentCustomDatetimeView;
import com.gallador.progresiopandeglang.common.customperiod.FragmentFilterPeriodTime;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;

/** Searching reports by period: from the list's menu, through the period dialog, back to the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchByPeriodTest {
    private MainScreen app;
    private AlbumsFragment list;
    private ShadowActivity.IntentForResult request;

    @Before
    public void start() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner's own selection fires no listener, as on a device
        app = new MainScreen();
        app.report("old", "Laporan lama", "2020-01-01 08:00:00", "2");
        app.report("new", "Laporan baru", "", "2");
        app.logIn();
        list = (AlbumsFragment) app.open(R.id.nav_list);
        StandIn.await(() -> grid().getCount() == 2);
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private GridView grid() {
        return ((PullToRefreshGridView) list.getView().findViewById(R.id.gridViewContainer)).getRefreshableView();
    }

    private SearchLaporanActivity openSearch() {
        shadowOf(app.main).clickMenuItem(R.id.menu_search_activity);
        request = shadowOf(app.main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(SearchLaporanActivity.class, request.intent).setup().get();
    }

    /** Picks one end of the period in the dialog: its icon, then the date on the picker page. */
    private void pick(FragmentFilterPeriodTime dialog, int end, String date) throws Exception {
        Fragment summary = dialog.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentBaseFilterPeriodTime).findFirst().get();
        ((ViewGroup) summary.getView().findViewById(end == 0 ? R.id.ll_start : R.id.ll_end)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentCustomDatetimeView picker = (FragmentCustomDatetimeView) dialog.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCustomDatetimeView).findFirst().get();
        picker.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime());
        picker.getView().findViewById(R.id.btn_getTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(SearchLaporanActivity search) {
        search.findViewById(R.id.buttonCari).performClick();
        shadowOf(app.main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void periodPickedInTheDialogFiltersTheList() throws Exception {
        SearchLaporanActivity search = openSearch();
        search.findViewById(R.id.tvPilihTanggallaporan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentFilterPeriodTime dialog = (FragmentFilterPeriodTime) search.getSupportFragmentManager().findFragmentByTag("periode");
        pick(dialog, 0, "2019-12-31");
        pick(dialog, 1, "2020-01-02");
        Fragment summary = dialog.getChildFragmentManager().getFragments().get(0);
        summary.getView().findViewById(R.id.btn_getTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2019-12-31", ((TextView) search.findViewById(R.id.firstDate)).getText().toString());
        assertEquals("2020-01-02", ((TextView) search.findViewById(R.id.enddate)).getText().toString());

        search(search);
        StandIn.await(() -> grid().getCount() == 1);
        Cursor c = ((CursorAdapter) grid().getAdapter()).getCursor();
        c.moveToFirst();
        assertEquals("Laporan lama", c.getString(c.getColumnIndex("caption_activity")));
    }

    @Test
    public void backAfterASearchReopensItWithItsKeywordAndTheListShowsAllAgain() throws Exception {
        SearchLaporanActivity search = openSearch();
        ((EditText) search.findViewById(R.id.editTextKeyword)).setText("baru");
        search(search);
        StandIn.await(() -> grid().getCount() == 1);

        app.main.onBackPressed();
        Intent again = shadowOf(app.main).getNextStartedActivityForResult().intent;
        SearchLaporanActivity reopened = Robolectric.buildActivity(SearchLaporanActivity.class, again).setup().get();
        assertEquals("baru", ((EditText) reopened.findViewById(R.id.editTextKeyword)).getText().toString());
        StandIn.await(() -> grid().getCount() == 2);
    }

    @Test
    public void cancelKeepsTheDatesAndTheEndCannotBeBeforeTheStart() throws Exception {
        SearchLaporanActivity search = openSearch();
        search.findViewById(R.id.tvPilihTanggallaporan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentFilterPeriodTime dialog = (FragmentFilterPeriodTime) search.getSupportFragmentManager().findFragmentByTag("periode");
        pick(dialog, 0, "2020-01-01");
        FragmentCustomDatetimeView picker = (FragmentCustomDatetimeView) dialog.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCustomDatetimeView).findFirst().get();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-01").getTime(), picker.getCalendarView().getMinDate());

        Fragment summary = dialog.getChildFragmentManager().getFragments().get(0);
        summary.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, search.getSupportFragmentManager().findFragmentByTag("periode"));
        assertEquals(search.getString(R.string.label_date_start), ((TextView) search.findViewById(R.id.firstDate)).getText().toString());
    }
}
