/*
 * Forwards the bottom sheet's two choices to an optional listener and then dismisses the given
 * sheet; with a null listener a tap just closes the sheet.
 */
package com.gallador.mobile.takemedia;

public class ActionSourcePhotoPickerBottomSheetDialogViewModel {
    private ActionSourcePhotoPickerBottomSheetDialogViewModelListener listener;

    public interface ActionSourcePhotoPickerBottomSheetDialogViewModelListener{
        void dispatchCamera();
        void pickImageFromGallery();
    }

    public ActionSourcePhotoPickerBottomSheetDialogViewModel(ActionSourcePhotoPickerBottomSheetDialogViewModelListener listener){
        this.listener = listener;
    }

    public void dispatchCamera(ActionSourcePhotoPickerBottomSheetDialogFragment fragment){
        if(listener != null){
            listener.dispatchCamera();
        }
        // The dismissal runs whether or not a listener exists.
        fragment.dismiss();
    }

    public void pickImageFromGallery(ActionSourcePhotoPickerBottomSheetDialogFragment fragment){
        if(listener != null){
            listener.pickImageFromGallery();
        }
        fragment.dismiss();
    }
}
