/*
 * Base binding for the item_input_datetime layout, with its tDate EditText and the
 * InputDateTimeViewModel bound to it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap views already
 * inflated from it. Overloads without a component pass DataBindingUtil's default component.
 * Pushing values into tDate is left to the subclass through setViewModel.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel;

public abstract class ItemInputDatetimeBinding extends ViewDataBinding {
  @NonNull
  public final EditText tDate;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel just returns it.
   */
  @Bindable
  protected InputDateTimeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register with
   * updateRegistration.
   */
  protected ItemInputDatetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tDate = tDate;
  }

  public abstract void setViewModel(@Nullable InputDateTimeViewModel viewModel);

  @Nullable
  public InputDateTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unless attachToRoot is true, root only supplies layout parameters and the view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemInputDatetimeBinding)ViewDataBinding.<ItemInputDatetimeBinding>inflateInternal(inflater, R.layout.item_input_datetime, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return (ItemInputDatetimeBinding)ViewDataBinding.<ItemInputDatetimeBinding>inflateInternal(inflater, R.layout.item_input_datetime, null, false, component);
  }

  public static ItemInputDatetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDatetimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing item_input_datetime view tree rather than inflating a new one.
    return (ItemInputDatetimeBinding)bind(component, view, R.layout.item_input_datetime);
  }
}
