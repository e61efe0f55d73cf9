/*
 * Lets the user pick a date on a CalendarView and, when time is active, a 24-hour time on a
 * TimePicker, keeping both in a CustomTimeVM bound to the layout. The time-active flag travels in
 * the arguments and is read in onCreateView; onViewCreated then builds the view model and wires
 * every listener, so the public setters that touch the binding only work once the view exists.
 * Date and time panels swap through paired slide-and-fade animations that set the binding's isDate
 * flag when they end. The confirm button merges date and time and hands the result to the
 * CustomDatetimeListener resolved in onAttach; the back button is forwarded to the same listener.
 */
package com.gallador.progresiopandeglang.common.customperiod;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gallador.progresiopandeglang.common.customperiod.models.CustomDatetime;
import com.gallador.progresiopandeglang.common.customperiod.viewmodels.CustomTimeVM;
import com.gallador.progresiopandeglang.databinding.CustomCalendarViewBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Fragment where calendar view exist
 * */
public class FragmentCustomDatetimeView extends Fragment {

    /**
     * Log tag used when setDate fails.
     */
    private static final String TAG = FragmentCustomDatetimeView.class.getSimpleName();
    private CustomCalendarViewBinding binding;

    private CustomTimeVM viewModel;

    /**
     * Resolved in onAttach and used by both buttons to deliver the confirmed value and back
     * presses to the host.
     */
    private CustomDatetimeListener customDatetimeListener;

    /**
     * Defaults to true and is overwritten from the arguments in onCreateView; when false, the time
     * panel is hidden and the time is fixed at "00:00".
     */
    private Boolean timeActive = true;

    private static final String KEY_TIME_ACTIVE = "KEY_TIME_ACTIVE";

    /**
     * Kept so that a title set before the view exists can still be applied when onViewCreated
     * creates the view model.
     */
    private String title;

    /**
     * Set on the binding in onViewCreated and called from the layout to animate between the two
     * panels.
     */
    public interface EventListener {
        /**
         * @param showTime true to switch from calendar view to time view,
         *                 false to switch back to calendar view
         * */
        void onDatetimeViewSwitch(Boolean showTime);
    }

    public FragmentCustomDatetimeView() {

    }


    /**
     * when using this function, default value for {@link #timeActive} will be true
     * */
    public static FragmentCustomDatetimeView newInstance() {
        return FragmentCustomDatetimeView.newInstance(true);
    }

    /**
     * The flag goes into the arguments bundle rather than a field, so it is restored with the
     * fragment and read back in onCreateView.
     */
    public static FragmentCustomDatetimeView newInstance(Boolean isTimeActive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_TIME_ACTIVE, isTimeActive);
        FragmentCustomDatetimeView fragment = new FragmentCustomDatetimeView();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before the view exists only the field is set, and onViewCreated passes it to the new view
     * model; after that, the view model is updated directly.
     */
    public void setTitle(String value) {
        this.title = value;
        if(binding != null) binding.getViewModel().changeTitle(value);
    }

    /**
     * @param value epoch millis value
     * */
    public void setMaxDate(Long value) {
        // Does nothing while the binding is null, that is, before onCreateView; notifyChange asks
        // data binding to re-evaluate its bound expressions.
        if (binding != null) {
            binding.calendarView.setMaxDate(value);
            binding.notifyChange();
        }
    }

    public void setMinDate(Long value) {
        if (binding != null) {
            binding.calendarView.setMinDate(value);
            binding.notifyChange();
        }
    }

