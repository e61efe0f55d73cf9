/*
 * Base binding for the item_input_dana_item layout, with its two EditTexts tDanaDeskripsi and
 * tDanaJumlah and the InputDanaItemViewModel bound to them. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap views that were already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass supplies setViewModel and does the view updates.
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
import com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel;

public abstract class ItemInputDanaItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText tDanaDeskripsi;

  @NonNull
  public final EditText tDanaJumlah;

  /**
   * Null until the subclass's setViewModel stores a view model; getViewModel only returns it.
   */
  @Bindable
  protected InputDanaItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will fill through
   * updateRegistration; the two EditTexts are views already found in the layout.
   */
  protected ItemInputDanaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tDanaDeskripsi, EditText tDanaJumlah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tDanaDeskripsi = tDanaDeskripsi;
    this.tDanaJumlah = tDanaJumlah;
  }

  public abstract void setViewModel(@Nullable InputDanaItemViewModel viewModel);

  @Nullable
  public InputDanaItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDanaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDanaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemInputDanaItemBinding)ViewDataBinding.<ItemInputDanaItemBinding>inflateInternal(inflater, R.layout.item_input_dana_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDanaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDanaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root comes back detached.
    return (ItemInputDanaItemBinding)ViewDataBinding.<ItemInputDanaItemBinding>inflateInternal(inflater, R.layout.item_input_dana_item, null, false, component);
  }

  public static ItemInputDanaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDanaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_input_dana_item view tree instead of inflating a new one.
    return (ItemInputDanaItemBinding)bind(component, view, R.layout.item_input_dana_item);
  }
}
