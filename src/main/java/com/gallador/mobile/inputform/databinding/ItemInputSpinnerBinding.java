package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerViewModel;

/**
 * Base binding for layout item_input_spinner: a title and a Spinner whose first item is the hint.
 */
public abstract class ItemInputSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner;

  @Bindable
  protected InputSpinnerViewModel mViewModel;

  protected ItemInputSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  public abstract void setViewModel(@Nullable InputSpinnerViewModel viewModel);

  @Nullable
  public InputSpinnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerBinding>inflateInternal(inflater, R.layout.item_input_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerBinding>inflateInternal(inflater, R.layout.item_input_spinner, null, false, component);
  }

  public static ItemInputSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerBinding)bind(component, view, R.layout.item_input_spinner);
  }
}
