/*
 * Base binding for the item_input_date layout, with its tDate EditText and the InputDateViewModel
 * it shows. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an already inflated view. Overloads without a component use
 * DataBindingUtil's default component. The subclass supplies setViewModel and all view updates.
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
import com.gallador.mobile.inputform.viewmodel.InputDateViewModel;

public abstract class ItemInputDateBinding extends ViewDataBinding {
  @NonNull
  public final EditText tDate;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; null until one is set.
   */
  @Bindable
  protected InputDateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will use with
   * updateRegistration.
   */
  protected ItemInputDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tDate = tDate;
  }

  public abstract void setViewModel(@Nullable InputDateViewModel viewModel);

  @Nullable
  public InputDateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemInputDateBinding)ViewDataBinding.<ItemInputDateBinding>inflateInternal(inflater, R.layout.item_input_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is returned unattached.
    return (ItemInputDateBinding)ViewDataBinding.<ItemInputDateBinding>inflateInternal(inflater, R.layout.item_input_date, null, false, component);
  }

  public static ItemInputDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from item_input_date instead of creating new ones.
    return (ItemInputDateBinding)bind(component, view, R.layout.item_input_date);
  }
}
