/*
 * Declares a single callback that receives a Boolean click flag when back is pressed.
 */
package com.gallador.progresiopandeglang;

public interface onBackPressedListener {
    void onBackPressed(Boolean click);
}
