/*
 * Concrete binding that maps the layout's views into the base fields, keeps the root and two image
 * views privately, and sends clicks on those images to the view model. Each image gets an
 * OnClickListener tagged 1 or 2 that calls back into _internalCallbackOnClick, which publishes
 * typeStart or typeEnd through onClickData. Bit 0x2 of the dirty flags means everything is
 * pending, and bit 0x1 means a new view model; executeBindings acts only on 0x2 and attaches the
 * listeners. Listeners read mViewModel at click time, so replacing the view model needs no rebind.
 */
package com.gallador.progresiopandeglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.generated.callback.OnClickListener;

public class BaseFilterPeriodTimeViewBindingImpl extends BaseFilterPeriodTimeViewBinding implements com.gallador.progresiopandeglang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 10 of the bindings array; slots 0 to 2 hold the root and the
        // two image views, 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_filter, 3);
        sViewsWithIds.put(R.id.ll_start, 4);
        sViewsWithIds.put(R.id.et_start, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.ll_end, 7);
        sViewsWithIds.put(R.id.et_end, 8);
        sViewsWithIds.put(R.id.btn_getTime, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseFilterPeriodTimeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BaseFilterPeriodTimeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false. Slots are
        // passed in the base constructor's order, so slot 10 becomes btnCancel.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the id notified for the view model, is accepted; any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            setViewModel((com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test 0x1; clicks still reach the new view model because the
            // callbacks read mViewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made during binding mark
            // fresh work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM viewModel = mViewModel;
        // True on the first pass after construction and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM viewModel1 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // A click before setViewModel, or after the view model is set to null, does
                // nothing.
                if (viewModelJavaLangObjectNull1) {




                    // For the start icon, source id 1 calls onClickData(0), so the LiveData value
                    // becomes 0.
                    viewModel1.onClickData(viewModel1.typeStart);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.gallador.progresiopandeglang.common.customperiod.viewmodels.BaseFilterPeriodTimeVM viewModel2 = mViewModel;



                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    // For the end icon, source id 2 publishes 1.
                    viewModel2.onClickData(viewModel2.typeEnd);
                }
                break;
            }
        }
    }
}
