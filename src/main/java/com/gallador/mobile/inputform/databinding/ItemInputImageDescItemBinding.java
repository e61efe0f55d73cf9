/*
 * Typed access point for the item_input_image_desc_item layout, whose one bound child is the
 * tInput text field. Every inflate and bind overload ends in a ViewDataBinding call for
 * R.layout.item_input_image_desc_item, using the default binding component when none is passed. A
 * concrete subclass supplies setViewModel and keeps the InputImageDescItemViewModel in mViewModel,
 * which getViewModel returns.
 */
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
import com.gallador.mobile.inputform.viewmodel.InputImageDescItemViewModel;

public abstract class ItemInputImageDescItemBinding extends ViewDataBinding {
  /**
   * The description field. The Impl shown writes viewModel.deskripsi into it and copies user edits
   * back.
   */
  @NonNull
  public final EditText tInput;

  /**
   * In the Impl shown only setViewModel writes this, so it is null before the first call.
   */
  @Bindable
  protected InputImageDescItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observable slots. tInput is kept as passed.
   */
  protected ItemInputImageDescItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText tInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tInput = tInput;
  }

  public abstract void setViewModel(@Nullable InputImageDescItemViewModel viewModel);

  @Nullable
  public InputImageDescItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputImageDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInputImageDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, or root only lends its
    // layout parameters.
    return ViewDataBinding.<ItemInputImageDescItemBinding>inflateInternal(inflater, R.layout.item_input_image_desc_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputImageDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInputImageDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ItemInputImageDescItemBinding>inflateInternal(inflater, R.layout.item_input_image_desc_item, null, false, component);
  }

  public static ItemInputImageDescItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemInputImageDescItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from item_input_image_desc_item for the cast to hold.
    return (ItemInputImageDescItemBinding)bind(component, view, R.layout.item_input_image_desc_item);
  }
}
