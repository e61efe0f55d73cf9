/*
 * Shared string flags, media and upload mode names, size units and a project id.
 */
package com.gallador.progresiopandeglang.constant;

public class Value {
    public static final String CLICKED = "CLICKED";
    public static final String UNCLICKED = "UNCLICKED";

    /**
     * Yes and no are the strings "1" and "0", not booleans.
     */
    public static final String NO = "0";
    public static final String YES = "1";


    /** Foto dan Video */
    public static final String PHOTO = "PHOTO";
    public static final String VIDEO = "VIDEO";

    /** Upload manual dan auto */
    public static final String UPLOAD_MANUAL = "UPLOAD_MANUAL";
    public static final String UPLOAD_AUTO = "UPLOAD_AUTO";

    public static final long KB = 1024;
    /**
     * 1024 × 1024 = 1,048,576 bytes.
     */
    public static final long MB = KB*KB;
    public static final long MAX_SIZE_VIDEO = 5;


    /**
     * Project number
     */
    public static final String PROJECT_ID  = "YOUR_PROJECT_ID";
}