    /**
     * The binding is not checked here, so any failure, including a missing binding or a time
     * string that is not "HH:mm", is caught and logged and the call has no further effect. The
     * time is read back from the view model after the full date is stored and split on the colon:
     * for example, "14:05" sets hour 14 and minute 5.
     */
    public void setDate(Long value) {
        try {
            binding.calendarView.setDate(value);
            binding.getViewModel().setFullDateValue(new Date(value));
            String[] timeString = binding.getViewModel().getCustomDatetime().getTime().split(":");
            // setHour and setMinute exist only from API 23, so older devices use the deprecated
            // setCurrentHour and setCurrentMinute.
            if (Build.VERSION.SDK_INT >= 23) {
                binding.timePickerFilter.setHour(Integer.parseInt(timeString[0]));
                binding.timePickerFilter.setMinute(Integer.parseInt(timeString[1]));
            } else {
                binding.timePickerFilter.setCurrentHour(Integer.parseInt(timeString[0]));
                binding.timePickerFilter.setCurrentMinute(Integer.parseInt(timeString[1]));
            }
            binding.getViewModel().refreshDateTime();
        } catch (Exception ex) {
            Log.e(TAG, "setDate: ", ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Lookup order is parent fragment, then activity, then context, so a hosting dialog
        // fragment takes precedence over the activity; attaching fails with a ClassCastException
        // if none implements the listener.
        if (getParentFragment() instanceof CustomDatetimeListener) {
            customDatetimeListener = (CustomDatetimeListener) getParentFragment();
        } else if (getActivity() instanceof CustomDatetimeListener) {
            customDatetimeListener = (CustomDatetimeListener) getActivity();
        } else if (context instanceof CustomDatetimeListener) {
            customDatetimeListener = (CustomDatetimeListener) context;
        } else {
            throw new ClassCastException("Parent fragment / Activity must be implement BaseFilterPeriodeListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to true when the key is missing.
            timeActive = getArguments().getBoolean(KEY_TIME_ACTIVE, true);
        }
        binding = CustomCalendarViewBinding.inflate(inflater, container, false);
        if (timeActive) {
            binding.timePickerFilter.setIs24HourView(true);
        } else {
            // Hides both the time picker container and the edit-time row, so the user can only
            // pick a date.
            binding.clTimepicker.setVisibility(View.GONE);
            binding.llEditTime.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CustomDatetime customDatetime = new CustomDatetime();
        // Without a time picker the time is fixed at midnight, so the merged full date carries no
        // time of day.
        if (!timeActive) {
            customDatetime.setTime("00:00");
        }
        viewModel = new CustomTimeVM(customDatetime);
        viewModel.changeTitle(title);
        binding.setViewModel(viewModel);

        /*
         * event listener, in case view from calendar to time is changed
         * */
        binding.setListener(new EventListener() {
            @Override
            public void onDatetimeViewSwitch(Boolean showTime) {
                if (showTime) {
                    showTimeView();
                } else {
                    showDateView();
                }
            }
        });

        binding.btnGetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date and time strings must be merged into the full date before it is read,
                // or the listener would get a stale value.
                binding.getViewModel().setFullDateValueFromTimeDate();
                customDatetimeListener.onSetData(binding.getViewModel().getCustomDatetime());
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDatetimeListener.onBackPressed(view);
            }
        });

        binding.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int i, int i1, int i2) {
                // CalendarView gives a zero-based month, which Calendar.set also expects, so month
                // index 0 formats as "01"; only the date part is formatted, so the time fields
                // left in cal do not matter.
                Calendar cal = new GregorianCalendar();
                cal.set(i, i1, i2);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                binding.getViewModel().setDateValue(sdf.format(cal.getTime()));
            }
        });

        binding.timePickerFilter.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hours, int minutes) {
                // Both parts are zero-padded, so hour 9 and minute 5 become "09:05".
                binding.getViewModel().setTimeValue(
                        getTimeString(hours) + ":" +
                                getTimeString(minutes)
                );
            }
        });

        // set maxdate for present
        setMaxDate(new GregorianCalendar().getTimeInMillis());
        // The calendar panel is always the one shown first.
        showDateView();
    }

    /**
     * Returns null before the view is created; callers use this to check whether the date setters
     * will take effect.
     */
    @Nullable
    public CalendarView getCalendarView() {
        if(binding != null) return binding.calendarView;
        return null;
    }

    @Nullable
    public TimePicker getTimePicker() {
        if(binding != null) return binding.timePickerFilter;
        return null;
    }

    /**
     * Slides the time panel out to the right while the calendar returns to its origin and fades
     * in.
     */
    private void showDateView() {
        hideTimeView(binding.clTimepicker);
        showDateView(binding.clCalendar);
    }

    /**
     * Pads single digits only: 7 gives "07", while 12 is returned unchanged.
     */
    private String getTimeString(int time) {
        if (time < 10) {
            return "0" + String.valueOf(time);
        } else return String.valueOf(time);
    }

    /**
     * Mirror of showDateView: the calendar slides out to the left and the time panel returns to
     * its origin.
     */
    private void showTimeView() {
        hideDateView(binding.clCalendar);
        showTimeView(binding.clTimepicker);
    }

    /**
     * The panel is pushed one calendar width to the right over 300 ms; the matching show animation
     * runs for 600 ms, so its end listener fires last and also leaves isDate true.
     */
    private void hideTimeView(View view) {
        view.animate().translationX(binding.calendarView.getWidth()).alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.setIsDate(true);
                    }
                });
    }

    private void showTimeView(View view) {
        view.animate().translationX(0).alpha(1f)
                .setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.setIsDate(false);
                    }
                });
    }

    /**
     * Negative calendar width moves the calendar off to the left, the opposite side from where the
     * time panel hides.
     */
    private void hideDateView(View view) {
        view.animate().translationX(0-binding.calendarView.getWidth()).alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.setIsDate(false);
                    }
                });
    }

    private void showDateView(View view) {
        view.animate().translationX(0).alpha(1f)
                .setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.setIsDate(true);
                    }
                });
    }

    /**
     * Must be implemented by the parent fragment, the activity or the context, as checked in
     * onAttach.
     */
    public interface CustomDatetimeListener {
        void onSetData(CustomDatetime customDatetime);

        void onBackPressed(View view);
    }
}
