/*
 * Declares the binding type for the item_input_radio layout: it keeps the bound
 * InputRadioViewModel in mViewModel and offers inflate and bind entry points for that layout.
 * Unlike the phone row it exposes no view fields, and ItemInputRadioBindingImpl implements
 * setViewModel and updates the views.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputRadioViewModel;

public abstract class ItemInputRadioBinding extends ViewDataBinding {
  /**
   * Set by setViewModel in ItemInputRadioBindingImpl and read by its binding pass; it is null
   * until a model is assigned.
   */
  @Bindable
  protected InputRadioViewModel mViewModel;

  /**
   * No views are passed up, because the subclass keeps its four views in private fields; the
   * single observed slot is for the model.
   */
  protected ItemInputRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InputRadioViewModel viewModel);

  @Nullable
  public InputRadioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_input_radio and returns its binding typed to this class.
    return ViewDataBinding.<ItemInputRadioBinding>inflateInternal(inflater, R.layout.item_input_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned layout is not attached to any parent.
    return ViewDataBinding.<ItemInputRadioBinding>inflateInternal(inflater, R.layout.item_input_radio, null, false, component);
  }

  public static ItemInputRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_input_radio layout; the result is cast to this
    // type.
    return (ItemInputRadioBinding)bind(component, view, R.layout.item_input_radio);
  }
}
