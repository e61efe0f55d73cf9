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
import com.gallador.mobile.inputform.viewmodel.InputFormViewModel;

/**
 * Base binding for layout fragment_input_form. inputFormList is the RecyclerView that shows one
 * row per form element.
 */
public abstract class FragmentInputFormBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView inputFormList;

  @Bindable
  protected InputFormViewModel mViewModel;

  protected FragmentInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView inputFormList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputFormList = inputFormList;
  }

  public abstract void setViewModel(@Nullable InputFormViewModel viewModel);

  @Nullable
  public InputFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputFormBinding>inflateInternal(inflater, R.layout.fragment_input_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputFormBinding>inflateInternal(inflater, R.layout.fragment_input_form, null, false, component);
  }

  public static FragmentInputFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputFormBinding)bind(component, view, R.layout.fragment_input_form);
  }
}
