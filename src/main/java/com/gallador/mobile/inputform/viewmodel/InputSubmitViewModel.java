/*
 * Exposes the submit and cancel buttons of a form element to data binding and forwards clicks to
 * an InputSubmitListener. It registers as the element's change listener, so each element change
 * calls notifyChange and bound views re-read the labels and the enabled and visible state.
 */
package com.gallador.mobile.inputform.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.gallador.mobile.inputform.model.InputElement;
import com.gallador.mobile.inputform.model.InputElementChangedListener;
import com.gallador.mobile.inputform.model.InputSubmitListener;

public class InputSubmitViewModel extends BaseObservable implements InputElementChangedListener {

    private Fragment fragment;
    private InputElement element;
    private InputSubmitListener submitListener;

    public InputSubmitViewModel(Fragment fragment, InputElement element, InputSubmitListener submitListener) {
        this.fragment = fragment;
        this.element = element;
        this.element.setListener(this);
        this.submitListener = submitListener;
    }

    public String getSubmitText() {
        // Fixed default labels are used only when the element gives no text.
        return element.getSubmitText() != null ? element.getSubmitText() : "Submit";
    }

    public String getCancelText() {
        return element.getCancelText() != null ? element.getCancelText() : "Batal";
    }

    public boolean getEnabled() {
        return element.isEnabled();
    }

    public boolean isVisible(){
        return element.isVisible();
    }

    /**
     * A click is dropped while the element is disabled; submitListener must be non-null when an
     * enabled click arrives.
     */
    public void submitClick() {
        if (element.isEnabled()) submitListener.onFormSubmit();
    }

    public void cancelClick() {
        if (element.isEnabled()) submitListener.onFormCancel();
    }

    @Override
    public void onElementChanged() {
        notifyChange();
    }
}
