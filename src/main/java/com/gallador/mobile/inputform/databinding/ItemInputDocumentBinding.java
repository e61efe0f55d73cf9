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
import androidx.recyclerview.widget.RecyclerView;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel;

/**
 * Base binding for layout item_input_document: one document box (icon and name) or, for
 * DOCUMENT_MULTI, a list of them.
 */
public abstract class ItemInputDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final RecyclerView listDocuments;

  @Bindable
  protected InputDocumentViewModel mViewModel;

  protected ItemInputDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDocument,
      RecyclerView listDocuments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocument = ivDocument;
    this.listDocuments = listDocuments;
  }

  public abstract void setViewModel(@Nullable InputDocumentViewModel viewModel);

  @Nullable
  public InputDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemInputDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInputDocumentBinding>inflateInternal(inflater, R.layout.item_input_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInputDocumentBinding>inflateInternal(inflater, R.layout.item_input_document, null, false, component);
  }

  public static ItemInputDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInputDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInputDocumentBinding)bind(component, view, R.layout.item_input_document);
  }
}
