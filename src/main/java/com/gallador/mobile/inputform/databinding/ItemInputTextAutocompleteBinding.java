package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.view.AutoCompleteInputView;
import com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel;

/**
 * Base binding for layout item_input_text_autocomplete. tInput is the AutoCompleteInputView that
 * offers the matches.
 */
public abstract class ItemInputTextAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteInputView tInput;

  @Bindable
  protected InputAutoCompleteViewModel mViewModel;

  protected ItemInputTextAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteInputView tInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tInput = tInput;
  }

  public abstract void setViewModel(@Nullable InputAutoCompleteViewModel viewModel);

  @Nullable
  public InputAutoCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputTextAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTextAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputTextAutocompleteBinding>inflateInternal(inflater, R.layout.item_input_text_autocomplete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputTextAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputTextAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputTextAutocompleteBinding>inflateInternal(inflater, R.layout.item_input_text_autocomplete, null, false, component);
  }

  public static ItemInputTextAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputTextAutocompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputTextAutocompleteBinding)bind(component, view, R.layout.item_input_text_autocomplete);
  }
}
