package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

/**
 * Binds an InputTextViewModel to the title and the multi-line EditText tInput; the typed text goes
 * back through setInputValue.
 */
public class ItemInputTextMultilineBindingImpl extends ItemInputTextMultilineBinding {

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
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text of tInput back into the view model
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tInput);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setInputValue(textString);
            }
        }
    };

    public ItemInputTextMultilineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInputTextMultilineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputTextViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFocused(androidx.databinding.ObservableBoolean ViewModelIsFocused, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputTextViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.gallador.mobile.inputform.viewmodel.InputTextViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsFocused = null;
        boolean viewModelIsFocusedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isFocused
                viewModelIsFocused = viewModel.isFocused;
            }
            updateRegistration(0, viewModelIsFocused);
            if (viewModelIsFocused != null) {
                // read viewModel.isFocused.get()
                viewModelIsFocusedGet = viewModelIsFocused.get();
            }
        }

        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextTitle(this.mboundView1, viewModel.getInputTitle());
            this.mboundView1.setVisibility((viewModel.getInputTitle() != null && viewModel.getInputTitle().trim().length() > 0) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tInput, viewModel.getIsError() ? getDrawableFromResource(this.tInput, R.drawable.bg_input_error) : getDrawableFromResource(this.tInput, R.drawable.bg_input_normal));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tInput, viewModel.getInputValue());
            this.tInput.setHint(viewModel.getInputHint());
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextChange(this.tInput, viewModel.textWatcher);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextFocused(this.tInput, viewModel.focusChangeListener);
            this.tInput.setEnabled(viewModel.getEnabled());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTitleTextColor(this.mboundView1, viewModelIsFocusedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFocused
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
