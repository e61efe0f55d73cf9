/*
 * Base binding for the item_input_text layout. It holds the layout's EditText and the
 * InputTextViewModel currently bound. Its static factories either inflate the layout or attach to
 * a view that is already inflated. Every overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_input_text, and passes DataBindingUtil's default component when none is
 * given. ItemInputTextBindingImpl supplies setViewModel and does the actual view updates.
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
import com.gallador.mobile.inputform.viewmodel.InputTextViewModel;

public abstract class ItemInputTextBinding extends ViewDataBinding {
  /**
   * Final and non-null: assigned once from the constructor argument, so it always refers to the
   * input view of this binding's layout.
   */
  @NonNull
  public final EditText tInput;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected InputTextViewModel mViewModel;

  protected ItemInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tInput = tInput;
  }

  public abstract void setViewModel(@Nullable InputTextViewModel viewModel);

  @Nullable
  public InputTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputTextBinding>inflateInternal(inflater, R.layout.item_input_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemInputTextBinding>inflateInternal(inflater, R.layout.item_input_text, null, false, component);
  }

  public static ItemInputTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTextBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the layout id, so the cast holds only for a view
    // inflated from item_input_text.
    return (ItemInputTextBinding)bind(component, view, R.layout.item_input_text);
  }
}
