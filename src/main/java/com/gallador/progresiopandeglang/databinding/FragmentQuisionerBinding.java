/*
 * Base binding for the fragment_quisioner layout, exposing a WebView, a ProgressBar, an error
 * LinearLayout and a refresh Button as public final fields. The static inflate and bind overloads
 * resolve to ViewDataBinding with that layout id. Those without a component argument fall back to
 * DataBindingUtil's default component, and the two-argument inflate uses no parent.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.progresiopandeglang.R;

public abstract class FragmentQuisionerBinding extends ViewDataBinding {
  @NonNull
  public final Button bRefreshWV;

  @NonNull
  public final LinearLayout wvError;

  @NonNull
  public final ProgressBar wvProgress;

  @NonNull
  public final WebView wvQuisioner;

  protected FragmentQuisionerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bRefreshWV, LinearLayout wvError, ProgressBar wvProgress, WebView wvQuisioner) {
    // Each field is assigned once; the @NonNull annotations mean subclasses are expected to pass
    // views they located, not null.
    super(_bindingComponent, _root, _localFieldCount);
    this.bRefreshWV = bRefreshWV;
    this.wvError = wvError;
    this.wvProgress = wvProgress;
    this.wvQuisioner = wvQuisioner;
  }

  @NonNull
  public static FragmentQuisionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a non-null root supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuisionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_quisioner and returns its binding, with the type argument
    // fixing the return type.
    return ViewDataBinding.<FragmentQuisionerBinding>inflateInternal(inflater, R.layout.fragment_quisioner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuisionerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuisionerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller places the root view itself.
    return ViewDataBinding.<FragmentQuisionerBinding>inflateInternal(inflater, R.layout.fragment_quisioner, null, false, component);
  }

  public static FragmentQuisionerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuisionerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_quisioner.
    return (FragmentQuisionerBinding)bind(component, view, R.layout.fragment_quisioner);
  }
}
