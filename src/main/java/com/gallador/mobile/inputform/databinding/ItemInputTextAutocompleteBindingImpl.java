package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

/**
 * Binds an InputAutoCompleteViewModel: title, hint, value, the suggestion adapter and listeners of
 * tInput, and the error text.
 */
public class ItemInputTextAutocompleteBindingImpl extends ItemInputTextAutocompleteBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text of tInput back into the view model
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tInput);
            com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setInputValue(textString);
            }
        }
    };

    public ItemInputTextAutocompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInputTextAutocompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.gallador.mobile.inputform.view.AutoCompleteInputView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tInput.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel) object, fieldId);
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
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsFocused = null;
        boolean viewModelIsFocusedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        java.lang.String viewModelErrorTextGet = null;

        if ((dirtyFlags & 0xdL) != 0) {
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

        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.errorText
                viewModelErrorText = viewModel.errorText;
            }
            updateRegistration(1, viewModelErrorText);
            if (viewModelErrorText != null) {
                // read viewModel.errorText.get()
                viewModelErrorTextGet = viewModelErrorText.get();
            }
        }

        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextTitle(this.mboundView1, viewModel.getInputTitle());
            this.mboundView1.setVisibility((viewModel.getInputTitle() != null && viewModel.getInputTitle().trim().length() > 0) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tInput, viewModel.getIsError() ? getDrawableFromResource(this.tInput, R.drawable.bg_input_error) : getDrawableFromResource(this.tInput, R.drawable.bg_input_normal));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tInput, viewModel.getInputValue());
            this.tInput.setHint(viewModel.getInputHint());
            com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel.setAutoCompleteAdapeter(this.tInput, viewModel.getAdapter());
            com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel.setTextChange(this.tInput, viewModel.textWatcher);
            com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel.setAutoCompleteFocusChange(this.tInput, viewModel.focusChangeListener);
            com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel.setAutoCompleteItemClick(this.tInput, viewModel.itemClickListener);
            com.gallador.mobile.inputform.viewmodel.InputAutoCompleteViewModel.setImeOptions(this.tInput, viewModel.isLast());
            this.mboundView3.setVisibility((viewModel.getIsError()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTitleTextColor(this.mboundView1, viewModelIsFocusedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFocused
        flag 1 (0x2L): viewModel.errorText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
