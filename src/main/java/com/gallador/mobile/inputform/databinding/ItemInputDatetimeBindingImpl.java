package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

/**
 * Binds an InputDateTimeViewModel: title, the date and time text in tDate (hint colour while
 * empty), error background and text; a click on the box or on tDate picks the date and then the
 * time (getDate).
 */
public class ItemInputDatetimeBindingImpl extends ItemInputDatetimeBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemInputDatetimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInputDatetimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tDate.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTanggal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTanggal(androidx.databinding.ObservableField<java.lang.String> ViewModelTanggal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHint(androidx.databinding.ObservableBoolean ViewModelIsHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTanggal = null;
        java.lang.String viewModelTanggalGet = null;
        androidx.databinding.ObservableBoolean viewModelIsHint = null;
        boolean viewModelIsHintGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        java.lang.String viewModelErrorTextGet = null;

        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.tanggal
                viewModelTanggal = viewModel.tanggal;
            }
            updateRegistration(0, viewModelTanggal);
            if (viewModelTanggal != null) {
                // read viewModel.tanggal.get()
                viewModelTanggalGet = viewModelTanggal.get();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isHint
                viewModelIsHint = viewModel.isHint;
            }
            updateRegistration(1, viewModelIsHint);
            if (viewModelIsHint != null) {
                // read viewModel.isHint.get()
                viewModelIsHintGet = viewModelIsHint.get();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.errorText
                viewModelErrorText = viewModel.errorText;
            }
            updateRegistration(2, viewModelErrorText);
            if (viewModelErrorText != null) {
                // read viewModel.errorText.get()
                viewModelErrorTextGet = viewModelErrorText.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel.setMapTitle(this.mboundView1, viewModel.getInputTitle());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModel.getIsError() ? getDrawableFromResource(this.mboundView2, R.drawable.bg_input_error) : getDrawableFromResource(this.mboundView2, R.drawable.bg_input_normal));
            this.mboundView3.setAlpha(viewModel.getEnabled() ? 1.0f : 0.5f);
            this.tDate.setHint(viewModel.getInputHint());
            this.tDate.setEnabled(viewModel.getEnabled());
            this.mboundView5.setVisibility((viewModel.getIsError()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tDate, viewModelTanggalGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel.setTextColor(this.tDate, viewModelIsHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.tDate.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gallador.mobile.inputform.viewmodel.InputDateTimeViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.getDate();
                break;
            case 2:
                viewModel.getDate();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tanggal
        flag 1 (0x2L): viewModel.isHint
        flag 2 (0x4L): viewModel.errorText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
