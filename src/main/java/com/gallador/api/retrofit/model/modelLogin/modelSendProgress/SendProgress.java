package com.gallador.api.retrofit.model.modelLogin.modelSendProgress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a progress update; idFeedback is what the update's photos attach to.
 */
public class SendProgress implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("id_feedback")
    @Expose
    private Integer idFeedback;
    @SerializedName("feedback")
    @Expose
    private Feedback feedback;
    private final static long serialVersionUID = 1L;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getIdFeedback() {
        return idFeedback;
    }

    public Feedback getFeedback() {
        return feedback;
    }

}
