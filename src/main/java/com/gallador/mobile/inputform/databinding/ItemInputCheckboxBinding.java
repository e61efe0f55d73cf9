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
import com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel;

/**
 * Base binding for layout item_input_checkbox: a title and a container the view model fills with
 * its check boxes.
 */
public abstract class ItemInputCheckboxBinding extends ViewDataBinding {
  @Bindable
  protected InputCheckboxViewModel mViewModel;

  protected ItemInputCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InputCheckboxViewModel viewModel);

  @Nullable
  public InputCheckboxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputCheckboxBinding>inflateInternal(inflater, R.layout.item_input_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputCheckboxBinding>inflateInternal(inflater, R.layout.item_input_checkbox, null, false, component);
  }

  public static ItemInputCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputCheckboxBinding)bind(component, view, R.layout.item_input_checkbox);
  }
}
