package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputSubmitViewModel;

/**
 * Base binding for layout item_input_submit: the cancel and submit buttons of the form.
 */
public abstract class ItemInputSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bSubmit;

  @Bindable
  protected InputSubmitViewModel mViewModel;

  protected ItemInputSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bCancel,
      Button bSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bCancel = bCancel;
    this.bSubmit = bSubmit;
  }

  public abstract void setViewModel(@Nullable InputSubmitViewModel viewModel);

  @Nullable
  public InputSubmitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSubmitBinding>inflateInternal(inflater, R.layout.item_input_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSubmitBinding>inflateInternal(inflater, R.layout.item_input_submit, null, false, component);
  }

  public static ItemInputSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSubmitBinding)bind(component, view, R.layout.item_input_submit);
  }
}
