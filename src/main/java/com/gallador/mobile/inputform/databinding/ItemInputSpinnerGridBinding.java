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
import com.gallador.mobile.inputform.viewmodel.InputSpinnerGridViewModel;

/**
 * Base binding for layout item_input_spinner_grid: a title (HTML, with the required and error
 * marks) and the chosen value; a click opens the grid dialog.
 */
public abstract class ItemInputSpinnerGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView tValue;

  @Bindable
  protected InputSpinnerGridViewModel mViewModel;

  protected ItemInputSpinnerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tValue = tValue;
  }

  public abstract void setViewModel(@Nullable InputSpinnerGridViewModel viewModel);

  @Nullable
  public InputSpinnerGridViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerGridBinding>inflateInternal(inflater, R.layout.item_input_spinner_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerGridBinding>inflateInternal(inflater, R.layout.item_input_spinner_grid, null, false, component);
  }

  public static ItemInputSpinnerGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerGridBinding)bind(component, view, R.layout.item_input_spinner_grid);
  }
}
