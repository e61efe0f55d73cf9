package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;

/**
 * Binds an InputSpinnerChecklistItemViewModel: a click on the row toggles it (onItemClick), the
 * arrow shows or hides the children (onDropdownClick).
 */
public class ItemInputSpinnerChecklistItemBindingImpl extends ItemInputSpinnerChecklistItemBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemInputSpinnerChecklistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInputSpinnerChecklistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.cbItem.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.listChild.setTag(null);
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
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel ViewModel) {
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
                return onChangeViewModelChecklistEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDropDownIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsChildVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecklistEnabled(androidx.databinding.ObservableBoolean ViewModelChecklistEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDropDownIcon(androidx.databinding.ObservableBoolean ViewModelShowDropDownIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChildVisible(androidx.databinding.ObservableBoolean ViewModelIsChildVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel ViewModel, int fieldId) {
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
        com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelChecklistEnabled = null;
        boolean viewModelChecklistEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelShowDropDownIcon = null;
        boolean viewModelShowDropDownIconGet = false;
        androidx.databinding.ObservableBoolean viewModelIsChildVisible = null;
        boolean viewModelIsChildVisibleGet = false;

        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.checklistEnabled
                viewModelChecklistEnabled = viewModel.checklistEnabled;
            }
            updateRegistration(0, viewModelChecklistEnabled);
            if (viewModelChecklistEnabled != null) {
                // read viewModel.checklistEnabled.get()
                viewModelChecklistEnabledGet = viewModelChecklistEnabled.get();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.showDropDownIcon
                viewModelShowDropDownIcon = viewModel.showDropDownIcon;
            }
            updateRegistration(1, viewModelShowDropDownIcon);
            if (viewModelShowDropDownIcon != null) {
                // read viewModel.showDropDownIcon.get()
                viewModelShowDropDownIconGet = viewModelShowDropDownIcon.get();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.isChildVisible
                viewModelIsChildVisible = viewModel.isChildVisible;
            }
            updateRegistration(2, viewModelIsChildVisible);
            if (viewModelIsChildVisible != null) {
                // read viewModel.isChildVisible.get()
                viewModelIsChildVisibleGet = viewModelIsChildVisible.get();
            }
        }

        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbItem, viewModel.getSelected());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.getIsi());
            this.listChild.setAdapter(viewModel.getAdapter());
            this.listChild.setLayoutManager(viewModel.getLayoutManager());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setEnabled(viewModelChecklistEnabledGet);
            this.cbItem.setEnabled(viewModelChecklistEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setVisibility((viewModelShowDropDownIconGet && viewModel != null && viewModel.getAdapter() != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel.setChecklistDropdownIcon(this.mboundView4, viewModelIsChildVisibleGet);
            this.listChild.setVisibility((viewModelIsChildVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gallador.mobile.inputform.viewmodel.InputSpinnerChecklistItemViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onItemClick();
                break;
            case 2:
                viewModel.onDropdownClick();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checklistEnabled
        flag 1 (0x2L): viewModel.showDropDownIcon
        flag 2 (0x4L): viewModel.isChildVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
