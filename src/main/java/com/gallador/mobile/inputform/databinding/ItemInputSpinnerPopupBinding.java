package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerPopupViewModel;

/**
 * Base binding for layout item_input_spinner_popup: a title (HTML, with the required and error
 * marks) and the chosen value; a click opens the popup dialog.
 */
public abstract class ItemInputSpinnerPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tValue;

  @Bindable
  protected InputSpinnerPopupViewModel mViewModel;

  protected ItemInputSpinnerPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tValue = tValue;
  }

  public abstract void setViewModel(@Nullable InputSpinnerPopupViewModel viewModel);

  @Nullable
  public InputSpinnerPopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerPopupBinding>inflateInternal(inflater, R.layout.item_input_spinner_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerPopupBinding>inflateInternal(inflater, R.layout.item_input_spinner_popup, null, false, component);
  }

  public static ItemInputSpinnerPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerPopupBinding)bind(component, view, R.layout.item_input_spinner_popup);
  }
}
