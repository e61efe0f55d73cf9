/*
 * Gives typed access to the item_input_range layout. It exposes the two bound EditText fields and
 * the current InputRangeViewModel, and offers static inflate and bind entry points. Each overload
 * without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent(). Only those twins name R.layout.item_input_range. The
 * concrete subclass does the actual value binding.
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
import com.gallador.mobile.inputform.viewmodel.InputRangeViewModel;

public abstract class ItemInputRangeBinding extends ViewDataBinding {

    /**
     * The subclass passes in the two EditTexts it has already pulled from the mapped view array,
     * so both public fields are set before any binding runs.
     */
    protected ItemInputRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText tRangeMax, EditText tRangeMin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tRangeMax = tRangeMax;
        this.tRangeMin = tRangeMin;
    }

    @Bindable
    protected InputRangeViewModel mViewModel;

    @NonNull
    public final EditText tRangeMax;

    @NonNull
    public final EditText tRangeMin;

    /**
     * The subclass also moves its change listener to the new view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable InputRangeViewModel viewModel);

    @Nullable
    public InputRangeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemInputRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInputRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInputRangeBinding>inflateInternal(inflater, R.layout.item_input_range, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInputRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInputRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemInputRangeBinding>inflateInternal(inflater, R.layout.item_input_range, null, false, component);
    }

    /**
     * The view must come from item_input_range, because the cast relies on that layout id yielding
     * an ItemInputRangeBinding.
     */
    public static ItemInputRangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInputRangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInputRangeBinding)bind(component, view, R.layout.item_input_range);
    }
}
