/*
 * Base binding for the item_input_text_currency layout. It exposes the layout's EditText as
 * textCurrency and the InputCurrencyViewModel currently bound. Its static factories either inflate
 * the layout or attach to an existing view. Each overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_input_text_currency, and uses DataBindingUtil's default component
 * when none is passed. ItemInputTextCurrencyBindingImpl implements setViewModel and performs the
 * view updates.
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
import com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel;

public abstract class ItemInputTextCurrencyBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once from the constructor argument, so it always refers to this
   * layout's input field.
   */
  @NonNull
  public final EditText textCurrency;

  /**
   * Assigned by the subclass's setViewModel; it is null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected InputCurrencyViewModel mViewModel;

  protected ItemInputTextCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText textCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCurrency = textCurrency;
  }

  public abstract void setViewModel(@Nullable InputCurrencyViewModel viewModel);

  @Nullable
  public InputCurrencyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputTextCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputTextCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputTextCurrencyBinding>inflateInternal(inflater, R.layout.item_input_text_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputTextCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputTextCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemInputTextCurrencyBinding>inflateInternal(inflater, R.layout.item_input_text_currency, null, false, component);
  }

  public static ItemInputTextCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTextCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding class from the layout id, so the cast holds only for a view inflated
    // from item_input_text_currency.
    return (ItemInputTextCurrencyBinding)bind(component, view, R.layout.item_input_text_currency);
  }
}
