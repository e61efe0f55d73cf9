/*
 * Keeps the item_input_text views in step with an InputTextViewModel in both directions.
 * setViewModel and the change callbacks only mark bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits under the object lock and pushes model values
 * into the title TextView and the EditText. Bit 0x1 stands for the model itself, 0x2 for its
 * isFocused observable and 0x4 for a full refresh. Text typed into the EditText flows back through
 * tInputandroidTextAttrChanged into setInputValue on whichever model is bound at that moment.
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

public class ItemInputTextBindingImpl extends ItemInputTextBinding  {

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
    // Inverse Binding Event Handlers
    private InverseBindingListener tInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.inputValue
            java.lang.String textString = TextViewBindingAdapter.getTextString(tInput);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setInputValue(textString);
            }
        }
    };

    public ItemInputTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array: index 0 is the RelativeLayout
        // root, 1 the title TextView and 2 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInputTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the model and 1 for its isFocused, matching the ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags used to find the views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tInput.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every view and attaches the inverse
        // text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by 0x4. That bit alone
                // selects every branch of executeBindings, because each mask used there (0x7, 0x5,
                // 0x4) contains it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputTextViewModel ViewModel) {
        // Moves the property listener from the previous model to the new one in slot 0; a null
        // model unregisters it.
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
                // Dispatches on the slot id given to updateRegistration; any other slot reports no
                // change.
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputTextViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputTextViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty. Notifications for a
        // single property id return false and cause no rebind.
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

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A change that arrives while the views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTitle = null;
        java.lang.String viewModelInputTitleTrim = null;
        boolean viewModelInputTitleNotEmpty = false;
        android.text.TextWatcher viewModelTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelFocusChangeListener = null;
        com.gallador.mobile.inputform.model.InputElementType viewModelInputType = null;
        java.lang.String viewModelInputHint = null;
        boolean viewModelIsLast = false;
        androidx.databinding.ObservableBoolean viewModelIsFocused = null;
        boolean viewModelIsFocusedGet = false;
        boolean viewModelIsError = false;
        int viewModelInputTitleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsErrorTInputAndroidDrawableBgInputErrorTInputAndroidDrawableBgInputNormal = null;
        java.lang.String viewModelInputValue = null;
        boolean viewModelEnabled = false;
        com.gallador.mobile.inputform.viewmodel.InputTextViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // A change of isFocused alone (0x2) skips this block, so only the title colour is
            // recomputed and the other views keep their values.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every local keeps its default (null strings, false booleans).
                // The title is then hidden, the field disabled and the normal background used.
                if (viewModel != null) {
                    // read viewModel.inputTitle
                    viewModelInputTitle = viewModel.getInputTitle();
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                    // read viewModel.focusChangeListener
                    viewModelFocusChangeListener = viewModel.focusChangeListener;
                    // read viewModel.inputType
                    viewModelInputType = viewModel.getInputType();
                    // read viewModel.inputHint
                    viewModelInputHint = viewModel.getInputHint();
                    // read viewModel.isLast
                    viewModelIsLast = viewModel.isLast();
                    // read viewModel.isError
                    viewModelIsError = viewModel.getIsError();
                    // read viewModel.inputValue
                    viewModelInputValue = viewModel.getInputValue();
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelIsError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.inputTitle.trim()
                viewModelInputTitleTrim = viewModelInputTitle != null ? viewModelInputTitle.trim() : null;
                // read viewModel.isError ? @drawable/bg_input_error : @drawable/bg_input_normal
                viewModelIsErrorTInputAndroidDrawableBgInputErrorTInputAndroidDrawableBgInputNormal = viewModelIsError ? getDrawableFromResource(tInput, R.drawable.bg_input_error) : getDrawableFromResource(tInput, R.drawable.bg_input_normal);

                // read (viewModel.inputTitle.trim().length()) > 0
                viewModelInputTitleNotEmpty = (viewModelInputTitleTrim != null ? viewModelInputTitleTrim.length() : 0) > 0;
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelInputTitleNotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read (viewModel.inputTitle.trim().length()) > 0 ? View.VISIBLE : View.GONE
                viewModelInputTitleViewVISIBLEViewGONE = ((viewModelInputTitleNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }

                // This read happens on every pass with any dirty bit, including a focus-only
                // change, so the registration below always follows the currently bound model.
                if (viewModel != null) {
                    // read viewModel.isFocused
                    viewModelIsFocused = viewModel.isFocused;
                }
                // Slot 1 is re-pointed to the current model's isFocused. A null model or null
                // field unregisters it, and the colour is then computed from false.
                updateRegistration(1, viewModelIsFocused);

                if (viewModelIsFocused != null) {
                    // read viewModel.isFocused.get()
                    viewModelIsFocusedGet = viewModelIsFocused.get();
                }
        }

        if ((0x5L & dirtyFlags) != 0) {

                com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextTitle(this.mboundView1, viewModelInputTitle);
            // Visibility comes from the trimmed title. " Name " trims to "Name" of length 4 and
            // shows the view, while "   " or null gives length 0 and View.GONE.
            this.mboundView1.setVisibility(viewModelInputTitleViewVISIBLEViewGONE);
            // The background switches on isError: true picks bg_input_error and false picks
            // bg_input_normal.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tInput, viewModelIsErrorTInputAndroidDrawableBgInputErrorTInputAndroidDrawableBgInputNormal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tInput, viewModelInputValue);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setInputType(this.tInput, viewModelInputType);
            this.tInput.setHint(viewModelInputHint);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextChange(this.tInput, viewModelTextWatcher);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTextFocused(this.tInput, viewModelFocusChangeListener);
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setImeOptions(this.tInput, viewModelIsLast);
            this.tInput.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit and passes whether the field is focused to the title colour
            // helper.
            com.gallador.mobile.inputform.viewmodel.InputTextViewModel.setTitleTextColor(this.mboundView1, viewModelIsFocusedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is attached only on a full refresh. The other three callbacks
            // are null, so only the attribute-changed listener fires on edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
