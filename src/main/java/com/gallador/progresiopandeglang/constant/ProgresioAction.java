/*
 * Action strings, each a dotted name ending in the constant's own name; two share names with
 * ProgresioMessage codes.
 */
package com.gallador.progresiopandeglang.constant;

public class ProgresioAction {
    public static final String LOAD_ALBUMS = "com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS";
    public static final String LOAD_RESUME_UPLOAD = "com.gallador.progresiopangkalpinang.action.LOAD_RESUME_UPLOAD";
    public static final String INSERT_DATA = "com.gallador.progresiopangkalpinang.action.INSERT_DATA";
}
