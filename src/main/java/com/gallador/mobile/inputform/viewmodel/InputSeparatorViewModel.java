/*
 * Exposes a separator element's title, hint, divider flag and click handler to data binding. It
 * re-notifies the binding whenever the element reports a change.
 */
package com.gallador.mobile.inputform.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;

public class InputSeparatorViewModel extends BaseObservable implements InputElementChangedListener {

    private Fragment fragment;
    private InputElement element;
    public ObservableField<String> errorText = new ObservableField<>("Harus diisi");

    public InputSeparatorViewModel(Fragment fragment, InputElement element) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
    }

    public boolean getShowDivider() {
        return element.getShowDivider();
    }

    public String getInputTitle() {
        return element.getTitleText();
    }

    public String getInputHint() {
        return element.getHintText();
    }

    /**
     * The layout passes this listener to setSeparatorClick below.
     */
    public View.OnClickListener getClickListener() {
        return element.getOnClickListener();
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }

    /**
     * Lets a layout attach the element's click listener to any view through the "separatorClick"
     * attribute.
     */
    @BindingAdapter("separatorClick")
    public static void setSeparatorClick(View view, View.OnClickListener onClickListener) {

        view.setOnClickListener(onClickListener);
    }
}
