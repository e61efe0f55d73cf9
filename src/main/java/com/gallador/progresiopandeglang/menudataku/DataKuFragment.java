/*
 * Builds a two-tab pager of report lists, a sent tab and a saved tab, each an AlbumsFragment that
 * reports its counts back to this fragment as listener. The saved tab's badge starts from the
 * draft count read from the database, and the sent tab's badge starts from 0. Later counts from
 * the child fragments arrive through jumlahLaporan and are passed to the adapter. Tab views are
 * custom layouts rebuilt on each page change so that the selected one is highlighted.
 */
package com.gallador.progresiopandeglang.menudataku;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menulistactivity.AlbumsFragment;
import com.gallador.progresiopandeglang.menulistactivity.AlbumsListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class DataKuFragment extends Fragment implements AlbumsListener {

    /**
     * This field is static, so the last listener given to newInstance is shared by every instance
     * of this fragment.
     */
    private static AlbumsListener albumsListener;
    private TabLayout tabDataku;
    private ViewPager viewPagerDataku;
    private int currentPosition = 0;
    private TabAdapterDataku tabAdapterDataku;
    private ActivityContract mDbhelperActivity;
    SQLiteDatabase db;
    private ArrayList<Integer> badgeCount;

    private int[] tabIcons = {
            R.drawable.ic_send,//0
            R.drawable.ic_draft // 1
    };


    public static DataKuFragment newInstance(AlbumsListener alListener) {
        DataKuFragment dataKuFragment = new DataKuFragment();
        albumsListener = alListener;
        return dataKuFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dataku_fragment_layout, container, false);

        // Opens the shared database helper with every registered contract. The draft count is
        // queried from it twice, once for the log and once for the badge.
        db = DatabaseHelper.getInstance(getContext().getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        mDbhelperActivity = new ActivityContract();
        badgeCount = new ArrayList<>();
        Log.d("cekkk", "isi terkirimmmm " + mDbhelperActivity.getActivityIsDraft(db));
        // Index 0 and index 1 must match the order of the addFragment calls below, since badges
        // are looked up by tab position.
        badgeCount.add(0);
        badgeCount.add(mDbhelperActivity.getActivityIsDraft(db));

        tabDataku = (TabLayout) v.findViewById(R.id.tabDataku);
        viewPagerDataku = (ViewPager) v.findViewById(R.id.viewPagerDataku);

        tabAdapterDataku = new TabAdapterDataku(getChildFragmentManager());
        tabAdapterDataku.addFragment(AlbumsFragment.newInstance(this, true, AlbumsFragment.TERKIRIM), "TERKIRIM", R.drawable.ic_send, getContext(), badgeCount.get(0));
        tabAdapterDataku.addFragment(AlbumsFragment.newInstance(this, true, AlbumsFragment.TERSIMPAN), "TERSIMPAN", R.drawable.ic_draft, getContext(), badgeCount.get(1));
        viewPagerDataku.setAdapter(tabAdapterDataku);
        tabDataku.setupWithViewPager(viewPagerDataku);

        // Custom tab views can only be set after setupWithViewPager has created the tabs. Tab 0 is
        // highlighted first to match the pager's start page.
        highLightCurrentTab(0);

        viewPagerDataku.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                highLightCurrentTab(i);
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return v;
    }

    /**
     * Gives every tab a plain view, then swaps the chosen tab for the highlighted view; setting
     * null first drops the old custom view. Because the selected view is inflated last, the
     * adapter's badge text view ends up pointing at the selected tab.
     */
    private void highLightCurrentTab(int i) {
        for (int j = 0; j < tabDataku.getTabCount(); j++) {
            TabLayout.Tab tab = tabDataku.getTabAt(j);
            tab.setCustomView(null);
            tab.setCustomView(tabAdapterDataku.getTabView(j));
        }
        final TabLayout.Tab tab = tabDataku.getTabAt(i);
        tab.setCustomView(null);
        tab.setCustomView(tabAdapterDataku.getSelectedTabView(i));
    }

    @Override
    public void jumlahLaporan(int jumlahSemuaLaporanTerkirim, int jumlahSemuaLaporanTersimpan) {
        Log.d("yosh", "jumlahSemuaLaporanTerkirim datakufragment " + jumlahSemuaLaporanTersimpan);
        // Builds a fresh list ordered sent then saved, shadowing the field. Only the current tab's
        // badge is redrawn at once; for example, counts 4 and 2 with tab 1 selected show 2 on the
        // saved tab.
        ArrayList<Integer> badgeCount = new ArrayList<>();
        badgeCount.add(jumlahSemuaLaporanTerkirim);
        badgeCount.add(jumlahSemuaLaporanTersimpan);
        tabAdapterDataku.updateBadgeCount(badgeCount, currentPosition);
    }
}
