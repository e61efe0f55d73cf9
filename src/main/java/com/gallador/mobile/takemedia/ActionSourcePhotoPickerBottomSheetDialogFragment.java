/*
 * Bottom sheet that lets the user choose camera or gallery as the photo source. It binds itself
 * and a fresh view model wrapping the listener into the layout, so a tap in the layout reaches the
 * listener through the view model, which then dismisses this sheet. The listener lives only in a
 * field set through newInstance or setListener, so a fragment rebuilt by the system has a null
 * listener and taps only dismiss it.
 */
package com.gallador.mobile.takemedia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.isas.module.getmedia.databinding.FragmentActionSourcePhotoPickerBottomSheetDialogBinding;

public class ActionSourcePhotoPickerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private FragmentActionSourcePhotoPickerBottomSheetDialogBinding binding;

    private ActionSourcePhotoPickerBottomSheetDialogViewModel.ActionSourcePhotoPickerBottomSheetDialogViewModelListener
            listener;

    public static ActionSourcePhotoPickerBottomSheetDialogFragment newInstance(
            ActionSourcePhotoPickerBottomSheetDialogViewModel.ActionSourcePhotoPickerBottomSheetDialogViewModelListener
                    listener){
        ActionSourcePhotoPickerBottomSheetDialogFragment fragment = new ActionSourcePhotoPickerBottomSheetDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(ActionSourcePhotoPickerBottomSheetDialogViewModel.ActionSourcePhotoPickerBottomSheetDialogViewModelListener listener){
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself.
        binding = FragmentActionSourcePhotoPickerBottomSheetDialogBinding.inflate(inflater, container, false);
        // The fragment is bound as the view so that layout handlers can pass it to the view model
        // for dismissal.
        binding.setView(this);
        // A new view model is made each time the view is created, wrapping whatever listener is
        // set at that moment.
        binding.setViewModel(new ActionSourcePhotoPickerBottomSheetDialogViewModel(listener));

        return binding.getRoot();
    }
}
