package com.gallador.progresiopandeglang.menudataku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gallador.StandIn;
import com.gallador.db.contract.ActivityContract;
import com.gallador.progresiopandeglang.MainScreen;
import com.gallador.progresiopandeglang.R;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My data (my sent and saved reports, with their counts) and About, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class MyDataAndAboutTest {
    private MainScreen app;

    @Before
    public void start() throws Exception {
        app = new MainScreen();
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private static GridView grid(Fragment tab) {
        return ((PullToRefreshGridView) tab.getView().findViewById(R.id.gridViewContainer)).getRefreshableView();
    }

    @Test
    public void myDataShowsMySentReportsAndMyDraftsWithTheirCounts() throws Exception {
        app.report("mine", "Jalan rusak", "", "2");
        app.report("theirs", "Sampah", "", "5", "budi", "-6.3");
        app.logIn();
        // a draft, as the add screen keeps one
        new ActivityContract().insert(MainScreen.db(), "draft1", "2", "", "Draf saya", "d", "warga", "1700000000",
                "-6.3", "106.1", "Pandeglang", "0", "1", "1", "", "", "", null, "", "", "", "Infrastruktur", "1");
        DataKuFragment mine = (DataKuFragment) app.open(R.id.nav_dataku);
        ViewPager pager = mine.getView().findViewById(R.id.viewPagerDataku);
        Fragment sent = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        Fragment saved = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        StandIn.await(() -> grid(sent).getCount() == 1 && grid(saved).getCount() == 1);
        TabLayout tabs = mine.getView().findViewById(R.id.tabDataku);
        assertEquals("TERKIRIM", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tabTextView)).getText().toString());
        StandIn.await(() -> "1".equals(((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvJumlahLaporan)).getText().toString()));
    }

    @Test
    public void aboutShowsTheTermsAndOpensThePrivacyPolicy() throws Exception {
        app.logIn();
        Fragment about = app.open(R.id.nav_about);
        assertTrue(((TextView) about.getView().findViewById(R.id.tv_Term_Service)).getText().toString().contains("Term of Service"));
        about.getView().findViewById(R.id.btn_privacy_policy).performClick();
        Intent browse = shadowOf(app.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().endsWith("/privacypolicy.php"));
    }
}
