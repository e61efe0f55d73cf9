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
import com.gallador.mobile.inputform.viewmodel.InputDanaViewModel;

/**
 * Base binding for layout item_input_dana: a title, the list of fund rows and the button that adds
 * a row.
 */
public abstract class ItemInputDanaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listDana;

  @Bindable
  protected InputDanaViewModel mViewModel;

  protected ItemInputDanaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listDana) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listDana = listDana;
  }

  public abstract void setViewModel(@Nullable InputDanaViewModel viewModel);

  @Nullable
  public InputDanaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputDanaBinding>inflateInternal(inflater, R.layout.item_input_dana, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputDanaBinding>inflateInternal(inflater, R.layout.item_input_dana, null, false, component);
  }

  public static ItemInputDanaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDanaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputDanaBinding)bind(component, view, R.layout.item_input_dana);
  }
}
