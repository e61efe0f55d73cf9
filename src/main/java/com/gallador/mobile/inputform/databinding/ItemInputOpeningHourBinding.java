/*
 * Declares the view-holding base for the opening-hour input item. It keeps the day list
 * RecyclerView and the bound view model, and offers static helpers that inflate
 * item_input_opening_hour or bind an existing view of it. setViewModel and the binding logic come
 * from a concrete subclass.
 */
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
import com.gallador.mobile.inputform.viewmodel.InputOpeningHourViewModel;

public abstract class ItemInputOpeningHourBinding extends ViewDataBinding {
  protected ItemInputOpeningHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listDay) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    // listDay is the view the subclass passes in from the mapped layout; it is final and set only
    // here.
    this.listDay = listDay;
  }

  @NonNull
  public final RecyclerView listDay;

  /**
   * Bindable, so a setter in the subclass can announce a change with BR.viewModel.
   */
  @Bindable
  protected InputOpeningHourViewModel mViewModel;

  public abstract void setViewModel(@Nullable InputOpeningHourViewModel ViewModel);

  @Nullable
  public InputOpeningHourViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemInputOpeningHourBinding)inflateInternal(inflater, R.layout.item_input_opening_hour, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputOpeningHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputOpeningHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached; the caller adds the root view
    // itself.
    return (ItemInputOpeningHourBinding)inflateInternal(inflater, R.layout.item_input_opening_hour, null, false, component);
  }

  public static ItemInputOpeningHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputOpeningHourBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library creates for this layout id over the given view.
    return (ItemInputOpeningHourBinding)bind(component, view, R.layout.item_input_opening_hour);
  }
}
