/* Stand-in for the getmedia module (com.isas.module.getmedia): the binding of the photo source bottom
 * sheet. Its two rows call the view model's dispatchCamera / pickImageFromGallery with the bound
 * fragment (nothing while no view model is set). */
package com.isas.module.getmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallador.mobile.takemedia.ActionSourcePhotoPickerBottomSheetDialogFragment;
import com.gallador.mobile.takemedia.ActionSourcePhotoPickerBottomSheetDialogViewModel;
import com.isas.module.getmedia.BR;
import com.isas.module.getmedia.R;

public class FragmentActionSourcePhotoPickerBottomSheetDialogBinding extends ViewDataBinding {
    protected ActionSourcePhotoPickerBottomSheetDialogFragment mView;
    protected ActionSourcePhotoPickerBottomSheetDialogViewModel mViewModel;

    public FragmentActionSourcePhotoPickerBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        ((View) bindings[1]).setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.dispatchCamera(mView);
        });
        ((View) bindings[2]).setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.pickImageFromGallery(mView);
        });
        setRootTag(root);
    }

    public static FragmentActionSourcePhotoPickerBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_action_source_photo_picker_bottom_sheet_dialog, root, attachToRoot);
    }

    public void setView(ActionSourcePhotoPickerBottomSheetDialogFragment view) {
        mView = view;
    }

    public void setViewModel(ActionSourcePhotoPickerBottomSheetDialogViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.view) setView((ActionSourcePhotoPickerBottomSheetDialogFragment) variable);
        else if (variableId == BR.viewModel) setViewModel((ActionSourcePhotoPickerBottomSheetDialogViewModel) variable);
        else return false;
        return true;
    }

    /** The click handlers read the variables when clicked, so there is never anything to rebind. */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
