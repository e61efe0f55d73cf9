/*
 * Supplies the survey screen's ViewPager pages and their custom tab views in one of two layouts.
 * Normally there are three tabs: fill in, saved and sent. When any search field is given, only the
 * two list tabs appear. The constructor builds all three fragments once and reuses them, and it
 * loads the sent list straight away. The adapter also listens to the input fragment, and after a
 * survey is entered, onInputSurvey reloads both lists. getItem, getPageTitle, getCount and
 * getTabView all branch on searchMode, so a tab change has to be made in each of them.
 */
package com.gallador.progresiopandeglang.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallador.mobile.inputform.view.InputFormFragment;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menusurvey.FragmentInputSurvey;
import com.gallador.progresiopandeglang.menusurvey.FragmentListSurveyTerkirim;
import com.gallador.progresiopandeglang.menusurvey.FragmentListSurveyTersimpan;

public class SurveyTabAdapter extends FragmentPagerAdapter implements FragmentInputSurvey.InputSurveyListener {

    private Context context;
    private String username;
    private String responden, lokasi, tanggal;
    /**
     * Decides the tab count and order. It is set only in the constructor, so a given adapter keeps
     * one layout for its whole life.
     */
    private boolean searchMode = false;

    /**
     * The adapter keeps these fragments for its lifetime so that getItem returns the same
     * instances and onInputSurvey can reach the two lists.
     */
    private FragmentInputSurvey fragmentInputSurvey;
    private FragmentListSurveyTersimpan fragmentListSurveyTersimpan;
    private FragmentListSurveyTerkirim fragmentListSurveyTerkirim;

    public SurveyTabAdapter(Context context, String username, String responden, String lokasi, String tanggal, String filter, FragmentManager fm, OnTabBubbleChanged onTabBubbleChanged) {
        super(fm);

        this.context = context;
        this.username = username;
        this.responden = responden;
        this.lokasi = lokasi;
        this.tanggal = tanggal;

        // Any one non-null search field is enough to switch to the two-tab layout.
        if (responden != null || lokasi != null || tanggal != null) {
            searchMode = true;
        }

        // The input fragment is created even in search mode, although no tab shows it there.
        fragmentInputSurvey = FragmentInputSurvey.newInstance(username, this);
        fragmentListSurveyTersimpan = FragmentListSurveyTersimpan.newInstance(context, username, responden, lokasi, tanggal, filter, onTabBubbleChanged, this);
        fragmentListSurveyTerkirim = FragmentListSurveyTerkirim.newInstance(context, username, responden, lokasi, tanggal, filter, onTabBubbleChanged, this);
        // Only the sent list is loaded up front. Both lists are reloaded in onInputSurvey.
        fragmentListSurveyTerkirim.loadSurvey();
    }

    @Override
    public Fragment getItem(int position) {

        // In search mode the positions shift by one, so position 0 is the saved list rather than
        // the input form. Positions outside the layout get a new InputFormFragment each call.
        if (!searchMode) {
            switch (position) {
                case 0:
                    return fragmentInputSurvey;

                case 1:
                    return fragmentListSurveyTersimpan;

                case 2:
                    return fragmentListSurveyTerkirim;

                default:
                    break;

            }
            return new InputFormFragment();
        } else {

            switch (position) {
                case 0:
                    return fragmentListSurveyTersimpan;

                case 1:
                    return fragmentListSurveyTerkirim;

                default:
                    break;

            }
            return new InputFormFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles follow the same order as getItem. Positions outside the layout fall through to
        // null.
        if (!searchMode) {
            switch (position) {
                case 0:
                    return "ISI SURVEY";

                case 1:
                    return "TERSIMPAN";

                case 2:
                    return "TERKIRIM";

                default:
                    break;

            }
        } else {

            switch (position) {
                case 0:
                    return "TERSIMPAN";

                case 1:
                    return "TERKIRIM";

                default:
                    break;

            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return searchMode ? 2 : 3;
    }

    /**
     * Builds the tab's custom view. The count bubble is hidden only on the input tab and shown on
     * every list tab.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_tab_survey, null);
        ImageView tabIcon = (ImageView) v.findViewById(R.id.tabIcon);
        TextView tabTitle = (TextView) v.findViewById(R.id.tabTitle);
        TextView tabBubble = (TextView) v.findViewById(R.id.tabBubble);


        if (!searchMode) {
            switch (position) {
                case 0:
                    tabBubble.setVisibility(View.GONE);
                    tabIcon.setImageResource(R.drawable.ic_pencil);
                    break;

                case 1:
                    tabBubble.setVisibility(View.VISIBLE);
                    tabIcon.setImageResource(R.drawable.ic_clipboard);
                    break;

                case 2:
                    tabBubble.setVisibility(View.VISIBLE);
                    tabIcon.setImageResource(R.drawable.ic_clipboard);
                    break;

                default:
                    break;

            }
        } else {
            switch (position) {
                case 0:
                    tabBubble.setVisibility(View.VISIBLE);
                    tabIcon.setImageResource(R.drawable.ic_clipboard);
                    break;

                case 1:
                    tabBubble.setVisibility(View.VISIBLE);
                    tabIcon.setImageResource(R.drawable.ic_clipboard);
                    break;

                default:
                    break;

            }
        }

        tabTitle.setText(getPageTitle(position));
        // Only position 0 gets the primary tint, whichever layout is active.
        if (position == 0) {
            tabIcon.setColorFilter(context.getResources().getColor(R.color.primary), PorterDuff.Mode.MULTIPLY);
            tabTitle.setTextColor(context.getResources().getColor(R.color.primary));
        }
        return v;
    }

    /**
     * Passed to both list fragments. The index and num values come from those fragments.
     */
    public interface OnTabBubbleChanged {
        void onBubbleChanged(int index, int num);
    }

    @Override
    public void onInputSurvey() {
        fragmentListSurveyTersimpan.loadSurvey();
        fragmentListSurveyTerkirim.loadSurvey();
    }
}
