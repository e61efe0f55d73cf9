/*
 * Keeps the item_input_text_currency views in step with an InputCurrencyViewModel in both
 * directions. setViewModel and the observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 marks the model, 0x2 its isFocused, 0x4 its errorText and 0x8 a
 * full refresh. Masks 0xb and 0xd add the focus and error-text bits to the model-or-refresh mask
 * 0x9. Edits in textCurrency flow back through textCurrencyandroidTextAttrChanged into
 * setInputValue on the model bound at that moment.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel;

public class ItemInputTextCurrencyBindingImpl extends ItemInputTextCurrencyBinding  {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener textCurrencyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.inputValue
            java.lang.String textString = TextViewBindingAdapter.getTextString(textCurrency);
            InputCurrencyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setInputValue(textString);
            }
        }
    };

    public ItemInputTextCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: index 0 is the RelativeLayout root, 1 the title, 2 a TextView shown
        // only for required fields, 3 the error text and 4 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInputTextCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the model, 1 for isFocused and 2 for errorText, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textCurrency.setTag(null);
        setRootTag(root);
        // The first pass runs as a full refresh, so every view is written and the inverse listener
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. That bit is in each of the masks 0xf, 0x9, 0xb,
                // 0xd and 0x8, so a full refresh runs every view update.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InputCurrencyViewModel ViewModel) {
        // Moves the slot-0 property listener from the old model to the new one; a null model
        // unregisters it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                // errorText is registered as an ObservableField of String, so its changes arrive
                // here as slot 2.
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) counts. A single-property notification
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFocused(androidx.databinding.ObservableBoolean ViewModelIsFocused, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are read and reset under the lock, so changes made during this pass set new bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTitle = null;
        java.lang.String viewModelInputTitleTrim = null;
        boolean viewModelInputTitleNotEmpty = false;
        android.text.TextWatcher viewModelTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelFocusChange = null;
        boolean viewModelShowRequired = false;
        java.lang.String viewModelErrorTextGet = null;
        boolean viewModelIsFocusedGet = false;
        boolean viewModelRequired = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorText = null;
        boolean viewModelIsError = false;
        java.lang.String viewModelInputValue = null;
        boolean viewModelIsLast = false;
        androidx.databinding.ObservableBoolean viewModelIsFocused = null;
        boolean viewModelEnabled = false;
        java.lang.String viewModelInputHint = null;
        int viewModelInputTitleViewVISIBLEViewGONE = 0;
        int viewModelRequiredViewVISIBLEViewGONE = 0;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsErrorTextCurrencyAndroidDrawableBgInputErrorTextCurrencyAndroidDrawableBgInputNormal = null;
        com.gallador.mobile.inputform.viewmodel.InputCurrencyViewModel viewModel = mViewModel;
        boolean viewModelShowRequiredViewModelRequired = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // A focus or error-text change alone skips this block, so the title, hint, value and
            // other model reads are not repeated.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the defaults hold: the title, required view and error view are
                // hidden, the field is disabled and the normal background is used.
                if (viewModel != null) {
                    // read viewModel.inputTitle
                    viewModelInputTitle = viewModel.getInputTitle();
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                    // read viewModel.focusChange
                    viewModelFocusChange = viewModel.focusChange;
                    // read viewModel.inputHint
                    viewModelInputHint = viewModel.getInputHint();
                    // read viewModel.isLast
                    viewModelIsLast = viewModel.isLast();
                    // read viewModel.isError
                    viewModelIsError = viewModel.getIsError();
                    // read viewModel.inputValue
                    viewModelInputValue = viewModel.getInputValue();
                    // read viewModel.required
                    viewModelRequired = viewModel.getRequired();
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsError) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Bit 0x800 is set only when required is true. It gates the showRequired read
                // further down, so showRequired is never queried for a field that is not required.
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelRequired) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.inputTitle.trim()
                viewModelInputTitleTrim = viewModelInputTitle != null ? viewModelInputTitle.trim() : null;
                // read (viewModel.isError) ? @drawable/bg_input_error : @drawable/bg_input_normal
                viewModelIsErrorTextCurrencyAndroidDrawableBgInputErrorTextCurrencyAndroidDrawableBgInputNormal = viewModelIsError ? getDrawableFromResource(textCurrency, R.drawable.bg_input_error) : getDrawableFromResource(textCurrency, R.drawable.bg_input_normal);
                // read (viewModel.isError) ? View.VISIBLE : View.GONE
                viewModelIsErrorViewVISIBLEViewGONE = ((viewModelIsError) ? (View.VISIBLE) : (View.GONE));

                // read (viewModel.inputTitle.trim().length()) > 0
                viewModelInputTitleNotEmpty = (viewModelInputTitleTrim != null ? viewModelInputTitleTrim.length() : 0) > 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelInputTitleNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read (viewModel.inputTitle.trim().length()) > 0 ? View.VISIBLE : View.GONE
                viewModelInputTitleViewVISIBLEViewGONE = ((viewModelInputTitleNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs for a model change, a full refresh or an isFocused change (0xb = 0x1|0x2|0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFocused
                    viewModelIsFocused = viewModel.isFocused;
                }
                // Re-points slot 1 to the current model's isFocused; a null model or field
                // unregisters it, and the colour then uses false.
                updateRegistration(1, viewModelIsFocused);

                if (viewModelIsFocused != null) {
                    // read viewModel.isFocused.get()
                    viewModelIsFocusedGet = viewModelIsFocused.get();
                }
            }
            // Runs for a model change, a full refresh or an errorText change (0xd = 0x1|0x4|0x8).
            // Slot 2 is re-pointed to the current model's errorText, and null unregisters it.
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

        // Reached only when required was true in this pass; otherwise showRequired stays false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showRequired
                    viewModelShowRequired = viewModel.getShowRequired();
                }
        }

        // Example: required true and showRequired true give View.VISIBLE for the required view.
        // required false gives View.GONE whatever showRequired holds.
        if ((dirtyFlags & 0x9L) != 0) {

                // read viewModel.required ? viewModel.showRequired : false
                viewModelShowRequiredViewModelRequired = ((viewModelRequired) ? (viewModelShowRequired) : (false));
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelShowRequiredViewModelRequired) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (viewModel.required && viewModel.showRequired) ? View.VISIBLE : View.GONE
                viewModelRequiredViewVISIBLEViewGONE = ((viewModelShowRequiredViewModelRequired) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputTitle);
            // Visibility uses the trimmed title. " Amount " trims to length 6 and shows the view,
            // while "  " or null gives View.GONE.
            this.mboundView1.setVisibility(viewModelInputTitleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelRequiredViewVISIBLEViewGONE);
            // The error view is shown when isError is true, and its text is set separately from
            // errorText under mask 0xd, so the two can change independently.
            this.mboundView3.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textCurrency, viewModelIsErrorTextCurrencyAndroidDrawableBgInputErrorTextCurrencyAndroidDrawableBgInputNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCurrency, viewModelInputValue);
            this.textCurrency.setHint(viewModelInputHint);
            // The model's text watcher and focus listener are installed through static helpers on
            // InputDanaItemViewModel. The IME options reuse InputTextViewModel.setImeOptions with
            // isLast.
            com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel.setTextCurrencyChange(this.textCurrency, viewModelTextWatcher);
            com.gallador.mobile.inputform.viewmodel.InputDanaItemViewModel.setFocusCurrencyChange(this.textCurrency, viewModelFocusChange);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setImeOptions(this.textCurrency, viewModelIsLast);
            this.textCurrency.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes whether the field is focused to the title colour helper; this runs on focus
            // changes as well as on model changes.
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTitleTextColor(this.mboundView1, viewModelIsFocusedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model, a null errorText field or a null value passes null as the error text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listener is attached only on a full refresh, with the other three text
            // callbacks null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textCurrency, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textCurrencyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
