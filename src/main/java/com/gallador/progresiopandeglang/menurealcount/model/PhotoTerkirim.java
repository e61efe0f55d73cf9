package com.gallador.progresiopandeglang.menurealcount.model;

import java.io.Serializable;

/**
 * One photo of a TPS report. idVoteCount is the report's id (id_tps in photosRealcountDb); path is
 * relative to the real-count server for sent reports and a local file for drafts. Serializable,
 * since drafts pass their photos to RealCountActivity as an Intent extra.
 */
public class PhotoTerkirim implements Serializable {
    private String idPhoto;
    private String idVoteCount;
    private String caption;
    private String description;
    private String path;

    public PhotoTerkirim(String idPhoto, String idVoteCount, String caption, String description, String path) {
        this.idPhoto = idPhoto;
        this.idVoteCount = idVoteCount;
        this.caption = caption;
        this.description = description;
        this.path = path;
    }

    public String getIdPhoto() {
        return idPhoto;
    }

    public String getIdVoteCount() {
        return idVoteCount;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }
}
