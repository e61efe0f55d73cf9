package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

/**
 * Binds an InputCheckboxViewModel: the HTML title, visibility, and the check-box rows laid into
 * mboundView3 two per line.
 */
public class ItemInputCheckboxBindingImpl extends ItemInputCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ItemInputCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInputCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.mboundView1.setVisibility((viewModel.isVisible()) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel.setCheckboxTitle(this.mboundView2, viewModel.getInputTitle());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModel.getIsError() ? getDrawableFromResource(this.mboundView3, R.drawable.bg_input_error) : getDrawableFromResource(this.mboundView3, R.drawable.bg_input_normal));
            com.gallador.mobile.inputform.viewmodel.InputCheckboxViewModel.setListCheckBox(this.mboundView3, viewModel.getListCheckbox(), viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
