/*
 * Two string keys, each equal to its own constant name.
 */
package com.gallador.progresiopandeglang.constant;

public class Key {
    public static final String IS_PICKED = "IS_PICKED";
    public static final String TYPE = "TYPE";
}
