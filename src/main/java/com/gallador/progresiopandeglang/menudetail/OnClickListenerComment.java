/*
 * Callback for a comment click; its one method takes no arguments.
 */
package com.gallador.progresiopandeglang.menudetail;

public interface OnClickListenerComment {
    public void onclickComment();
}
