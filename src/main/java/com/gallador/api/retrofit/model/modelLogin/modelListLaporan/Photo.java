package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo or video of a listed report; type is "1" for a photo and "2" for a video.
 */
public class Photo implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("thumb_path")
    @Expose
    private String thumbPath;
    private final static long serialVersionUID = 1L;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getCaption() {
        return caption;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getThumbPath() {
        return thumbPath;
    }

}
