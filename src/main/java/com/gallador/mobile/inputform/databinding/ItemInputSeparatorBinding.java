/*
 * Gives typed access to the item_input_separator layout. It holds only the current
 * InputSeparatorViewModel and exposes no views, because its subclass keeps all four views private.
 * The static inflate and bind overloads without a component argument forward to twins that add
 * DataBindingUtil.getDefaultComponent(). Only those twins name R.layout.item_input_separator.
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

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputSeparatorViewModel;

public abstract class ItemInputSeparatorBinding extends ViewDataBinding {

    /**
     * No view references are taken here, unlike the range binding. _localFieldCount is 1 in the
     * implementation, for the view model alone.
     */
    protected ItemInputSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected InputSeparatorViewModel mViewModel;

    /**
     * The subclass also registers on the new model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable InputSeparatorViewModel viewModel);

    @Nullable
    public InputSeparatorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemInputSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInputSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInputSeparatorBinding>inflateInternal(inflater, R.layout.item_input_separator, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInputSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInputSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemInputSeparatorBinding>inflateInternal(inflater, R.layout.item_input_separator, null, false, component);
    }

    /**
     * The view must come from item_input_separator for the cast in the component overload to hold.
     */
    public static ItemInputSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInputSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInputSeparatorBinding)bind(component, view, R.layout.item_input_separator);
    }
}
