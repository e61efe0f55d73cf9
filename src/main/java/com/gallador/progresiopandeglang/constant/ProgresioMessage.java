/*
 * Integer message codes; two share names with ProgresioAction's action strings.
 */
package com.gallador.progresiopandeglang.constant;

public class ProgresioMessage {
    public static final int LOAD_ALBUMS = 0;
    public static final int LOAD_RESUME_UPLOAD = 1;
    public static final int INSERTED_DUMMY = 99;
}
