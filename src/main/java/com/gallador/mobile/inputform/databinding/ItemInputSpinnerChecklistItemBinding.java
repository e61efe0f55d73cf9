package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel;

/**
 * Base binding for layout item_input_spinner_checklist_item: one choice of the checklist dialog,
 * with its children in listChild.
 */
public abstract class ItemInputSpinnerChecklistItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final RecyclerView listChild;

  @Bindable
  protected InputSpinnerChecklistItemViewModel mViewModel;

  protected ItemInputSpinnerChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbItem,
      RecyclerView listChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem = cbItem;
    this.listChild = listChild;
  }

  public abstract void setViewModel(@Nullable InputSpinnerChecklistItemViewModel viewModel);

  @Nullable
  public InputSpinnerChecklistItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputSpinnerChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerChecklistItemBinding>inflateInternal(inflater, R.layout.item_input_spinner_checklist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSpinnerChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSpinnerChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputSpinnerChecklistItemBinding>inflateInternal(inflater, R.layout.item_input_spinner_checklist_item, null, false, component);
  }

  public static ItemInputSpinnerChecklistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputSpinnerChecklistItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputSpinnerChecklistItemBinding)bind(component, view, R.layout.item_input_spinner_checklist_item);
  }
}
