/*
 * Binds an InputOpeningHourItemViewModel to a row made of LinearLayouts, an ImageView, text views
 * and an AppCompatCheckBox. Five slots are observed: jamTutup, hari and jamBuka as
 * ObservableField<String>, disableJam as an ObservableBoolean, and the view model itself. Each
 * slot has its own dirty bit, 0x1 to 0x10, and 0x20 marks the first full pass. executeBindings
 * re-reads a field when its own bit, the view model bit or the full-pass bit is set. Four click
 * callbacks with ids 1 to 4 dispatch to hariPilih, deleteJam, jamBukaPilih and jamTutupPilih.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

public class ItemInputOpeningHourItemBindingImpl extends ItemInputOpeningHourItemBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // textView has no binding expression, so mapBindings finds it by its id and stores it in
        // slot 7. For the same reason the constructor clears no tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    /**
     * Bits 0x1 to 0x8 mark changes in jamTutup, hari, jamBuka and disableJam, 0x10 marks a view
     * model change and 0x20 a full pass. Bits from 0x40 up exist only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemInputOpeningHourItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7. Index 7 is the id-mapped textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInputOpeningHourItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.tHari.setTag(null);
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 =  (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 =  (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 =  (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 =  (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 =  (androidx.appcompat.widget.AppCompatCheckBox) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Source ids map to views as follows: id 1 to mboundView1 (hariPilih), id 2 to mboundView3
        // (deleteJam), id 3 to mboundView4 (jamBukaPilih) and id 4 to mboundView5 (jamTutupPilih).
        this.mCallback22 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 4);
        this.mCallback20 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 2);
        this.mCallback21 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 3);
        this.mCallback19 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidates any pending data-driven bindings from previous calls to {@link #setVariable(int, Object)}.
     * <p>
     * This is used by the runtime's mechanism to clean up internal states of the binding instance. DO NOT use
     * this to try to force the UI to update itself during unit testing. To write unit tests against
     * data-bound components, use {@link #executePendingBindings()} after changing variable values
     * (e.g. {@code binding.setVariable(index, "newValue"); binding.executePendingBindings();}).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone still causes a full refresh, because every mask in executeBindings
                // (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Checks whether there are pending data-driven bindings.
     *
     * @return true if pending data-driven bindings exist and false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Set the value of a data binding identified by the BR id. This may have no effect for
     * BR IDs for data bindings that are never null or values that are only read. If the id
     * is not recognized, nothing will occur.
     * @param variableId BR id of the variable to set.
     * @param variable The variable's new value. May be null.
     * @return {@code true} if the variable was recognized or {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        if (BR.viewModel == variableId) {
            variableSet = true;
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel ViewModel) {
        // Slot 4 observes the view model, so its whole-object notifications reach
        // onChangeViewModel.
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
        // Each case casts to the type that was registered in that slot by executeBindings or
        // setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJamTutup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHari((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelJamBuka((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDisableJam((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJamTutup(androidx.databinding.ObservableField<java.lang.String> ViewModelJamTutup, int fieldId) {
        // Only BR._all counts. ObservableField.set and ObservableBoolean.set both notify with it,
        // so each set marks the matching bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHari(androidx.databinding.ObservableField<java.lang.String> ViewModelHari, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJamBuka(androidx.databinding.ObservableField<java.lang.String> ViewModelJamBuka, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisableJam(androidx.databinding.ObservableBoolean ViewModelDisableJam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel ViewModel, int fieldId) {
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
            // The flags are cleared under the lock before any reads, so changes during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelJamTutup = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHari = null;
        androidx.databinding.ObservableBoolean viewModelDisableJam = null;
        boolean viewModelDisableJamGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelItemCheckedChange = null;
        java.lang.String viewModelJamBukaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJamBuka = null;
        boolean notViewModelDisableJamGet = false;
        int pos = 0;
        boolean posGreaterThan = false;
        java.lang.String viewModelHariGet = null;
        com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel viewModel = mViewModel;
        float viewModelDisableJamViewALPHATRANSPARENTViewALPHAOPAQUE = 0f;
        java.lang.String viewModelJamTutupGet = null;
        int posGreaterThanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
                // pos and itemCheckedChange are re-read only on a view model change or a full
                // pass. A set on one of the observable fields does not refresh them.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemCheckedChange
                            viewModelItemCheckedChange = viewModel.itemCheckedChange;
                            // read viewModel.pos
                            pos = viewModel.getPos();
                        }
                        // read pos > 0
                        posGreaterThan = (pos) > (0);
                        // The 0x40 and 0x80 bits record the branch only; nothing later reads them.
                        if((dirtyFlags & 0x30L) != 0) {
                            if(posGreaterThan) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // read pos > 0 ? View.VISIBLE : View.GONE
                        posGreaterThanViewVISIBLEViewGONE = ((posGreaterThan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // jamTutup is re-read on its own bit 0x1 or on 0x30, that is, on a new view model
                // or a full pass. The next three blocks follow the same pattern with 0x2, 0x4 and
                // 0x8.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.jamTutup
                            viewModelJamTutup = viewModel.jamTutup;
                        }
                        // Re-points slot 0 at the current jamTutup instance, so sets on it keep
                        // reaching onChangeViewModelJamTutup.
                        updateRegistration(0, viewModelJamTutup);


                        if (viewModelJamTutup != null) {
                            // read viewModel.jamTutup.get()
                            viewModelJamTutupGet = viewModelJamTutup.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hari
                            viewModelHari = viewModel.hari;
                        }
                        // Slot 1 now follows the current hari field.
                        updateRegistration(1, viewModelHari);


                        if (viewModelHari != null) {
                            // read viewModel.hari.get()
                            viewModelHariGet = viewModelHari.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.jamBuka
                            viewModelJamBuka = viewModel.jamBuka;
                        }
                        // Slot 2 now follows the current jamBuka field.
                        updateRegistration(2, viewModelJamBuka);


                        if (viewModelJamBuka != null) {
                            // read viewModel.jamBuka.get()
                            viewModelJamBukaGet = viewModelJamBuka.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.disableJam
                            viewModelDisableJam = viewModel.disableJam;
                        }
                        // Slot 3 now follows the current disableJam; with no view model it holds
                        // null and disableJam reads as false.
                        updateRegistration(3, viewModelDisableJam);


                        if (viewModelDisableJam != null) {
                            // read viewModel.disableJam.get()
                            viewModelDisableJamGet = viewModelDisableJam.get();
                        }
                        if((dirtyFlags & 0x38L) != 0) {
                            if(viewModelDisableJamGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // read !viewModel.disableJam.get()
                        notViewModelDisableJamGet = !viewModelDisableJamGet;
                        // read viewModel.disableJam.get() ? 0.5f : 1
                        viewModelDisableJamViewALPHATRANSPARENTViewALPHAOPAQUE = ((viewModelDisableJamGet) ? (0.5f) : (1.0f));
                }
        }
        // The four click listeners are attached only on the full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback20);
            this.mboundView4.setOnClickListener(mCallback21);
            this.mboundView5.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setVisibility(posGreaterThanViewVISIBLEViewGONE);
            // Passes the view model's itemCheckedChange, which is null when there is no view
            // model, to InputTimeViewModel.setCheckedChange for mboundView6.
            com.gallador.mobile.inputform.viewmodel.InputTimeViewModel.setCheckedChange(this.mboundView6, viewModelItemCheckedChange);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelJamBukaGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // When disableJam is true, mboundView4 and mboundView5 are disabled and dimmed to 0.5,
            // and mboundView6 is checked. When it is false, they are enabled at full alpha and
            // mboundView6 is unchecked.
            this.mboundView4.setEnabled(notViewModelDisableJamGet);
            this.mboundView5.setEnabled(notViewModelDisableJamGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelDisableJamGet);
            // View.setAlpha exists only from API level 11, hence the SDK check.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView4.setAlpha(viewModelDisableJamViewALPHATRANSPARENTViewALPHAOPAQUE);
                    this.mboundView5.setAlpha(viewModelDisableJamViewALPHATRANSPARENTViewALPHAOPAQUE);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With a null view model or a null field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelJamTutupGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tHari, viewModelHariGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gallador.mobile.inputform.viewmodel.InputOpeningHourItemViewModel viewModel = mViewModel;
        // Every case reads the same snapshot of mViewModel taken above, and does nothing when it
        // is null.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jamTutupPilih();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteJam();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jamBukaPilih();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hariPilih();
                }
                break;
            }
        }
    }
}
