/*
 * Abstract binding for the custom_calendar_view layout that holds ten view references, among them
 * a CalendarView and a TimePicker. It also holds three bindable variables: a CustomTimeVM view
 * model, a FragmentCustomDatetimeView.EventListener and a Boolean isDate. A subclass supplies the
 * three setters, and each getter returns the last stored value, or null before any set. The
 * inflate and bind factories mirror each other: those without a component use the default one, and
 * all end in ViewDataBinding with this layout id.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.common.customperiod.FragmentCustomDatetimeView;
import com.gallador.progresiopandeglang.common.customperiod.viewmodels.CustomTimeVM;

public abstract class CustomCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnGetTime;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clTimepicker;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final LinearLayout llEditDate;

  @NonNull
  public final LinearLayout llEditTime;

  @NonNull
  public final TextView textTitleTime;

  @NonNull
  public final TimePicker timePickerFilter;

  @Bindable
  protected CustomTimeVM mViewModel;

  /**
   * Null until setListener runs.
   */
  @Bindable
  protected FragmentCustomDatetimeView.EventListener mListener;

  /**
   * Boxed, so besides true and false it can be null, which is its value until setIsDate runs.
   */
  @Bindable
  protected Boolean mIsDate;

  /**
   * Views arrive in alphabetical field order, and three ConstraintLayouts and two LinearLayouts
   * sit side by side, so a swapped argument still compiles.
   */
  protected CustomCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnGetTime, CalendarView calendarView, ConstraintLayout clCalendar,
      ConstraintLayout clTimepicker, ConstraintLayout clTopBar, LinearLayout llEditDate,
      LinearLayout llEditTime, TextView textTitleTime, TimePicker timePickerFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGetTime = btnGetTime;
    this.calendarView = calendarView;
    this.clCalendar = clCalendar;
    this.clTimepicker = clTimepicker;
    this.clTopBar = clTopBar;
    this.llEditDate = llEditDate;
    this.llEditTime = llEditTime;
    this.textTitleTime = textTitleTime;
    this.timePickerFilter = timePickerFilter;
  }

  public abstract void setViewModel(@Nullable CustomTimeVM viewModel);

  @Nullable
  public CustomTimeVM getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable FragmentCustomDatetimeView.EventListener listener);

  @Nullable
  public FragmentCustomDatetimeView.EventListener getListener() {
    return mListener;
  }

  public abstract void setIsDate(@Nullable Boolean isDate);

  @Nullable
  public Boolean getIsDate() {
    return mIsDate;
  }

  @NonNull
  public static CustomCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_calendar_view into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<CustomCalendarViewBinding>inflateInternal(inflater, R.layout.custom_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so root layout parameters apply only once the view is added to one.
    return ViewDataBinding.<CustomCalendarViewBinding>inflateInternal(inflater, R.layout.custom_calendar_view, null, false, component);
  }

  public static CustomCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_calendar_view layout for this cast to hold.
    return (CustomCalendarViewBinding)bind(component, view, R.layout.custom_calendar_view);
  }
}
