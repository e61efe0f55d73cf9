/*
 * Item view model for one image description field, which writes every edit straight back to the
 * parent InputImageViewModel under its position.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

public class InputImageDescItemViewModel extends BaseObservable {

    private Fragment fragment;
    private String desc;
    private int pos;
    private boolean last;
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    public ObservableField<String> errorText = new ObservableField<>(
            "Harus diisi"
    );
    private InputImageViewModel viewModel;

    public InputImageDescItemViewModel(Fragment fragment, int pos, String desc, InputImageViewModel viewModel, boolean last) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.last = last;
        this.desc = desc;
        this.pos = pos;
    }

    public String getDeskripsi() {
        return desc;
    }

    public void setDeskripsi(String desc) {
        // Each edit is forwarded to the parent with this item's position, keeping the parent's
        // copy in sync.
        this.desc = desc;
        viewModel.setDesc(pos, this.desc);
    }

    public String getDeskripsiHint() {
        // The hint ends with the position as given, e.g. pos 2 gives Deskripsi gambar 2.
        return "Deskripsi gambar " + pos;
    }

    public boolean isLast() {
        return last;
    }

    /**
     * Binding adapter: the last item gets the Done action, while other items keep whatever IME
     * option the layout sets.
     */
    @BindingAdapter("imeOptionsForm")
    public static void setImeOptions(EditText editText, boolean lastChild) {
        if (lastChild) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }
}
