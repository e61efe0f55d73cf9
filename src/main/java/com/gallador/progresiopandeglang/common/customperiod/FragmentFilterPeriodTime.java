/*
 * Full-screen, non-cancelable dialog that edits a start-and-end period through a two-page
 * ViewPager: page 0 is a FragmentBaseFilterPeriodTime and page 1 is a FragmentCustomDatetimeView.
 * Page 0 calls onGetData with the end being edited, which is stored in periodeType before the
 * pager moves to page 1; onPageSelected then primes the picker with that end's current value and a
 * matching title. Confirming on page 1 calls onSetData, which writes the value back into page 0
 * and returns to it, and page 0's onFinish hands the period to the CustomPeriodListener and closes
 * the dialog.
 */
package com.gallador.progresiopandeglang.common.customperiod;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.common.customperiod.models.CustomDatetime;
import com.gallador.progresiopandeglang.common.customperiod.models.Periode;
import com.gallador.progresiopandeglang.databinding.FragmentFilterPeriodTimeBinding;

public class FragmentFilterPeriodTime extends DialogFragment
        implements FragmentBaseFilterPeriodTime.BaseFilterPeriodeListener,
        FragmentCustomDatetimeView.CustomDatetimeListener {

    /**
     * Last period delivered through onFinish.
     */
    Periode datetimeRange;

    /**
     * Which end of the period is being edited: 1 means the end time, any other value the start
     * time; set in onGetData before the pager moves.
     */
    public int periodeType = 0;

    private FragmentFilterPeriodTimeBinding binding;

    private CustomFilterPeriodAdapter adapter;

    /**
     * Set through newInstance or setListener; onFinish skips the callback when it is null.
     */
    private CustomPeriodListener listener;

    /*
     * default value is true
     * */
    private boolean timeIsActive = true;

    private static final String TIME_IS_ACTIVE_KEY = "TIME_IS_ACTIVE";

    public static FragmentFilterPeriodTime newInstance(CustomPeriodListener listener) {
        return FragmentFilterPeriodTime.newInstance(listener, true);
    }

    public static FragmentFilterPeriodTime newInstance(CustomPeriodListener listener, boolean isTimeActive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(TIME_IS_ACTIVE_KEY, isTimeActive);
        FragmentFilterPeriodTime fragment = new FragmentFilterPeriodTime();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }


    public void setListener(CustomPeriodListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog cannot be closed by back or by an outside touch, only through onFinish.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the default of true when there are no arguments.
        if(getArguments() != null && !getArguments().isEmpty()) {
            timeIsActive = getArguments().getBoolean(TIME_IS_ACTIVE_KEY, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentFilterPeriodTimeBinding.inflate(layoutInflater, viewGroup, false);
        // Transparent window background and a match-parent layout let the layout's own views fill
        // the whole screen.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Using the child fragment manager makes the pages children of this dialog, so
        // FragmentCustomDatetimeView finds this dialog as its listener through getParentFragment
        // in onAttach.
        adapter = new CustomFilterPeriodAdapter(getChildFragmentManager());
        adapter.setTimeIsActive(timeIsActive);
        binding.vpCustomFilterTime.setAdapter(adapter);
        binding.vpCustomFilterTime.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the picker page needs priming; returning to page 0 needs nothing.
                if (position == 1) {
                    FragmentCustomDatetimeView fragment = (FragmentCustomDatetimeView) adapter.getRegisteredFragment(position);
                    if (fragment != null) {
                        FragmentBaseFilterPeriodTime baseFragment = (FragmentBaseFilterPeriodTime) adapter.getRegisteredFragment(0);
                        if (periodeType == 1) {
                            if (baseFragment != null && baseFragment.getPeriod() != null && baseFragment.getPeriod().getEndTime() != null) {
                                if (fragment.getCalendarView() != null) {
                                    fragment.setDate(baseFragment.getPeriod().getEndTime().getTime());
                                }
                            }
                        } else {
                            if (fragment.getCalendarView() != null) {
                                // Removes the minimum date that onSetData sets after a start is
                                // chosen, so a new start can again be earlier than the previous
                                // one.
                                fragment.setMinDate(0L);
                            }
                            if (baseFragment != null && baseFragment.getPeriod() != null && baseFragment.getPeriod().getStartTime() != null) {
                                fragment.setDate(baseFragment.getPeriod().getStartTime().getTime());
                            }
                        }
                        // The title is set on every selection, so it always matches periodeType
                        // even if the picker was shown before.
                        fragment.setTitle(periodeType == 1? getString(R.string.label_end_time) : getString(R.string.label_start_time));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onGetData(int periode) {
        periodeType = periode;
        // Selecting page 1 triggers onPageSelected, which loads the chosen end into the picker.
        binding.vpCustomFilterTime.setCurrentItem(1, true);
    }

    @Override
    public void onFinish(Periode datetimeRange) {
        // A null range closes the dialog without calling the listener.
        if (datetimeRange != null) {
            this.datetimeRange = datetimeRange;
            if (listener != null) {
                listener.onGetData(datetimeRange);
            }
        }
        dismiss();
    }

    @Override
    public void onSetData(CustomDatetime data) {
        FragmentBaseFilterPeriodTime baseFragment = (FragmentBaseFilterPeriodTime) adapter.getRegisteredFragment(0);
        FragmentCustomDatetimeView customFragment = (FragmentCustomDatetimeView) adapter.getRegisteredFragment(1);
        if (baseFragment != null) {
            // periodeType tells page 0 whether the value is the start or the end.
            baseFragment.setPeriodeStart(periodeType, data);
        }

        // After a start is picked, the picker's minimum date becomes that start, so an end chosen
        // next cannot precede it; for example, a start in the afternoon blocks every earlier day.
        if (periodeType == 0) {
            if (customFragment != null) {
                if (customFragment.getCalendarView() != null) {
                    customFragment.setMinDate(data.getFullDate().getTime());
                }
            }
        }
        binding.vpCustomFilterTime.setCurrentItem(0, true);
    }

    @Override
    public void onBackPressed(View view) {
        // Going back only returns to page 0; nothing picked is stored.
        binding.vpCustomFilterTime.setCurrentItem(0, true);
    }

    /*
     * interface for final data
     * */

    public interface CustomPeriodListener {
        void onGetData(Periode datetimeRange);
    }
}
