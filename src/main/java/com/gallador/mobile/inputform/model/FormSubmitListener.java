package com.gallador.mobile.inputform.model;

public interface FormSubmitListener {
    /**
     * The function that listens event when form submit button is clicked
     */
    void onFormSubmit(FormData formData);

    /**
     * The function that listens event when the form is canceled
     */
    void onFormCancel(FormData formData);

    /**
     * Unlike the other two callbacks this receives no FormData.
     */
    void onFormError();
}
