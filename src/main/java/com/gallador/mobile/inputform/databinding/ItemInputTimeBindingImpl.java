/*
 * Binds an InputTimeViewModel to a row layout holding a title, a required marker, a checkbox, an
 * error label and two buttons, and sends the buttons' clicks back to the view model. setViewModel
 * and the observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads just the view model values whose bits
 * are set, re-registers observers on the current fields and writes the results to the views. Both
 * buttons share this object as their listener through OnClickListener instances with source ids 1
 * and 2, which _internalCallbackOnClick maps to jamBukaPilih and jamTutupPilih.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

public class ItemInputTimeBindingImpl extends ItemInputTimeBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the view with id R.id.textView binding index 7, so mapBindings finds it by id
        // rather than by tag and it ends up in bindings[7], which is handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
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
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemInputTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indexes 0 to 6 hold the tagged views kept in the fields below, and index 7
        // holds the id-mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemInputTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observer registration slots, matching ids 0 through 4 used by
        // updateRegistration in setViewModel and executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has located it, so the lookup marker does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        // Source id 2 marks clicks from the button that shows jamTutup, and id 1 marks the jamBuka
        // button; both listeners are final, so executeBindings attaches them only when bit 0x20 is
        // set.
        mCallback14 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // executeBindings, so the first pass reads every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 lies inside every mask executeBindings tests
                // (0x28, 0x29, 0x2a, 0x2c, 0x38, 0x3f and 0x20 itself), so this bit alone forces a
                // full rebind and any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or an observed field, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id changes nothing and
        // returns false, and a non-null value of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputTimeViewModel ViewModel) {
        // Slot 3 observes the view model object itself, so its notifications arrive in
        // onFieldChange case 3; registering again replaces what that slot observed before.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every value mask, so a new view model makes the next pass re-read all
            // of its values, while the click listeners, tied to 0x20 alone, are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones passed to updateRegistration: 0 jamTutup, 1 kosongkanJam, 2
        // jamBuka, 3 the view model, 4 errorText; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJamTutup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKosongkanJam((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelJamBuka((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputTimeViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJamTutup(androidx.databinding.ObservableField<java.lang.String> ViewModelJamTutup, int fieldId) {
        // Only a notification with field id BR._all marks the field dirty; any other id returns
        // false. Example: a BR._all change on jamTutup ORs 0x1 into mDirtyFlags, and in the next
        // pass only masks 0x3f, 0x29 match, so just the jamTutup button text is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKosongkanJam(androidx.databinding.ObservableBoolean ViewModelKosongkanJam, int fieldId) {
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
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputTimeViewModel ViewModel, int fieldId) {
        // Same rule for the view model itself: a BR._all notification sets 0x8, which re-reads
        // every value but leaves the click listeners alone, and a notification naming a single
        // property does nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelJamTutupGet = null;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInputTitleTrim = null;
        int viewModelInputTitleTrimLength = 0;
        boolean viewModelInputTitleTrimLengthInt0Int0 = false;
        int viewModelInputTitleTrimLengthInt0Int0ViewVISIBLEViewGONE = 0;
        boolean viewModelKosongkanJamGet = false;
        java.lang.String viewModelJamBukaGet = null;
        java.lang.String viewModelErrorTextGet = null;
        boolean viewModelRequired = false;
        boolean viewModelShowRequired = false;
        boolean viewModelRequiredViewModelShowRequiredBooleanFalse = false;
        androidx.databinding.ObservableBoolean viewModelKosongkanJam = null;
        boolean viewModelKosongkanJamGetNot = false;
        int viewModelShowRequiredViewVISIBLEViewGONE = 0;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelCheckedChangeKosongkanJamListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJamTutup = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJamBuka = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        boolean viewModelInputTitleIsError = false;
        java.lang.String viewModelInputTitle = null;
        // The view model is read into a local once, so the whole pass works on one instance even
        // if setViewModel runs meanwhile.
        com.gallador.mobile.inputform.viewmodel.InputTimeViewModel viewModel = mViewModel;

        // 0x3f covers the six change bits; the higher bits from 0x40 to 0x8000 are only ORed into
        // the local copy below while values are derived.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Title, isError, the checkbox listener and required are read as plain values, not
            // observed, so they refresh only on bit 0x8 or 0x20; with a null view model they keep
            // their defaults of null and false.
            if ((dirtyFlags & 0x28L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputTitle
                        viewModelInputTitle = viewModel.getInputTitle();
                        // read viewModel.isError
                        viewModelInputTitleIsError = viewModel.getIsError();
                        // read viewModel.kosongkanJamListener
                        viewModelCheckedChangeKosongkanJamListener = viewModel.kosongkanJamListener;
                        // read viewModel.required
                        viewModelRequired = viewModel.getRequired();
                    }
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelInputTitleIsError) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    // Bit 0x2000 is set only when required is true and alone decides below whether
                    // showRequired is read at all.
                    if(viewModelRequired) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.inputTitle.trim()
                    viewModelInputTitleTrim = ((viewModelInputTitle) != (null)) ? (viewModelInputTitle.trim()) : (null);
                    // read viewModel.isError ? View.VISIBLE : View.GONE
                    viewModelIsErrorViewVISIBLEViewGONE = ((viewModelInputTitleIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // A null title leaves the length at 0. Example: "  Title  " trims to "Title",
                    // length 5 > 0, so the title view is VISIBLE; "   " or null gives 0 and GONE.
                    if(viewModelInputTitleTrim != null) {
                        // read viewModel.inputTitle.trim().length()
                        viewModelInputTitleTrimLength = viewModelInputTitleTrim.length();
                    }


                    // read (viewModel.inputTitle.trim().length()) > (0)
                    viewModelInputTitleTrimLengthInt0Int0 = (viewModelInputTitleTrimLength) > (0);
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelInputTitleTrimLengthInt0Int0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewModel.inputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
                    viewModelInputTitleTrimLengthInt0Int0ViewVISIBLEViewGONE = ((viewModelInputTitleTrimLengthInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.jamTutup
                            viewModelJamTutup = viewModel.jamTutup;
                        }
                    // Registering on every pass that touches this value makes slot 0 follow the
                    // current view model's jamTutup, so after setViewModel the old field no longer
                    // marks this binding dirty.
                    updateRegistration(0, viewModelJamTutup);


                        if (viewModelJamTutup != null) {
                            // read viewModel.jamTutup.get()
                            viewModelJamTutupGet = viewModelJamTutup.get();
                        }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.kosongkanJam
                            viewModelKosongkanJam = viewModel.kosongkanJam;
                        }
                    // Slot 1 follows kosongkanJam the same way, and its bit 0x2 drives the
                    // checkbox state and both buttons' enabled state.
                    updateRegistration(1, viewModelKosongkanJam);


                        if (viewModelKosongkanJam != null) {
                            // read viewModel.kosongkanJam.get()
                            viewModelKosongkanJamGet = viewModelKosongkanJam.get();
                        }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelKosongkanJamGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read !viewModel.kosongkanJam.get()
                viewModelKosongkanJamGetNot = ((viewModelKosongkanJamGet) ? (false) : (true));
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.jamBuka
                            viewModelJamBuka = viewModel.jamBuka;
                        }
                    // Slot 2 follows jamBuka, feeding the text of the first time button.
                    updateRegistration(2, viewModelJamBuka);


                        if (viewModelJamBuka != null) {
                            // read viewModel.jamBuka.get()
                            viewModelJamBukaGet = viewModelJamBuka.get();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorText
                            viewModelErrorText = viewModel.errorText;
                        }
                    // Slot 4 follows errorText, feeding the error label's text.
                    updateRegistration(4, viewModelErrorText);


                        if (viewModelErrorText != null) {
                            // read viewModel.errorText.get()
                            viewModelErrorTextGet = viewModelErrorText.get();
                        }
            }
        }
        // Example: required false sets 0x1000 instead of 0x2000, showRequired stays false and the
        // marker below becomes GONE; required true and showRequired true gives VISIBLE.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRequired
                    viewModelShowRequired = viewModel.getShowRequired();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // read viewModel.required ? viewModel.showRequired : false
                viewModelRequiredViewModelShowRequiredBooleanFalse = ((viewModelRequired) ? (viewModelShowRequired) : (false));
            if((dirtyFlags & 0x28L) != 0) {
                if(viewModelRequiredViewModelShowRequiredBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (viewModel.required ? viewModel.showRequired : false) ? View.VISIBLE : View.GONE
                viewModelShowRequiredViewVISIBLEViewGONE = ((viewModelRequiredViewModelShowRequiredBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if((dirtyFlags & 0x28L) != 0) {

            // The untrimmed title is shown; the trimmed length above only decides whether the view
            // is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputTitle);
            this.mboundView1.setVisibility(viewModelInputTitleTrimLengthInt0Int0ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowRequiredViewVISIBLEViewGONE);
            // The view model's listener goes to its static setCheckedChange for the checkbox; this
            // runs only when the view model changes, not when kosongkanJam changes.
            com.gallador.mobile.inputform.viewmodel.InputTimeViewModel.setCheckedChange(this.mboundView3, viewModelCheckedChangeKosongkanJamListener);
            // The error label's visibility follows isError only, so a new errorText text does not
            // by itself make the label appear.
            this.mboundView4.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelKosongkanJamGet);
            // A checked kosongkanJam disables both time buttons; unchecked, or with no view model
            // (the value stays false), both stay enabled.
            this.mboundView5.setEnabled(viewModelKosongkanJamGetNot);
            this.mboundView6.setEnabled(viewModelKosongkanJamGetNot);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null jamBuka field or value leaves the first button with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelJamBukaGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners never change, so they are set only on a full invalidation and not on
            // every view model swap.
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView6.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null jamTutup field or value leaves the second button with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelJamTutupGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the first button's listener and 2 from the second's; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gallador.mobile.inputform.viewmodel.InputTimeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set the click is dropped, even though the buttons are enabled
                // when no view model supplies kosongkanJam.
                if (viewModelJavaLangObjectNull) {




                    viewModel.jamBukaPilih();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gallador.mobile.inputform.viewmodel.InputTimeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.jamTutupPilih();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.jamTutup
        flag 1 (0x2L): viewModel.kosongkanJam
        flag 2 (0x4L): viewModel.jamBuka
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.errorText
        flag 5 (0x20L): null
        flag 6 (0x40L): (viewModel.inputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (viewModel.inputTitle.trim().length()) > (0) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.kosongkanJam.get()
        flag 9 (0x200L): !viewModel.kosongkanJam.get()
        flag 10 (0x400L): (viewModel.required ? viewModel.showRequired : false) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (viewModel.required ? viewModel.showRequired : false) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.required ? viewModel.showRequired : false
        flag 13 (0x2000L): viewModel.required ? viewModel.showRequired : false
        flag 14 (0x4000L): viewModel.isError ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isError ? View.VISIBLE : View.GONE
    flag mapping end*/
}
