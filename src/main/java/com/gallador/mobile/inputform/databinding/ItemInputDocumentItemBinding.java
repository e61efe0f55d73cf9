package com.gallador.mobile.inputform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputDocumentItemViewModel;

/**
 * Base binding for layout item_input_document_item: one document of a DOCUMENT_MULTI input (icon
 * and name).
 */
public abstract class ItemInputDocumentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocument;

  @Bindable
  protected InputDocumentItemViewModel mViewModel;

  protected ItemInputDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocument = ivDocument;
  }

  public abstract void setViewModel(@Nullable InputDocumentItemViewModel viewModel);

  @Nullable
  public InputDocumentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputDocumentItemBinding>inflateInternal(inflater, R.layout.item_input_document_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputDocumentItemBinding>inflateInternal(inflater, R.layout.item_input_document_item, null, false, component);
  }

  public static ItemInputDocumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDocumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputDocumentItemBinding)bind(component, view, R.layout.item_input_document_item);
  }
}
