/*
 * Backs one row of the plain popup list. The row text is the item's toString, and a click hands
 * the raw item to the SpinnerPopupListener. A static binding adapter paints the selected row in
 * the primary dark colour and all others white.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.R;
import com.gallador.mobile.inputform.model.SpinnerPopupListener;

public class InputSpinnerPopupItemViewModel extends BaseObservable {

    private Fragment fragment;
    private Object isi;
    private boolean isSelected = false;
    private SpinnerPopupListener spinnerPopupListener;

    public InputSpinnerPopupItemViewModel(Fragment fragment, Object isi, boolean isSelected,
                                          SpinnerPopupListener spinnerPopupListener) {
        this.fragment = fragment;
        this.isi = isi;
        this.isSelected = isSelected;
        this.spinnerPopupListener = spinnerPopupListener;
    }

    public String getIsi() {
        // isi must not be null, since toString is called on it directly.
        return isi.toString();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void onItemClick() {
        // Without a listener, a click does nothing.
        if (spinnerPopupListener != null)
            spinnerPopupListener.onItemSelected(isi);
    }

    @BindingAdapter("spinnerPopupItemBackground")
    public static void setBackground(final RelativeLayout relativeLayout, boolean isSelected) {
        if (isSelected)
            relativeLayout.setBackgroundColor(ContextCompat.getColor(relativeLayout.getContext(), R.color.colorPrimaryDark));
        else
            relativeLayout.setBackgroundColor(Color.WHITE);
    }
}
