/*
 * Binds a maps input view model to a form row with a title, a clickable input area holding a text
 * field, and an icon. Setting the view model registers it and marks it dirty, and an observer on
 * its address field adds another dirty bit. executeBindings then turns the bits into view updates:
 * the address text, the title and its visibility, the error or normal background, the hint, the
 * enabled state and the icon alpha. Clicks on either the input area or the text field come back
 * through _internalCallbackOnClick and ask the view model for the location address.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

/**
 * Dirty bits: 0x1 means the address field changed, 0x2 the view model was replaced or notified,
 * and 0x4 a full invalidation, which also attaches both click listeners.
 */
public class ItemInputMapsBindingImpl extends ItemInputMapsBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout inputLayout;
    @NonNull
    private final ImageView iconView;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    public ItemInputMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root at 0, the title at 1, the input area at 2, the icon at 3
        // and the text field at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInputMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the address field and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.inputLayout = (android.widget.LinearLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.tMaps.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and every mask in executeBindings includes it, so all views
                // are refreshed and the listeners attached.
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
        // Any other variable id is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputMapsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputMapsViewModel ViewModel) {
        // Slot 1 routes this view model's notifications to onChangeViewModel.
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
        // Returning true asks the base class to rebind; only BR._all notifications do so, and
        // other property ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFixAlamat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputMapsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFixAlamat(androidx.databinding.ObservableField<java.lang.String> ViewModelFixAlamat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputMapsViewModel ViewModel, int fieldId) {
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
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelFixAlamat = null;
        java.lang.String viewModelInputTitle = null;
        int viewModelInputTitleGetLength = 0;
        java.lang.String viewModelInputTitleGetTrim = null;
        java.lang.String viewModelInputHint = null;
        boolean viewModelInputTitleGetLengthInt0 = false;
        java.lang.String viewModelFixAlamatGet = null;
        int viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInput = 0;
        boolean viewModelIsError = false;
        com.gallador.mobile.inputform.viewmodel.InputMapsViewModel viewModel = mViewModel;
        boolean viewModelEnabled = false;
        int viewModelInputTitleGetLengthViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInputInputLayoutAndroidDrawableBgInputNormal = null;
        float viewModelEnabledViewAlphaJavaLangObjectNullViewAlphaViewModelEnabledFloat05F10F = 0f;

        // 0x7 means any change re-reads the address; for example a new address alone (0x1) updates
        // only the text field, because the 0x6 block and its view updates are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fixAlamat
                    viewModelFixAlamat = viewModel.fixAlamat;
                }
                // Re-registering on each pass keeps the observer on whichever address field object
                // the view model now holds.
                updateRegistration(0, viewModelFixAlamat);


                if (viewModelFixAlamat != null) {
                    // read viewModel.fixAlamat.get()
                    viewModelFixAlamatGet = viewModelFixAlamat.get();
                }
        }
        // Title, hint, error and enabled are plain getters and are not observed; they are re-read
        // only for a new view model, a whole-object notification or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.inputTitle
                viewModelInputTitle = viewModel.getInputTitle();
                // read viewModel.inputHint
                viewModelInputHint = viewModel.getInputHint();
                // read viewModel.isError
                viewModelIsError = viewModel.getIsError();
                // read viewModel.enabled
                viewModelEnabled = viewModel.getEnabled();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // isError picks the background: true gives bg_input_error, and false or no view
                // model gives bg_input_normal, resolved against the input area's resources.
                if (viewModelIsError) {
                    viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInput = R.drawable.bg_input_error;
                } else {
                    viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInput = R.drawable.bg_input_normal;
                }
                // read viewModel.isError ? @drawable/bg_input_error : @drawable/bg_input_normal
                viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInputInputLayoutAndroidDrawableBgInputNormal = getDrawableFromResource(inputLayout, viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInput);
                // read viewModel.enabled ? 1f : 0.5f
                viewModelEnabledViewAlphaJavaLangObjectNullViewAlphaViewModelEnabledFloat05F10F = ((viewModelEnabled) ? (1f) : (0.5f));



                // Whitespace is trimmed before measuring, so a title of three spaces counts 0 and
                // hides the title view, while " City " counts 4 and shows it; a null title also
                // counts 0.
                if (viewModelInputTitle != null) {
                    // read viewModel.inputTitle.trim()
                    viewModelInputTitleGetTrim = viewModelInputTitle.trim();
                }


                // read viewModel.inputTitle != null ? viewModel.inputTitle.trim().length() : 0
                viewModelInputTitleGetLength = ((viewModelInputTitle != null) ? (viewModelInputTitleGetTrim.length()) : (0));


                // read viewModel.inputTitle !=null ? viewModel.inputTitle.trim().length() >0 : 0
                viewModelInputTitleGetLengthInt0 = (viewModelInputTitleGetLength) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelInputTitleGetLengthInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.inputTitle !=null ? viewModel.inputTitle.trim().length() >0 : 0? View.VISIBLE : View.GONE
                viewModelInputTitleGetLengthViewVISIBLEViewGONE = ((viewModelInputTitleGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidation, since the same listener objects
            // serve every pass.
            this.inputLayout.setOnClickListener(mCallback2);
            this.tMaps.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The static setMapTitle adapter receives the raw title, and visibility is set right
            // after from the trimmed-length check.
            com.gallador.mobile.inputform.viewmodel.InputMapsViewModel.setMapTitle(this.titleView, viewModelInputTitle);
            this.titleView.setVisibility(viewModelInputTitleGetLengthViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputLayout, viewModelInputLayoutAndroidDrawableBgInputErrorViewModelInputInputLayoutAndroidDrawableBgInputNormal);
            this.tMaps.setHint(viewModelInputHint);
            // A disabled or absent view model disables the text field and dims the icon to alpha
            // 0.5; setAlpha needs API 11.
            this.tMaps.setEnabled(viewModelEnabled);
            if(getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(viewModelEnabledViewAlphaJavaLangObjectNullViewAlphaViewModelEnabledFloat05F10F);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is given the address, which is null when the view model or its field is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tMaps, viewModelFixAlamatGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gallador.mobile.inputform.viewmodel.InputMapsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on one object; both source ids call
        // getLocAddress, so tapping the field or the area around it behaves alike.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getLocAddress();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getLocAddress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
