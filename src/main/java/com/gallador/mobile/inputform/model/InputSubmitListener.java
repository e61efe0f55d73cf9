package com.gallador.mobile.inputform.model;

/**
 * InputSubmitListener
 */

public interface InputSubmitListener {
    /**
     * The function that listens event when form submit button is clicked
     */
    void onFormSubmit();

    /**
     * The function that listens event when the form is canceled
     */
    void onFormCancel();
}
