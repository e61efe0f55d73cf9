package com.gallador.mobile.inputform.model;

/**
 * Single callback that receives the chosen item as a plain Object, so receivers must cast it.
 */
public interface SpinnerPopupListener {
    public void onItemSelected(Object selectedItem);
}
