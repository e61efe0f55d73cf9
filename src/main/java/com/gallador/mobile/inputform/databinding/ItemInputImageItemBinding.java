/*
 * Typed access point for the item_input_image_item layout, exposing its ivRest image view. Every
 * inflate and bind overload ends in a ViewDataBinding call for R.layout.item_input_image_item,
 * supplying the default binding component when the caller passes none. A concrete subclass
 * supplies setViewModel and stores the InputImageItemViewModel in mViewModel for getViewModel.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel;

public abstract class ItemInputImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRest;

  @Bindable
  protected InputImageItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observable slots. ivRest is kept as passed.
   */
  protected ItemInputImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRest = ivRest;
  }

  public abstract void setViewModel(@Nullable InputImageItemViewModel viewModel);

  @Nullable
  public InputImageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ItemInputImageItemBinding>inflateInternal(inflater, R.layout.item_input_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ItemInputImageItemBinding>inflateInternal(inflater, R.layout.item_input_image_item, null, false, component);
  }

  public static ItemInputImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemInputImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding to build, so view must come from
    // item_input_image_item.
    return (ItemInputImageItemBinding)bind(component, view, R.layout.item_input_image_item);
  }
}
