package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputTextViewModel;

/**
 * Base binding for layout item_input_text_multiline. tInput is the multi-line EditText.
 */
public abstract class ItemInputTextMultilineBinding extends ViewDataBinding {
  @NonNull
  public final EditText tInput;

  @Bindable
  protected InputTextViewModel mViewModel;

  protected ItemInputTextMultilineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tInput = tInput;
  }

  public abstract void setViewModel(@Nullable InputTextViewModel viewModel);

  @Nullable
  public InputTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputTextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputTextMultilineBinding>inflateInternal(inflater, R.layout.item_input_text_multiline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputTextMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTextMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputTextMultilineBinding>inflateInternal(inflater, R.layout.item_input_text_multiline, null, false, component);
  }

  public static ItemInputTextMultilineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTextMultilineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputTextMultilineBinding)bind(component, view, R.layout.item_input_text_multiline);
  }
}
