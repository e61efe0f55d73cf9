/*
 * Keeps a phone input row in step with an InputPhoneViewModel in both directions. setViewModel and
 * change notices from the model, its isFocused flag and its errorText field set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. In the other direction, two listeners attached on the first
 * pass push the checkbox state and the typed text back into the model. The bits are 0x1 for the
 * model, 0x2 for isFocused, 0x4 for errorText and 0x8 for a full refresh; higher bits exist only
 * inside one pass, to record which branch a condition took.
 */
package com.gallador.mobile.inputform.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel;
import com.gallador.mobile.inputform.viewmodel.InputTextViewModel;

public class ItemInputPhoneBindingImpl extends ItemInputPhoneBinding {

  /**
   * Both are null, so mapBindings has no included layouts and no id-only views to resolve.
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
  private final RelativeLayout mboundView0;

  /**
   * Title label: its text comes from inputTitle, it shows only when the trimmed title is
   * non-empty, and its color follows the isFocused state.
   */
  @NonNull
  private final TextView mboundView1;

  /**
   * Marker label with no bound text, shown only when getRequired() and getShowRequired() are both
   * true.
   */
  @NonNull
  private final TextView mboundView2;

  /**
   * Error label: its text comes from errorText, and it is visible only while getIsError() is true.
   */
  @NonNull
  private final TextView mboundView3;

