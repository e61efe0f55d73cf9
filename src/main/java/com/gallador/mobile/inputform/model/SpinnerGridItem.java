package com.gallador.mobile.inputform.model;

/**
 * Contract for a grid option: text, a long id, and icon and color strings.
 */
public interface SpinnerGridItem {
    String getText();
    long getId();
    String getIcon();
    String getColor();
}
