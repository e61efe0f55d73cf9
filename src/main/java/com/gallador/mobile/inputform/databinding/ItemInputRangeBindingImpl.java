/*
 * Keeps the range row in step with an InputRangeViewModel in both directions. setViewModel,
 * invalidateAll and onFieldChange each record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads only the view-model values they call for, and
 * writes three TextViews and the two EditTexts. Text typed into either EditText travels back
 * through the two InverseBindingListener fields into setMaxValue or setMinValue. Bit 0x1 means the
 * view model changed, 0x2 its isFocused changed, 0x4 its errorText changed, and 0x8 a full
 * invalidate, which also attaches the text watchers.
 */
package com.gallador.mobile.inputform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;

public class ItemInputRangeBindingImpl extends ItemInputRangeBinding  {

    /**
     * Both tables are null, so mapBindings needs no include or id-only lookup to fill the six-slot
     * view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tRangeMaxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of tRangeMax once executeBindings has attached the watcher.
        // mViewModel is read at call time, so after setViewModel the same listener feeds the new
        // model. Text typed while no model is set goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.maxValue
            java.lang.String viewModelMaxValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tRangeMax);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gallador.mobile.inputform.viewmodel.InputRangeViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMaxValue(((java.lang.String) viewModelMaxValue));
            }
        }
    };
    /**
     * Mirrors the max listener, but copies tRangeMin's text into setMinValue.
     */
    private androidx.databinding.InverseBindingListener tRangeMinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.minValue
            java.lang.String viewModelMinValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tRangeMin);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gallador.mobile.inputform.viewmodel.InputRangeViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMinValue(((java.lang.String) viewModelMinValue));
            }
        }
    };

    /**
     * mapBindings returns the six views indexed by binding position, and the private constructor
     * below unpacks them.
     */
    public ItemInputRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInputRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observables can be watched: slot 0 is the view model, 1 its isFocused and 2 its
        // errorText, matching the cases in onFieldChange. Index 5 becomes tRangeMax and index 4
        // tRangeMin.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view. Only tRangeMax
        // ends up with a non-null tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tRangeMax.setTag("max");
        this.tRangeMin.setTag(null);
        // Links this binding to the root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        // Runs before any view model is set, so the first executeBindings writes the null-model
        // defaults and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone falls inside the 0x9, 0xb, 0xd and 0x8
                // masks in executeBindings, so it selects every block by itself.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the field, meaning some change from
            // setViewModel, invalidateAll or onFieldChange is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false. An object of the wrong type under
        // BR.viewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputRangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputRangeViewModel viewModel) {
        // Moves slot 0's listener from the previous view model to this one, or just drops it for
        // null, so this model's notifyChange reaches onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORing keeps pending 0x2 or 0x4 bits. 0x1 selects every view-model-dependent block in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputRangeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputRangeViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all, as sent by notifyChange) marks the view model
        // dirty. A notification for a single property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFocused(androidx.databinding.ObservableBoolean ViewModelIsFocused, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so each focus change lands here. It marks
        // only 0x2, which redoes the title colour without re-reading the other properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        // ObservableField.set also notifies with BR._all. Bit 0x4 refreshes only the error label's
        // text.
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
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults flow through the branches below. Title, second
        // view and error label all end GONE, backgrounds normal, and texts and hints null.
        java.lang.String viewModelInputTitle = null;
        boolean viewModelIsFocusedGet = false;
        android.view.View.OnFocusChangeListener viewModelFocusChangeListener = null;
        java.lang.String viewModelMaxHint = null;
        java.lang.String viewModelMinHint = null;
        boolean viewModelIsError = false;
        java.lang.String viewModelErrorTextGet = null;
        java.lang.String viewModelInputTitleTrim = null;
        int viewModelInputTitleTrimLength = 0;
        boolean viewModelInputTitleTrimLength0 = false;
        java.lang.String viewModelMinValue = null;
        android.graphics.drawable.Drawable viewModelIsErrorTRangeMaxBgInputErrorTRangeMaxBgInputNormal = null;
        boolean viewModelIsLast = false;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsErrorTRangeMinBgInputErrorTRangeMinBgInputNormal = null;
        java.lang.String viewModelMaxValue = null;
        com.gallador.mobile.inputform.viewmodel.InputRangeViewModel viewModel = mViewModel;
        boolean requiredBoolean1 = false;
        boolean requiredBoolean = false;
        androidx.databinding.ObservableBoolean viewModelIsFocused = null;
        int requiredInt1View8View0View8View0 = 0;
        int requiredInt0View0View8 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;

        // 0xf covers every bit set from outside. Higher bits are only ever set on the local copy
        // during this pass.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // Each property is read once here and reused for every view that depends on
                    // it.
                    if (viewModel != null) {
                        // read viewModel.inputTitle
                        viewModelInputTitle = viewModel.getInputTitle();
                        // read viewModel.focusChangeListener
                        viewModelFocusChangeListener = viewModel.focusChangeListener;
                        // read viewModel.maxHint
                        viewModelMaxHint = viewModel.getMaxHint();
                        // read viewModel.minHint
                        viewModelMinHint = viewModel.getMinHint();
                        // read viewModel.minValue
                        viewModelMinValue = viewModel.getMinValue();
                        // read viewModel.isLast
                        viewModelIsLast = viewModel.isLast();
                        // read viewModel.maxValue
                        viewModelMaxValue = viewModel.getMaxValue();
                        // read viewModel.isError
                        viewModelIsError = viewModel.getIsError();
                        // read viewModel.required
                        requiredBoolean = viewModel.getRequired();
                    }


                    // These bits only record, in the local copy, which side of a condition was
                    // taken. Of them, only 0x800 (required is true) is tested later, where it
                    // decides whether showRequired is read.
                    if ((dirtyFlags & 0x9L) != 0) {
                        if(viewModelIsError) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    if ((dirtyFlags & 0x9L) != 0) {
                        if(requiredBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


            // Trimming is guarded because getInputTitle may return null. A null title leaves the
            // trimmed length at 0.
            if(viewModelInputTitle!=null) {
                // read viewModel.inputTitle.trim()
                viewModelInputTitleTrim = viewModelInputTitle.trim();
            }
                // read viewModel.isError ? @drawable/bg_input_error : @drawable/bg_input_normal
                if (viewModelIsError) {
                    // The single isError read switches both EditText backgrounds and the error
                    // label together. Example: isError true gives bg_input_error on both fields
                    // and a VISIBLE label.
                    viewModelIsErrorTRangeMaxBgInputErrorTRangeMaxBgInputNormal = getDrawableFromResource(this.tRangeMax, R.drawable.bg_input_error);
                }
                else {
                    viewModelIsErrorTRangeMaxBgInputErrorTRangeMaxBgInputNormal = getDrawableFromResource(this.tRangeMax, R.drawable.bg_input_normal);
                }
                if (viewModelIsError) {
                    viewModelIsErrorViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelIsErrorViewVISIBLEViewGONE = View.GONE;
                }
                if (viewModelIsError) {
                    viewModelIsErrorTRangeMinBgInputErrorTRangeMinBgInputNormal = getDrawableFromResource(this.tRangeMin, R.drawable.bg_input_error);
                }
                else {
                    viewModelIsErrorTRangeMinBgInputErrorTRangeMinBgInputNormal = getDrawableFromResource(this.tRangeMin, R.drawable.bg_input_normal);
                }

                // Example: inputTitle "  Age " trims to "Age" with length 3, so mboundView1 is
                // VISIBLE yet shows the untrimmed text. A title of only spaces gives length 0 and
                // GONE.
                if(viewModelInputTitleTrim != null) {
                    // read viewModel.inputTitle.trim().length()
                    viewModelInputTitleTrimLength = viewModelInputTitleTrim.length();
                }


                // read viewModel.inputTitle.trim().length() > 0
                viewModelInputTitleTrimLength0 = (viewModelInputTitleTrimLength) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(viewModelInputTitleTrimLength0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.inputTitle.trim().length() > 0 ? View.VISIBLE : View.GONE
                requiredInt1View8View0View8View0 = ((viewModelInputTitleTrimLength0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xb = 0x1|0x2|0x8, so focus is re-read when the view model is replaced, its
            // isFocused changes, or everything is invalidated.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFocused
                        viewModelIsFocused = viewModel.isFocused;
                    }
                    // Re-registering slot 1 on each such pass keeps the listener on whichever
                    // isFocused the current model holds, and drops it when there is none.
                    updateRegistration(1, viewModelIsFocused);


                    if (viewModelIsFocused != null) {
                        // read viewModel.isFocused.get()
                        viewModelIsFocusedGet = viewModelIsFocused.get();
                    }
            }
            // 0xd = 0x1|0x4|0x8 follows the same pattern for errorText in slot 2.
            if ((dirtyFlags & 0xdL) != 0) {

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
        }
        // batch finished

            if ((dirtyFlags & 0x800L) != 0) {

                    // Reached only when this pass read required as true, so showRequired is never
                    // read for a field that is not required.
                    if (viewModel != null) {
                        // read viewModel.showRequired
                        requiredBoolean1 = viewModel.getShowRequired();
                    }
            }
        // Example: required true with showRequired true makes mboundView2 VISIBLE. Required true
        // with showRequired false, or required false, makes it GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read viewModel.required ? viewModel.showRequired : false
                requiredBoolean1 = requiredBoolean ? requiredBoolean1 : false;

                if((dirtyFlags & 0x9L) != 0) {
                    if(requiredBoolean1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                if(requiredBoolean1) {
                    requiredInt0View0View8 = View.VISIBLE;
                }
                else {
                    requiredInt0View0View8 = View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputTitle);
            this.mboundView1.setVisibility(requiredInt1View8View0View8View0);
            this.mboundView2.setVisibility(requiredInt0View0View8);
            this.mboundView3.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tRangeMax, viewModelIsErrorTRangeMaxBgInputErrorTRangeMaxBgInputNormal);
            this.tRangeMax.setHint(viewModelMaxHint);
            // This value may have just come from this field through the inverse listener.
            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so the round trip does not rewrite it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tRangeMax, viewModelMaxValue);
            // Both EditTexts receive the view model's focusChangeListener. Only tRangeMax is
            // passed to setImeOptions with isLast.
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextFocused(this.tRangeMax, viewModelFocusChangeListener);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setImeOptions(this.tRangeMax, viewModelIsLast);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tRangeMin, viewModelIsErrorTRangeMinBgInputErrorTRangeMinBgInputNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tRangeMin, viewModelMinValue);
            this.tRangeMin.setHint(viewModelMinHint);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextFocused(this.tRangeMin, viewModelFocusChangeListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs for any of 0x1, 0x2 or 0x8, colouring the title from the latest focus state.
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTitleTextColor(this.mboundView1, viewModelIsFocusedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null errorText field or value leaves the label with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTextGet);
        }
        // Only a full invalidate, as from the constructor, attaches the watchers. setViewModel
        // sets just 0x1, so the same watchers stay across view model swaps.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tRangeMax, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tRangeMaxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tRangeMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tRangeMinandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
