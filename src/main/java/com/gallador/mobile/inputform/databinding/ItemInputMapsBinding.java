/*
 * Declares the view-holding base for the maps input item layout. It keeps the text field and the
 * bound view model, and offers static helpers that inflate the item_input_maps layout or bind an
 * existing view of it. A concrete subclass supplies setViewModel and the binding logic.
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
import com.gallador.mobile.inputform.viewmodel.InputMapsViewModel;

public abstract class ItemInputMapsBinding extends ViewDataBinding {
  protected ItemInputMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tMaps) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.tMaps = tMaps;
  }

  @NonNull
  public final EditText tMaps;

  /**
   * Marked Bindable so a change to it can be announced with BR.viewModel; the subclass assigns it
   * in setViewModel.
   */
  @Bindable
  protected InputMapsViewModel mViewModel;

  public abstract void setViewModel(@Nullable InputMapsViewModel ViewModel);

  @Nullable
  public InputMapsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component from DataBindingUtil; the
    // variants that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemInputMapsBinding)inflateInternal(inflater, R.layout.item_input_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated unattached, so the caller decides where the root view
    // goes.
    return (ItemInputMapsBinding)inflateInternal(inflater, R.layout.item_input_maps, null, false, component);
  }

  public static ItemInputMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding to create for the view.
    return (ItemInputMapsBinding)bind(component, view, R.layout.item_input_maps);
  }
}
