/*
 * Declares the binding type for the item_input_phone layout. It exposes the checkbox cbWA and the
 * text field tInput as fixed fields and keeps the bound InputPhoneViewModel in mViewModel. It also
 * offers inflate and bind entry points for that layout. ItemInputPhoneBindingImpl implements
 * setViewModel and fills the views from the model, so callers inflate or bind first and then set
 * the view model.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel;

public abstract class ItemInputPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbWA;

  @NonNull
  public final EditText tInput;

  /**
   * Written by setViewModel in ItemInputPhoneBindingImpl and read by its binding pass and its two
   * view-to-model listeners. It is null until a model is assigned.
   */
  @Bindable
  protected InputPhoneViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass registers, which is three for
   * this row. The two views arrive already located in the inflated layout.
   */
  protected ItemInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbWA, EditText tInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbWA = cbWA;
    this.tInput = tInput;
  }

  public abstract void setViewModel(@Nullable InputPhoneViewModel viewModel);

  @Nullable
  public InputPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_input_phone and returns its binding typed to this class.
    return ViewDataBinding.<ItemInputPhoneBinding>inflateInternal(inflater, R.layout.item_input_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemInputPhoneBinding>inflateInternal(inflater, R.layout.item_input_phone, null, false, component);
  }

  public static ItemInputPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_input_phone layout; the result is cast to this
    // type.
    return (ItemInputPhoneBinding)bind(component, view, R.layout.item_input_phone);
  }
}
