package com.gallador.mobile.inputform.model;

/**
 * InputElementChangedListener
 * An interface to listen if InputElement state changes
 */

public interface InputElementChangedListener {
    /**
     * The function that listens event when InputElement state changes
     */
    void onElementChanged();
}
