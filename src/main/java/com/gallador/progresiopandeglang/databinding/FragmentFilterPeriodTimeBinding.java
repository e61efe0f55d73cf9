/*
 * Base binding for the fragment_filter_period_time layout, exposing its NonSwipeableViewPager plus
 * static factories that inflate the layout or bind to an existing view. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.common.customperiod.NonSwipeableViewPager;

public abstract class FragmentFilterPeriodTimeBinding extends ViewDataBinding {
  @NonNull
  public final NonSwipeableViewPager vpCustomFilterTime;

  protected FragmentFilterPeriodTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonSwipeableViewPager vpCustomFilterTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // The pager is assigned once from the view a subclass located; the field is final.
    this.vpCustomFilterTime = vpCustomFilterTime;
  }

  @NonNull
  public static FragmentFilterPeriodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params even when attachToRoot is false; with true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterPeriodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterPeriodTimeBinding>inflateInternal(inflater, R.layout.fragment_filter_period_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterPeriodTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterPeriodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<FragmentFilterPeriodTimeBinding>inflateInternal(inflater, R.layout.fragment_filter_period_time, null, false, component);
  }

  public static FragmentFilterPeriodTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterPeriodTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_filter_period_time.
    return (FragmentFilterPeriodTimeBinding)bind(component, view, R.layout.fragment_filter_period_time);
  }
}
