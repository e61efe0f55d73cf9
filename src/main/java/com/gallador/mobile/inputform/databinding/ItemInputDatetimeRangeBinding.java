package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel;

/**
 * Base binding for layout item_input_datetime_range: the start and end date-times of a range with
 * the "no hours" check box.
 */
public abstract class ItemInputDatetimeRangeBinding extends ViewDataBinding {
  @NonNull
  public final Button bStart;

  @NonNull
  public final Button bEnd;

  @Bindable
  protected InputDateTimeRangeViewModel mViewModel;

  protected ItemInputDatetimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bStart,
      Button bEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bStart = bStart;
    this.bEnd = bEnd;
  }

  public abstract void setViewModel(@Nullable InputDateTimeRangeViewModel viewModel);

  @Nullable
  public InputDateTimeRangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDatetimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDatetimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputDatetimeRangeBinding>inflateInternal(inflater, R.layout.item_input_datetime_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDatetimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDatetimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputDatetimeRangeBinding>inflateInternal(inflater, R.layout.item_input_datetime_range, null, false, component);
  }

  public static ItemInputDatetimeRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDatetimeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputDatetimeRangeBinding)bind(component, view, R.layout.item_input_datetime_range);
  }
}
