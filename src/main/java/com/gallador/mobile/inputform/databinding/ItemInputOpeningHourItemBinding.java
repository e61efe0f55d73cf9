/*
 * Abstract binding for the item_input_opening_hour_item layout, exposing its tHari and textView
 * TextViews and holding the @Bindable mViewModel. Its static inflate and bind factories pass
 * either DataBindingUtil's default component or a given one to ViewDataBinding's inflateInternal
 * or bind, which produce the concrete binding for this layout.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemInputOpeningHourItemBinding extends androidx.databinding.ViewDataBinding {

        @NonNull
    public final android.widget.TextView tHari;
        @NonNull
    public final android.widget.TextView textView;
    @Bindable
    protected com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration.
     */
    protected ItemInputOpeningHourItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tHari
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tHari = tHari;
        this.textView = textView;
    }
    public abstract void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel viewModel);

    @Nullable
    public com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemInputOpeningHourItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInputOpeningHourItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemInputOpeningHourItemBinding>inflateInternal(inflater, com.gallador.mobile.inputform.R.layout.item_input_opening_hour_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInputOpeningHourItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInputOpeningHourItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attach flag mean the inflated row is not added to any parent.
        return androidx.databinding.ViewDataBinding.<ItemInputOpeningHourItemBinding>inflateInternal(inflater, com.gallador.mobile.inputform.R.layout.item_input_opening_hour_item, null, false, component);
    }

    public static ItemInputOpeningHourItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInputOpeningHourItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the binding is looked up for this layout id.
        return (ItemInputOpeningHourItemBinding)bind(component, view, com.gallador.mobile.inputform.R.layout.item_input_opening_hour_item);
    }

}
