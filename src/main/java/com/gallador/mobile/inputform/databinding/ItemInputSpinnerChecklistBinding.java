package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistViewModel;

/**
 * Base binding for layout item_input_spinner_checklist: a title and the chosen items; a click
 * opens the checklist dialog.
 */
public abstract class ItemInputSpinnerChecklistBinding extends ViewDataBinding {
  @NonNull
  public final TextView tValue;

  @Bindable
  protected InputSpinnerChecklistViewModel mViewModel;

  protected ItemInputSpinnerChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tValue = tValue;
  }

  public abstract void setViewModel(@Nullable InputSpinnerChecklistViewModel viewModel);

  @Nullable
  public InputSpinnerChecklistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerChecklistBinding>inflateInternal(inflater, R.layout.item_input_spinner_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerChecklistBinding>inflateInternal(inflater, R.layout.item_input_spinner_checklist, null, false, component);
  }

  public static ItemInputSpinnerChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerChecklistBinding)bind(component, view, R.layout.item_input_spinner_checklist);
  }
}
