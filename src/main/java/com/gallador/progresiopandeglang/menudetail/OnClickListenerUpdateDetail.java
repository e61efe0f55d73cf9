/*
 * Callback that receives an evidence file and a Feedback when an update-detail submission is
 * triggered.
 */
package com.gallador.progresiopandeglang.menudetail;

import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.Feedback;

import java.io.File;

public interface OnClickListenerUpdateDetail {
    public void OnClickSubmitUpdateDetail(File mFileEvidence, Feedback feedback);
}
