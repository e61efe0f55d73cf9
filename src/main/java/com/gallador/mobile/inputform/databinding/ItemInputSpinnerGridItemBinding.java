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
import com.gallador.mobile.inputform.viewmodel.InputSpinnerGridItemViewModel;

/**
 * Base binding for layout item_input_spinner_grid_item: one tile of the grid dialog (icon and
 * title).
 */
public abstract class ItemInputSpinnerGridItemBinding extends ViewDataBinding {
  @Bindable
  protected InputSpinnerGridItemViewModel mViewModel;

  protected ItemInputSpinnerGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InputSpinnerGridItemViewModel viewModel);

  @Nullable
  public InputSpinnerGridItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerGridItemBinding>inflateInternal(inflater, R.layout.item_input_spinner_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerGridItemBinding>inflateInternal(inflater, R.layout.item_input_spinner_grid_item, null, false, component);
  }

  public static ItemInputSpinnerGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerGridItemBinding)bind(component, view, R.layout.item_input_spinner_grid_item);
  }
}
