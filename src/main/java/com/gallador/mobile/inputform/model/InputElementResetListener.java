package com.gallador.mobile.inputform.model;

/**
 * InputElementResetListener
 * An interface to listen if InputElement need to be reset and clear the data/value of InputElement
 */

public interface InputElementResetListener {
    /**
     * The function that listens event when InputElement is reset.
     */
    void onElementReset();
}
