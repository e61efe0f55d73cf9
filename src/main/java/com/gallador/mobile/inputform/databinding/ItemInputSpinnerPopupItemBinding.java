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
import com.gallador.mobile.inputform.viewmodel.InputSpinnerPopupItemViewModel;

/**
 * Base binding for layout item_input_spinner_popup_item: one choice of the popup dialog.
 */
public abstract class ItemInputSpinnerPopupItemBinding extends ViewDataBinding {
  @Bindable
  protected InputSpinnerPopupItemViewModel mViewModel;

  protected ItemInputSpinnerPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InputSpinnerPopupItemViewModel viewModel);

  @Nullable
  public InputSpinnerPopupItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerPopupItemBinding>inflateInternal(inflater, R.layout.item_input_spinner_popup_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerPopupItemBinding>inflateInternal(inflater, R.layout.item_input_spinner_popup_item, null, false, component);
  }

  public static ItemInputSpinnerPopupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerPopupItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerPopupItemBinding)bind(component, view, R.layout.item_input_spinner_popup_item);
  }
}
