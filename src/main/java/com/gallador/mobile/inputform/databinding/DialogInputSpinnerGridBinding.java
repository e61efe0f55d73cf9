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
import com.gallador.mobile.inputform.viewmodel.DialogSpinnerGridViewModel;

/**
 * Base binding for layout dialog_input_spinner_grid, the content of the spinner grid dialog: its
 * title and the list of choices.
 */
public abstract class DialogInputSpinnerGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listItem;

  @Bindable
  protected DialogSpinnerGridViewModel mViewModel;

  protected DialogInputSpinnerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
  }

  public abstract void setViewModel(@Nullable DialogSpinnerGridViewModel viewModel);

  @Nullable
  public DialogSpinnerGridViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputSpinnerGridBinding>inflateInternal(inflater, R.layout.dialog_input_spinner_grid, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputSpinnerGridBinding>inflateInternal(inflater, R.layout.dialog_input_spinner_grid, null, false, component);
  }

  public static DialogInputSpinnerGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputSpinnerGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputSpinnerGridBinding)bind(component, view, R.layout.dialog_input_spinner_grid);
  }
}
