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
import com.gallador.mobile.inputform.viewmodel.InputTimeViewModel;

/**
 * Base binding for layout item_input_time: the open and close time of a TIME input with the "no
 * hours" check box. textView is the label between the two times.
 */
public abstract class ItemInputTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected InputTimeViewModel mViewModel;

  protected ItemInputTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable InputTimeViewModel viewModel);

  @Nullable
  public InputTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputTimeBinding>inflateInternal(inflater, R.layout.item_input_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputTimeBinding>inflateInternal(inflater, R.layout.item_input_time, null, false, component);
  }

  public static ItemInputTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputTimeBinding)bind(component, view, R.layout.item_input_time);
  }
}
