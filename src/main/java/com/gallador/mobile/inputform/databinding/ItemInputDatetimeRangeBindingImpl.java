package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;

/**
 * Binds an InputDateTimeRangeViewModel: title, required mark, the check box (kosongkanJam), the
 * start and end buttons (getDate, getDateAkhir) and the error text.
 */
public class ItemInputDatetimeRangeBindingImpl extends ItemInputDatetimeRangeBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemInputDatetimeRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInputDatetimeRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.bStart.setTag(null);
        this.bEnd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJamBuka((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelJamTutup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelKosongkanJam((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJamBuka(androidx.databinding.ObservableField<java.lang.String> ViewModelJamBuka, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJamTutup(androidx.databinding.ObservableField<java.lang.String> ViewModelJamTutup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKosongkanJam(androidx.databinding.ObservableBoolean ViewModelKosongkanJam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelJamBuka = null;
        java.lang.String viewModelJamBukaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJamTutup = null;
        java.lang.String viewModelJamTutupGet = null;
        androidx.databinding.ObservableBoolean viewModelKosongkanJam = null;
        boolean viewModelKosongkanJamGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        java.lang.String viewModelErrorTextGet = null;

        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.jamBuka
                viewModelJamBuka = viewModel.jamBuka;
            }
            updateRegistration(0, viewModelJamBuka);
            if (viewModelJamBuka != null) {
                // read viewModel.jamBuka.get()
                viewModelJamBukaGet = viewModelJamBuka.get();
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.jamTutup
                viewModelJamTutup = viewModel.jamTutup;
            }
            updateRegistration(1, viewModelJamTutup);
            if (viewModelJamTutup != null) {
                // read viewModel.jamTutup.get()
                viewModelJamTutupGet = viewModelJamTutup.get();
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.kosongkanJam
                viewModelKosongkanJam = viewModel.kosongkanJam;
            }
            updateRegistration(2, viewModelKosongkanJam);
            if (viewModelKosongkanJam != null) {
                // read viewModel.kosongkanJam.get()
                viewModelKosongkanJamGet = viewModelKosongkanJam.get();
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.errorText
                viewModelErrorText = viewModel.errorText;
            }
            updateRegistration(3, viewModelErrorText);
            if (viewModelErrorText != null) {
                // read viewModel.errorText.get()
                viewModelErrorTextGet = viewModelErrorText.get();
            }
        }

        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getInputTitle());
            this.mboundView1.setVisibility((viewModel.getInputTitle() != null && viewModel.getInputTitle().trim().length() > 0) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility((viewModel.getRequired() && viewModel.getShowRequired()) ? android.view.View.VISIBLE : android.view.View.GONE);
            com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel.setCheckedChange(this.mboundView3, viewModel.kosongkanJamListener);
            this.mboundView4.setVisibility((viewModel.getIsError()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bStart, viewModelJamBukaGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bEnd, viewModelJamTutupGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelKosongkanJamGet);
            this.bStart.setEnabled(!viewModelKosongkanJamGet);
            this.bEnd.setEnabled(!viewModelKosongkanJamGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.bStart.setOnClickListener(mCallback1);
            this.bEnd.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gallador.mobile.inputform.viewmodel.InputDateTimeRangeViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.getDate();
                break;
            case 2:
                viewModel.getDateAkhir();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.jamBuka
        flag 1 (0x2L): viewModel.jamTutup
        flag 2 (0x4L): viewModel.kosongkanJam
        flag 3 (0x8L): viewModel.errorText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
