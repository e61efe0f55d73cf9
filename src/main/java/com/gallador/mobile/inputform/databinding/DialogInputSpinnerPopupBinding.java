package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.DialogSpinnerPopupViewModel;

/**
 * Base binding for layout dialog_input_spinner_popup, the content of the spinner popup dialog: its
 * title and the list of choices.
 */
public abstract class DialogInputSpinnerPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listItem;

  @Bindable
  protected DialogSpinnerPopupViewModel mViewModel;

  protected DialogInputSpinnerPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
  }

  public abstract void setViewModel(@Nullable DialogSpinnerPopupViewModel viewModel);

  @Nullable
  public DialogSpinnerPopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputSpinnerPopupBinding>inflateInternal(inflater, R.layout.dialog_input_spinner_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputSpinnerPopupBinding>inflateInternal(inflater, R.layout.dialog_input_spinner_popup, null, false, component);
  }

  public static DialogInputSpinnerPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputSpinnerPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputSpinnerPopupBinding)bind(component, view, R.layout.dialog_input_spinner_popup);
  }
}
