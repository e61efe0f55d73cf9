/*
 * Abstract binding for the base_filter_period_time_view layout that holds references to the
 * layout's views and a bindable BaseFilterPeriodTimeVM. Every inflate and bind factory ends in
 * ViewDataBinding with this layout id, and uses the default binding component unless one is passed
 * in. A subclass supplies setViewModel. Clicks reach a view model only after inflate or bind is
 * followed by setViewModel.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM;

public abstract class BaseFilterPeriodTimeViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGetTime;

  @NonNull
  public final TextView etEnd;

  @NonNull
  public final TextView etStart;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView titleFilter;

  /**
   * Null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected BaseFilterPeriodTimeVM mViewModel;

  /**
   * Views arrive in alphabetical field order, and several share a type, so a swapped argument
   * still compiles.
   */
  protected BaseFilterPeriodTimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnGetTime, TextView etEnd, TextView etStart, LinearLayout llEnd,
      LinearLayout llStart, TextView textView4, TextView titleFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGetTime = btnGetTime;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.textView4 = textView4;
    this.titleFilter = titleFilter;
  }

  public abstract void setViewModel(@Nullable BaseFilterPeriodTimeVM viewModel);

  @Nullable
  public BaseFilterPeriodTimeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseFilterPeriodTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFilterPeriodTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<BaseFilterPeriodTimeViewBinding>inflateInternal(inflater, R.layout.base_filter_period_time_view, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFilterPeriodTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFilterPeriodTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout's root layout parameters are not applied until the view is
    // added to one.
    return ViewDataBinding.<BaseFilterPeriodTimeViewBinding>inflateInternal(inflater, R.layout.base_filter_period_time_view, null, false, component);
  }

  public static BaseFilterPeriodTimeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFilterPeriodTimeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (BaseFilterPeriodTimeViewBinding)bind(component, view, R.layout.base_filter_period_time_view);
  }
}
