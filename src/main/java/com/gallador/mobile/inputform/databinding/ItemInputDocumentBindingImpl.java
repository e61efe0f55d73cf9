package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

/**
 * Binds an InputDocumentViewModel: a click on the box picks a file (getMedia); the icon and name
 * follow documentRes and documentName; isMultipleInput swaps the box for the list.
 */
public class ItemInputDocumentBindingImpl extends ItemInputDocumentBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemInputDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemInputDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.ivDocument.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.listDocuments.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel ViewModel) {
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
                return onChangeViewModelDocumentRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDocumentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMultipleInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDocumentRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDocumentRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentName(androidx.databinding.ObservableField<java.lang.String> ViewModelDocumentName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultipleInput(androidx.databinding.ObservableBoolean ViewModelIsMultipleInput, int fieldId) {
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
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel ViewModel, int fieldId) {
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
        com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDocumentRes = null;
        java.lang.Integer viewModelDocumentResGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDocumentName = null;
        java.lang.String viewModelDocumentNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsMultipleInput = null;
        boolean viewModelIsMultipleInputGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        java.lang.String viewModelErrorTextGet = null;

        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.documentRes
                viewModelDocumentRes = viewModel.documentRes;
            }
            updateRegistration(0, viewModelDocumentRes);
            if (viewModelDocumentRes != null) {
                // read viewModel.documentRes.get()
                viewModelDocumentResGet = viewModelDocumentRes.get();
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.documentName
                viewModelDocumentName = viewModel.documentName;
            }
            updateRegistration(1, viewModelDocumentName);
            if (viewModelDocumentName != null) {
                // read viewModel.documentName.get()
                viewModelDocumentNameGet = viewModelDocumentName.get();
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.isMultipleInput
                viewModelIsMultipleInput = viewModel.isMultipleInput;
            }
            updateRegistration(2, viewModelIsMultipleInput);
            if (viewModelIsMultipleInput != null) {
                // read viewModel.isMultipleInput.get()
                viewModelIsMultipleInputGet = viewModelIsMultipleInput.get();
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
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextTitle(this.mboundView1, viewModel.getInputTitle());
            this.mboundView1.setVisibility((viewModel.getInputTitle() != null && viewModel.getInputTitle().trim().length() > 0) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModel.getIsError() ? getDrawableFromResource(this.mboundView2, R.drawable.bg_input_error) : getDrawableFromResource(this.mboundView2, R.drawable.bg_input_normal));
            this.listDocuments.setAdapter(viewModel.getDocumentAdapter());
            this.listDocuments.setLayoutManager(viewModel.getLayoutManager());
            this.mboundView6.setVisibility((viewModel.getIsError()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel.setDocumentBitmap(this.ivDocument, androidx.databinding.ViewDataBinding.safeUnbox(viewModelDocumentResGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDocumentNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setVisibility((!viewModelIsMultipleInputGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.listDocuments.setVisibility((viewModelIsMultipleInputGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gallador.mobile.inputform.viewmodel.InputDocumentViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.getMedia();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.documentRes
        flag 1 (0x2L): viewModel.documentName
        flag 2 (0x4L): viewModel.isMultipleInput
        flag 3 (0x8L): viewModel.errorText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
