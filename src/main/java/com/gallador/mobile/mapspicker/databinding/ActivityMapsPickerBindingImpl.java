package com.gallador.mobile.mapspicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.mapspicker.BR;
import com.gallador.mobile.mapspicker.R;

/**
 * Binds a MapsPickerViewModel: the search text both ways (inSearch), the loading marks, the
 * position and address, the radius panel; the buttons call cancelClick and submitClick.
 */
public class ActivityMapsPickerBindingImpl extends ActivityMapsPickerBinding implements com.gallador.mobile.mapspicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 10);
        sViewsWithIds.put(R.id.bSearch, 11);
        sViewsWithIds.put(R.id.bGetAddress, 12);
        sViewsWithIds.put(R.id.mapRadiusSlider, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMapSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text of etMapSearch back into the view model
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMapSearch);
            com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                if (viewModel.inSearch != null) viewModel.inSearch.set(textString);
            }
        }
    };

    public ActivityMapsPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMapsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.google.android.gms.maps.MapView) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etMapSearch.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.bCancel.setTag(null);
        this.bSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallador.mobile.mapspicker.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gallador.mobile.mapspicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingSearch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsRadiusEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRadiusKm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingSearch(androidx.databinding.ObservableBoolean ViewModelIsLoadingSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRadiusEnabled(androidx.databinding.ObservableBoolean ViewModelIsRadiusEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadiusKm(androidx.databinding.ObservableField<java.lang.String> ViewModelRadiusKm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInSearch(androidx.databinding.ObservableField<java.lang.String> ViewModelInSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoadingSearch = null;
        boolean viewModelIsLoadingSearchGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsRadiusEnabled = null;
        boolean viewModelIsRadiusEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelRadiusKm = null;
        java.lang.String viewModelRadiusKmGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInSearch = null;
        java.lang.String viewModelInSearchGet = null;

        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoadingSearch
                viewModelIsLoadingSearch = viewModel.isLoadingSearch;
            }
            updateRegistration(0, viewModelIsLoadingSearch);
            if (viewModelIsLoadingSearch != null) {
                // read viewModel.isLoadingSearch.get()
                viewModelIsLoadingSearchGet = viewModelIsLoadingSearch.get();
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading;
            }
            updateRegistration(1, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                // read viewModel.isRadiusEnabled
                viewModelIsRadiusEnabled = viewModel.isRadiusEnabled;
            }
            updateRegistration(2, viewModelIsRadiusEnabled);
            if (viewModelIsRadiusEnabled != null) {
                // read viewModel.isRadiusEnabled.get()
                viewModelIsRadiusEnabledGet = viewModelIsRadiusEnabled.get();
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.radiusKm
                viewModelRadiusKm = viewModel.radiusKm;
            }
            updateRegistration(3, viewModelRadiusKm);
            if (viewModelRadiusKm != null) {
                // read viewModel.radiusKm.get()
                viewModelRadiusKmGet = viewModelRadiusKm.get();
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                // read viewModel.inSearch
                viewModelInSearch = viewModel.inSearch;
            }
            updateRegistration(4, viewModelInSearch);
            if (viewModelInSearch != null) {
                // read viewModel.inSearch.get()
                viewModelInSearchGet = viewModelInSearch.get();
            }
        }

        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.getLatLng());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getAddress());
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility((viewModelIsLoadingSearchGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView5.setVisibility((viewModelIsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView6.setVisibility((viewModelIsRadiusEnabledGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRadiusKmGet + " km");
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMapSearch, viewModelInSearchGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.bCancel.setOnClickListener(mCallback1);
            this.bSubmit.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMapSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMapSearchandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gallador.mobile.mapspicker.viewmodel.MapsPickerViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.cancelClick();
                break;
            case 2:
                viewModel.submitClick();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingSearch
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.isRadiusEnabled
        flag 3 (0x8L): viewModel.radiusKm
        flag 4 (0x10L): viewModel.inSearch
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
