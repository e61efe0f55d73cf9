/* Stand-in for the getmedia module (com.isas.module.getmedia): its data binding mapper, named by the
 * app's and the form library's mappers; it binds the photo source bottom sheet layout. */
package com.isas.module.getmedia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.isas.module.getmedia.databinding.FragmentActionSourcePhotoPickerBottomSheetDialogBinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/fragment_action_source_photo_picker_bottom_sheet_dialog_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_action_source_photo_picker_bottom_sheet_dialog) return null;
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_action_source_photo_picker_bottom_sheet_dialog is invalid. Received: " + view.getTag());
        }
        return new FragmentActionSourcePhotoPickerBottomSheetDialogBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.fragment_action_source_photo_picker_bottom_sheet_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : id == BR.viewModel ? "viewModel" : id == BR.view ? "view" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
