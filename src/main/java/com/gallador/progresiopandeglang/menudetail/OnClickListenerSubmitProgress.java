package com.gallador.progresiopandeglang.menudetail;

import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.Feedback;

import java.io.File;

/**
 * interface click listener when submit progress clicked
 */
public interface OnClickListenerSubmitProgress {
    /**
     * Receives the chosen evidence file and the feedback to send together.
     */
    public void OnClickSubmit(File mFileEvidence, Feedback feedback);
}
