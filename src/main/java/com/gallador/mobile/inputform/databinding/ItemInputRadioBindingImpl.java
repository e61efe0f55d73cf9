/*
 * Keeps a radio-choice row in step with an InputRadioViewModel, from model to views only.
 * setViewModel or a whole-object notice from the model sets bit 0x1, and invalidateAll sets 0x2.
 * Either bit leads executeBindings to re-read the title, the error flag, the visibility flag and
 * the option list, then push them into the four views. No listeners carry changes back here; the
 * radio group receives both the option views and the model through
 * InputRadioViewModel.setListRadio.
 */
package com.gallador.mobile.inputform.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallador.mobile.inputform.BR;
import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.viewmodel.InputRadioViewModel;

import java.util.List;

public class ItemInputRadioBindingImpl extends ItemInputRadioBinding {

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
   * Container whose visibility follows isVisible().
   */
  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Title label set through InputRadioViewModel.setRadioTitle, visible only when the trimmed title
   * is non-empty.
   */
  @NonNull
  private final TextView mboundView2;

  /**
   * The radio group, which takes the error or normal background and the option views.
   */
  @NonNull
  private final RadioGroup mboundView3;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemInputRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of bound views, at indexes 0 to 3 below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemInputRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, 0, for the model itself.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.RadioGroup) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x2, so the first pass runs the single update block even with no model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls within the only mask used, 0x3, so a full refresh and a model change do the
      // same work.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.gallador.mobile.inputform.viewmodel.InputRadioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputRadioViewModel ViewModel) {
    // Slot 0 moves to the new model before mViewModel is replaced, so the old model's notices stop
    // reaching this binding.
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
        return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputRadioViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputRadioViewModel ViewModel, int fieldId) {
    // Only whole-object notices dirty the binding; per-property notices return false and update
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      // Taken and cleared under the lock, so a change during the pass sets new bits and causes
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInputTitle = null;
    List<View> viewModelListRadio = null;
    InputRadioViewModel viewModel = mViewModel;
    boolean viewModelGetIsError = false;
    boolean viewModelIsVisible = false;
    java.lang.String viewModelInputTitleTrim = null;
    int viewModelInputTitleTrimLengthViewVISIBLEViewGONE = 0;
    int viewModelIsVisibleViewVISIBLEViewGONE = 0;
    int viewModelInputTitleTrimLength = 0;
    Drawable viewModelGetIsErrorViewDrawableBgInputErrorViewDrawableBgInputNormal = null;
    boolean viewModelInputTitleTrimLengthValueView0 = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no model every value stays at its default: the container is GONE, the title is null
        // and hidden, the background is normal and a null list is passed on.
        if (viewModel != null) {
          // read viewModel.inputTitle
          viewModelInputTitle = viewModel.getInputTitle();
          // read viewModel.getIsError()
          viewModelGetIsError = viewModel.getIsError();
          // read viewModel.isVisible()
          viewModelIsVisible = viewModel.isVisible();
          // read viewModel.listRadio
          viewModelListRadio = viewModel.getListRadio();
        }
        // Branch bits 0x4 to 0x80 live only in this local copy and are never tested later.
        if ((dirtyFlags & 0x3L) != 0) {
          if (viewModelGetIsError) {
                    dirtyFlags |= 0x20L;
          }
          else {
                    dirtyFlags |= 0x10L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (viewModelIsVisible) {
                    dirtyFlags |= 0x80L;
          }
          else {
                    dirtyFlags |= 0x40L;
          }
        }


        // Example: " Size " trims to "Size" (length 4), so the title shows; a null or blank title
        // gives length 0 and hides it.
        if (viewModelInputTitle != null) {
          // read viewModel.inputTitle.trim()
          viewModelInputTitleTrim = viewModelInputTitle.trim();
        }
        // read viewModel.getIsError() ? @drawable/bg_input_error : @drawable/bg_input_normal
        viewModelGetIsErrorViewDrawableBgInputErrorViewDrawableBgInputNormal = ((viewModelGetIsError) ? (getDrawableFromResource(mboundView3, R.drawable.bg_input_error)) : (getDrawableFromResource(mboundView3, R.drawable.bg_input_normal)));
        // read viewModel.isVisible() ? View.VISIBLE : View.GONE
        viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if (viewModelInputTitleTrim != null) {
          // read viewModel.inputTitle.trim().length()
          viewModelInputTitleTrimLength = viewModelInputTitleTrim.length();
        }
        // read viewModel.inputTitle.trim().length() > 0
        viewModelInputTitleTrimLengthValueView0 = (viewModelInputTitleTrimLength) > (0);
        if ((dirtyFlags & 0x3L) != 0) {
          if (viewModelInputTitleTrimLengthValueView0) {
                    dirtyFlags |= 0x8L;
          }
          else {
                    dirtyFlags |= 0x4L;
          }
        }


        // read viewModel.inputTitle.trim().length() > 0 ? View.VISIBLE : View.GONE
        viewModelInputTitleTrimLengthViewVISIBLEViewGONE = ((viewModelInputTitleTrimLengthValueView0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
        InputRadioViewModel.setRadioTitle(this.mboundView2, viewModelInputTitle);
        this.mboundView2.setVisibility(viewModelInputTitleTrimLengthViewVISIBLEViewGONE);
        // The drawable was chosen above from getIsError() and loaded from the radio group's own
        // resources.
        ViewBindingAdapter.setBackground(this.mboundView3, viewModelGetIsErrorViewDrawableBgInputErrorViewDrawableBgInputNormal);
        // Called on every pass that reaches this block, with the current list (possibly null) and
        // the model together.
        InputRadioViewModel.setListRadio(this.mboundView3, viewModelListRadio, viewModel);
    }
  }
}
