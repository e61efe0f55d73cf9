package com.gallador.mobile.inputform.model;

/**
 * Read-only contract for a selectable option: its text, integer id and image string.
 */
public interface RadioCheckboxValue {
    public String getText();
    public int getId();
    public String getImage();
}
