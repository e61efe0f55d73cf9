package com.gallador.api.retrofit.model.modelLogin.modelListTerkirimQuickCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo attached to a vote count. Caption, description and thumbnail may come as any JSON type.
 */
public class Photo implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("id_vote_count")
    @Expose
    private String idVoteCount;
    @SerializedName("caption")
    @Expose
    private Object caption;
    @SerializedName("desc")
    @Expose
    private Object desc;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("thumb_path")
    @Expose
    private Object thumbPath;
    private final static long serialVersionUID = 1L;

    public String getId() {
        return id;
    }

    public String getIdVoteCount() {
        return idVoteCount;
    }

    public Object getCaption() {
        return caption;
    }

    public Object getDesc() {
        return desc;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getType() {
        return type;
    }

    public Object getThumbPath() {
        return thumbPath;
    }

}
