/*
 * Typed access point for the item_input_image layout, which holds an image view and two lists.
 * Each static inflate or bind overload ends in a ViewDataBinding call for
 * R.layout.item_input_image, filling in the default binding component when the caller gives none.
 * The returned object exposes ivRest, listImageDescs and listImages directly. setViewModel is left
 * to a concrete subclass, which stores the InputImageViewModel in mViewModel for getViewModel to
 * return.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputImageViewModel;

public abstract class ItemInputImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRest;

  @NonNull
  public final RecyclerView listImageDescs;

  @NonNull
  public final RecyclerView listImages;

  @Bindable
  protected InputImageViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class keeps for updateRegistration.
   * The view arguments are stored as passed, without checks.
   */
  protected ItemInputImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRest, RecyclerView listImageDescs, RecyclerView listImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRest = ivRest;
    this.listImageDescs = listImageDescs;
    this.listImages = listImages;
  }

  public abstract void setViewModel(@Nullable InputImageViewModel viewModel);

  @Nullable
  public InputImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemInputImageBinding>inflateInternal(inflater, R.layout.item_input_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view detached, with no
    // parent-derived layout parameters.
    return ViewDataBinding.<ItemInputImageBinding>inflateInternal(inflater, R.layout.item_input_image, null, false, component);
  }

  public static ItemInputImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemInputImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class the lookup builds, so view must come from
    // item_input_image for the cast to hold.
    return (ItemInputImageBinding)bind(component, view, R.layout.item_input_image);
  }
}
