/*
 * Holds MIME type patterns and finds the MIME type of a path from its extension through
 * MimeTypeMap.
 */
package com.gallador.progresiopandeglang.constant;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;

public class Type {
    public static final String IMAGE = "image/*";
    /**
     * Same as IMAGE without the wildcard, so it can be used as a prefix.
     */
    public static final String CONTAINS_IMAGE = "image/";

    public static final String VIDEO = "video/*";
    public static final String CONTAINS_VIDEO = "video/";
    public static String getMimeType(String url){
        String type = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null && !extension.equals("")) {
            Log.d("Type","extension not null: " + extension);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }else{
            Log.d("Type","extension null: " + extension + "URL " + url);
            // Takes the text after the last dot and lowercases it, so "clip.MP4" gives "mp4"; when
            // there is no dot, the whole name is used.
            File f = new File(url);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase());
        }

        // Null when MimeTypeMap knows no type for the extension.
        return type;
    }
}
