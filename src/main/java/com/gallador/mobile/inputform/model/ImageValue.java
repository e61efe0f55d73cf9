package com.gallador.mobile.inputform.model;

import java.io.File;

/**
 * One picture of an IMAGE_MULTI_DESC input with its description.
 */
public class ImageValue {
    private File file;
    private String deskripsi;

    public ImageValue(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }
}
