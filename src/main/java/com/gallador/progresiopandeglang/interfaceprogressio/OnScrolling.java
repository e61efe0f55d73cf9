/*
 * Declares one no-argument boolean query for implementations to answer.
 */
package com.gallador.progresiopandeglang.interfaceprogressio;

public interface OnScrolling {
    boolean isScroll();
}
