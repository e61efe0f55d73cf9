/*
 * Binds an image item view model to a layout that holds one clickable image inside a relative root
 * layout. The view model arrives through setVariable or setViewModel, which register it as an
 * observable and mark it dirty. Observers on its image bitmap and image path fields add further
 * dirty bits, and requestRebind leads to executeBindings. executeBindings takes and clears the
 * dirty bits under the object lock, reads the current values and pushes them to the views. Clicks
 * on the image go through a generated listener back into _internalCallbackOnClick.
 */
package com.gallador.mobile.inputform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallador.mobile.inputform.BR;

/**
 * Dirty bits used here: 0x1 means the image bitmap field changed, 0x2 the image path field
 * changed, 0x4 the view model was replaced or notified, and 0x8 a full invalidation, which also
 * wires the click listener.
 */
public class ItemInputImageItemBindingImpl extends ItemInputImageItemBinding implements com.gallador.mobile.inputform.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemInputImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views of the layout into an array, with the root at index 0
        // and the image at index 1, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInputImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved to match the ids used with updateRegistration:
        // 0 for the bitmap field, 1 for the path field and 2 for the view model itself.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once the views are mapped, so the layout's binding tags do not stay on
        // the views.
        this.ivRest.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gallador.mobile.inputform.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing leaves only bit 0x8 set; executeBindings still
                // refreshes every view because its masks 0xf and 0xc both include 0x8, and the
                // click listener is attached only under this bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel ViewModel) {
        // Registering in slot 2 makes notifications from this view model reach onFieldChange with
        // localFieldId 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules a pending rebind instead of binding at once, so several setters
        // in a row can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the result tells the base
        // class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelImageBitmap, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(androidx.databinding.ObservableField<java.lang.String> ViewModelImagePath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel ViewModel, int fieldId) {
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
            // Copying and zeroing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelImageBitmap = null;
        java.lang.String viewModelImagePathGet = null;
        float viewModelEnabledViewAlphaJavaLangObjectNullViewAlphaViewModelEnabledFloat05F10F = 0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelImagePath = null;
        com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel viewModel = mViewModel;
        boolean viewModelEnabled = false;
        android.graphics.Bitmap viewModelImageBitmapGet = null;

        // 0xf covers every dirty bit, so the image is re-read on any change; for example
        // dirtyFlags 0x1 after a new bitmap runs this block and the image adapter but skips the
        // 0xc block, leaving the alpha untouched.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageBitmap
                    viewModelImageBitmap = viewModel.imageBitmap;
                    // read viewModel.imagePath
                    viewModelImagePath = viewModel.imagePath;
                }
                // Registration is redone on each pass, so the observers track whichever field
                // objects the view model now holds.
                updateRegistration(0, viewModelImageBitmap);
                updateRegistration(1, viewModelImagePath);


                if (viewModelImageBitmap != null) {
                    // read viewModel.imageBitmap.get()
                    viewModelImageBitmapGet = viewModelImageBitmap.get();
                }
                if (viewModelImagePath != null) {
                    // read viewModel.imagePath.get()
                    viewModelImagePathGet = viewModelImagePath.get();
                }
        }
        // 0xc covers a new view model or a full invalidation; a notification for enabled alone is
        // not picked up, since onChangeViewModel accepts only BR._all.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.enabled ? 1f : 0.5f
                viewModelEnabledViewAlphaJavaLangObjectNullViewAlphaViewModelEnabledFloat05F10F = ((viewModelEnabled) ? (1f) : (0.5f));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivRest.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The static adapter receives both the bitmap and the path, and either may be null
            // when the view model or its field is absent.
            com.gallador.mobile.inputform.viewmodel.InputImageViewModel.setImageBitmap(this.ivRest, viewModelImageBitmapGet, viewModelImagePathGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // View.setAlpha exists from API 11, hence the check; an enabled view model gives alpha
            // 1, while a disabled or null one gives 0.5.
            if(getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(viewModelEnabledViewAlphaJavaLangObjectNullViewAlphaViewModelEnabledFloat05F10F);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gallador.mobile.inputform.viewmodel.InputImageItemViewModel viewModel = mViewModel;


        // mViewModel was read once into a local, so the null check and the call use the same
        // object even if setViewModel runs meanwhile; sourceId is not checked because only one
        // listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.getMedia();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
