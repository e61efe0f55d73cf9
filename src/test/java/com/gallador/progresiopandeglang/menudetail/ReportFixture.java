package com.gallador.progresiopandeglang.menudetail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;

import com.gallador.StandIn;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The program started after log-in (MainScreen) with one report of the user's on the server
 * stand-in; {@link #openDetail} opens it from the report list as the user does.
 */
public abstract class ReportFixture {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected MainScreen screen;
    protected SQLiteDatabase db;
    protected String nomorLaporan;
    protected static final String ID = "act-1";
    private Intent listIntent;

    @Before
    public void logInWithAReport() throws Exception {
        // the status history's Room database and repository would outlive this test's application
        for (String[] single : new String[][]{{"com.gallador.api.room.DB", "INSTANCE"},
                {"com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatusRepository", "instance"}}) {
            Field field = Class.forName(single[0]).getDeclaredField(single[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        screen = new MainScreen();
        screen.report(ID, "Jalan rusak", "", "2");
        screen.logIn();
        db = MainScreen.db();
    }

    @After
    public void stopServer() throws Exception {
        screen.close();
    }

    /** The intent the report list opens the detail with when its row is tapped. */
    protected Intent listIntent() throws Exception {
        if (listIntent == null) {
            screen.open(R.id.nav_list);
            GridView grid = ((PullToRefreshGridView) screen.main.findViewById(R.id.gridViewContainer)).getRefreshableView();
            StandIn.await(() -> grid.getCount() == 1);
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.view_overlay_list_select).performClick();
            listIntent = shadowOf(screen.main).getNextStartedActivityForResult().intent;
            nomorLaporan = listIntent.getStringExtra("nomor_laporan");
        }
        return new Intent(listIntent);
    }

    protected ActivityController<DetailActivity> openDetail() throws Exception {
        return Robolectric.buildActivity(DetailActivity.class, listIntent()).setup();
    }

    protected String post(String path, String form) throws Exception {
        return screen.post(path, form);
    }
}
