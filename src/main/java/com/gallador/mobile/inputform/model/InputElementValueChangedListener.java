package com.gallador.mobile.inputform.model;

/**
 * InputElementValueChangedListener
 * An interface to listen if the value of InputElement has changed
 */

public interface InputElementValueChangedListener {
    /**
     * The function that listens event if the InputElement value has changed
     */
    void onValueChanged();
}
