/*
 * Backs the pager with fragments held in parallel lists of fragment, title, icon and badge count,
 * all indexed by tab position in the order addFragment was called. Custom tab views are inflated
 * on demand, either plain or highlighted. The adapter remembers the badge text view of whichever
 * view was inflated last, and that is the view updateBadgeCount writes to.
 */
package com.gallador.progresiopandeglang.menudataku;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.List;

public class TabAdapterDataku extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();
    private final List<Integer> mFragmentIconList = new ArrayList<>();
    /**
     * Overwritten by each addFragment call; the last context given is used for inflating views and
     * resolving colours.
     */
    private Context context;
    private List<Integer> bageCountList = new ArrayList<>();
    /**
     * Reassigned on every tab view inflation and null until the first one, so updateBadgeCount
     * requires a tab view to have been built first.
     */
    private TextView tvInfoLaporan;

    public TabAdapterDataku(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    public void addFragment(Fragment fragment, String title, int drawableId, Context mContext, int countBadge) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
        mFragmentIconList.add(drawableId);
        bageCountList.add(countBadge);
        context = mContext;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Tabs use custom views, so no page title is shown
        return null;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.customtab_layout, null);
        TextView tabTextView = (TextView) view.findViewById(R.id.tabTextView);
        tabTextView.setText(fragmentTitleList.get(position));
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageResource(mFragmentIconList.get(position));

        tvInfoLaporan = (TextView) view.findViewById(R.id.tvJumlahLaporan);
        tvInfoLaporan.setText(bageCountList.get(position).toString());

        return view;
    }

    // Updates the badge of the most recently inflated tab view
    public void updateBadgeCount(List<Integer> badgeCount, int position) {
        // The list is replaced by reference, and other tabs show the new counts only when their
        // views are next inflated.
        bageCountList = badgeCount;
        tvInfoLaporan.setText(bageCountList.get(position).toString());
    }

    public View getSelectedTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.customtab_layout, null);
        TextView tabTextView = (TextView) view.findViewById(R.id.tabTextView);
        tabTextView.setText(fragmentTitleList.get(position));
        // The size is in scaled pixels, the unit TextView.setTextSize(float) uses.
        tabTextView.setTextSize(10);
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.main));
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageResource(mFragmentIconList.get(position));
        // SRC_ATOP tints only the icon's opaque pixels with the main colour, keeping its shape.
        icon.setColorFilter(ContextCompat.getColor(context, R.color.main), PorterDuff.Mode.SRC_ATOP);
        tvInfoLaporan = (TextView) view.findViewById(R.id.tvJumlahLaporan);
        tvInfoLaporan.setText(bageCountList.get(position).toString());
        return view;
    }
}
