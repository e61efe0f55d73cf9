/*
 * Base binding for the fragment_lapor_quisioner layout, holding its four ImageViews bLapor,
 * bQuisioner, bRealCount and ivStatusAkun for callers to use directly. The static inflate and bind
 * methods all route to ViewDataBinding with that layout id, filling in DataBindingUtil's default
 * component where none is given.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.progresiopandeglang.R;

public abstract class FragmentLaporQuisionerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bLapor;

  @NonNull
  public final ImageView bQuisioner;

  @NonNull
  public final ImageView bRealCount;

  @NonNull
  public final ImageView ivStatusAkun;

  protected FragmentLaporQuisionerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bLapor, ImageView bQuisioner, ImageView bRealCount,
      ImageView ivStatusAkun) {
    // Each view is assigned once, in parameter order, which matches slots 1 to 4 in the
    // implementation class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bLapor = bLapor;
    this.bQuisioner = bQuisioner;
    this.bRealCount = bRealCount;
    this.ivStatusAkun = ivStatusAkun;
  }

  @NonNull
  public static FragmentLaporQuisionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params and the returned root
    // view is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaporQuisionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaporQuisionerBinding>inflateInternal(inflater, R.layout.fragment_lapor_quisioner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaporQuisionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaporQuisionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the root view in a container itself.
    return ViewDataBinding.<FragmentLaporQuisionerBinding>inflateInternal(inflater, R.layout.fragment_lapor_quisioner, null, false, component);
  }

  public static FragmentLaporQuisionerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaporQuisionerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_lapor_quisioner.
    return (FragmentLaporQuisionerBinding)bind(component, view, R.layout.fragment_lapor_quisioner);
  }
}