  // listeners
  private InverseBindingListener cbWAandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the checkbox is toggled and copies isChecked() into the model through its checkbox
    // setter.
    @Override
    public void onChange() {
      // Inverse of viewModel.isWhatsapp
      //         is viewModel.setIsWhatsapp((boolean) callbackArg_0)
      boolean viewModelIsWhatsapp = cbWA.isChecked();
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel viewModel = mViewModel;



      // With no model bound the view change is dropped, and nothing is stored until setViewModel
      // supplies a model.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setIsWhatsapp(((boolean) (viewModelIsWhatsapp)));
      }
    }
  };
  private InverseBindingListener tInputandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change in tInput, reads the current text as a String and stores it through
    // setInputValue.
    @Override
    public void onChange() {
      // Inverse of viewModel.inputValue
      //         is viewModel.setInputValue((java.lang.String) callbackArg_0)
      java.lang.String tInputandroidTextGetTextString = TextViewBindingAdapter.getTextString(tInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel viewModel = mViewModel;



      // As with the checkbox, an edit made while no model is bound is not kept anywhere.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setInputValue(((java.lang.String) (tInputandroidTextGetTextString)));
      }
    }
  };

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the count of bound views that mapBindings collects into an array, at indexes 0 to
    // 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 observed slots are 0 for the model, 1 for isFocused and 2 for errorText, matching
    // updateRegistration and onFieldChange; index 5 is the checkbox and index 4 the text field.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (android.widget.EditText) bindings[4]
        );
    this.cbWA.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tInput.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x8, so the first pass fills every view and attaches the two
    // view-to-model listeners, even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: 0x8 alone selects every update block, because each mask
      // tested in executeBindings contains 0x8; the exception is 0x800, which is derived inside
      // the pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the one-time 0x8 before the first pass, means executeBindings still
      // has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel ViewModel) {
    // Moves the observation in slot 0 from the old model to the new one before the field is
    // replaced, so notices from the old model stop marking this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 selects the model-driven blocks (masks 0x9, 0xb and 0xd) but not 0x8, so the
      // listeners are not attached again.
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding's own viewModel property see the swap; requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls (0 model, 1 isFocused, 2 errorText);
    // returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputPhoneViewModel ViewModel, int fieldId) {
    // Only a whole-object notice (BR._all) dirties the binding; a notice for a single property id
    // returns false and changes no view.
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
        // Bit 0x2 falls only within masks 0xf and 0xb, so just isFocused is re-read and the title
        // is recolored.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x4 falls only within masks 0xf and 0xd, so just errorText is re-read and the error
        // label text is set.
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
      // The bits are taken and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and causes another pass instead of being lost. The local copy also gains
      // branch bits below that never reach mDirtyFlags.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInputTitle = null;
    boolean viewModelGetIsWhatsapp = false;
    ObservableBoolean viewModelIsFocused = null;
    TextWatcher viewModelTextWatcher = null;
    android.view.View.OnFocusChangeListener viewModelFocusChangeListener = null;
    java.lang.String viewModelInputHint = null;
    Drawable viewModelGetIsErrorViewDrawableBgInputErrorViewDrawableBgInputNormal = null;
    int viewModelGetIsErrorViewVISIBLEViewGONE = 0;
    int viewModelInputTitleLengthViewVISIBLEViewGONE = 0;
    boolean viewModelIsLast = false;
    boolean viewModelGetIsError = false;
    // Read once, so the whole pass works from the same model reference.
    InputPhoneViewModel viewModel = mViewModel;
    ObservableField<java.lang.String> viewModelErrorText = null;
    java.lang.String viewModelErrorTextGet = null;
    java.lang.String viewModelInputValue = null;
    boolean viewModelGetRequired = false;
    java.lang.String viewModelInputTitleTrim = null;
    boolean viewModelGetEnabled = false;
    boolean viewModelIsFocusedGet = false;
    int viewModelInputTitleTrimLength = 0;
    boolean viewModelInputTitleTrimLengthView0 = false;
    boolean viewModelGetShowRequired = false;
    boolean viewModelGetRequiredViewModelGetShowRequiredBooleanFalse = false;
    int viewModelGetRequiredViewModelGetShowRequiredBooleanFalseViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0xfL) != 0) {


      // Entered on a model change or a full refresh. With a null model every value keeps its
      // default (null, false or 0), so the labels are hidden, the text is emptied and tInput is
      // disabled.
      if ((dirtyFlags & 0x9L) != 0) {

        if (viewModel != null) {
          // read viewModel.inputTitle
          viewModelInputTitle = viewModel.getInputTitle();
          // read viewModel.isWhatsapp
          viewModelGetIsWhatsapp = viewModel.getIsWhatsapp();
          // read viewModel.textWatcher
          viewModelTextWatcher = viewModel.textWatcher;
          // read viewModel.focusChangeListener
          viewModelFocusChangeListener = viewModel.focusChangeListener;
          // read viewModel.inputHint
          viewModelInputHint = viewModel.getInputHint();
          // read viewModel.isLast
          viewModelIsLast = viewModel.isLast();
          // read viewModel.isError
          viewModelGetIsError = viewModel.getIsError();
          // read viewModel.inputValue
          viewModelInputValue = viewModel.getInputValue();
          // read viewModel.getRequired()
          viewModelGetRequired = viewModel.getRequired();
          // read viewModel.enabled
          viewModelGetEnabled = viewModel.getEnabled();
        }
        if ((dirtyFlags & 0x9L) != 0) {
          // These bits record the branch taken in this pass; of them only 0x800 is tested again,
          // at the getShowRequired read.
          if (viewModelGetIsError) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
          }
          else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0x9L) != 0) {
          if (viewModelGetRequired) {
                    // Bit 0x800 gates the getShowRequired() call below, so that getter runs only
                    // when getRequired() is true.
                    dirtyFlags |= 0x800L;
          }
          else {
                    dirtyFlags |= 0x400L;
          }
        }


        // A null title skips the trim and leaves the length at 0. For example, "  " trims to ""
        // and hides the label, while " Phone " trims to "Phone" (length 5) and shows it.
        if (viewModelInputTitle != null) {
          // read viewModel.inputTitle.trim()
          viewModelInputTitleTrim = viewModelInputTitle.trim();
        }
        // read viewModel.getIsError() ? @drawable/bg_input_error : @drawable/bg_input_normal
        viewModelGetIsErrorViewDrawableBgInputErrorViewDrawableBgInputNormal = ((viewModelGetIsError) ? (getDrawableFromResource(tInput, R.drawable.bg_input_error)) : (getDrawableFromResource(tInput, R.drawable.bg_input_normal)));
        // read viewModel.getIsError() ? View.VISIBLE : View.GONE
        viewModelGetIsErrorViewVISIBLEViewGONE = ((viewModelGetIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if (viewModelInputTitleTrim != null) {
          // read viewModel.inputTitle.trim().length()
          viewModelInputTitleTrimLength = viewModelInputTitleTrim.length();
        }
        // read viewModel.inputTitle.trim().length() > 0
        viewModelInputTitleTrimLengthView0 = (viewModelInputTitleTrimLength) > (0);
        if ((dirtyFlags & 0x9L) != 0) {
          if (viewModelInputTitleTrimLengthView0) {
                    dirtyFlags |= 0x20L;
          }
          else {
                    dirtyFlags |= 0x10L;
          }
        }


        // read viewModel.inputTitle.trim().length() > 0 ? View.VISIBLE : View.GONE
        viewModelInputTitleLengthViewVISIBLEViewGONE = ((viewModelInputTitleTrimLengthView0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Entered on a model change, an isFocused notice or a full refresh.
      if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.isFocused
          viewModelIsFocused = viewModel.isFocused;
        }
        // Slot 1 follows whichever isFocused object the model holds now, or is dropped when that
        // object is null; a later change to it comes back through onFieldChange as slot 1.
        updateRegistration(1, viewModelIsFocused);

        if (viewModelIsFocused != null) {
          // read viewModel.isFocused.get()
          viewModelIsFocusedGet = viewModelIsFocused.get();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.errorText
          viewModelErrorText = viewModel.errorText;
        }

        // Slot 2 follows the current errorText field in the same way, so its changes arrive
        // through onFieldChange as slot 2.
        updateRegistration(2, viewModelErrorText);


        if (viewModelErrorText != null) {
          // read viewModel.errorText.get()
          viewModelErrorTextGet = viewModelErrorText.get();
        }
      }
    }
    // Bit 0x800 is only set in the block above, so this read happens only when the pass covered
    // the model and getRequired() returned true.
    if ((dirtyFlags & 0x800L) != 0) {

        if (viewModel != null) {
          // read viewModel.getShowRequired()
          viewModelGetShowRequired = viewModel.getShowRequired();
        }
    }
    // Example: when required is true and showRequired is false the result is false, so the marker
    // is GONE; when required is false, showRequired is never consulted.
    if ((dirtyFlags & 0x9L) != 0) {

        // read viewModel.getRequired() ? viewModel.getShowRequired() : false
        viewModelGetRequiredViewModelGetShowRequiredBooleanFalse = ((viewModelGetRequired) ? (viewModelGetShowRequired) : (false));
        if ((dirtyFlags & 0x9L) != 0) {
          if (viewModelGetRequiredViewModelGetShowRequiredBooleanFalse) {
                    dirtyFlags |= 0x200L;
          }
          else {
                    dirtyFlags |= 0x100L;
          }
        }


        // read viewModel.getRequired() ? viewModel.getShowRequired() : false ? View.VISIBLE : View.GONE
        viewModelGetRequiredViewModelGetShowRequiredBooleanFalseViewVISIBLEViewGONE = ((viewModelGetRequiredViewModelGetShowRequiredBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Writes every model-derived value. With bit 0x8 alone and no model, this sets empty text,
    // hides the labels and disables tInput.
    if ((dirtyFlags & 0x9L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.cbWA, viewModelGetIsWhatsapp);
        TextViewBindingAdapter.setText(this.mboundView1, viewModelInputTitle);
        this.mboundView1.setVisibility(viewModelInputTitleLengthViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(viewModelGetRequiredViewModelGetShowRequiredBooleanFalseViewVISIBLEViewGONE);
        this.mboundView3.setVisibility(viewModelGetIsErrorViewVISIBLEViewGONE);
        ViewBindingAdapter.setBackground(this.tInput, viewModelGetIsErrorViewDrawableBgInputErrorViewDrawableBgInputNormal);
        TextViewBindingAdapter.setText(this.tInput, viewModelInputValue);
        this.tInput.setHint(viewModelInputHint);
        // The text watcher, focus listener and IME setting go through static helpers on
        // InputTextViewModel, which receive the model's values as read above, possibly null.
        InputTextViewModel.setTextChange(this.tInput, viewModelTextWatcher);
        InputTextViewModel.setTextFocused(this.tInput, viewModelFocusChangeListener);
        InputTextViewModel.setImeOptions(this.tInput, viewModelIsLast);
        this.tInput.setEnabled(viewModelGetEnabled);
    }
    // Only on a full refresh are the two inverse listeners attached. Their onChange methods read
    // mViewModel at call time, so a later model swap needs no reattachment.
    if ((dirtyFlags & 0x8L) != 0) {

        CompoundButtonBindingAdapter.setListeners(this.cbWA, (CompoundButton.OnCheckedChangeListener)null, cbWAandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.tInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tInputandroidTextAttrChanged);
    }
    // Runs when isFocused changed, on a model change or on a full refresh; an absent isFocused
    // object passes false.
    if ((dirtyFlags & 0xbL) != 0) {

        InputTextViewModel.setTitleTextColor(this.mboundView1, viewModelIsFocusedGet);
    }
    // The error text can update on its own when only errorText notified; the label's visibility
    // comes from getIsError() in the 0x9 block instead.
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTextGet);
    }
  }
}
