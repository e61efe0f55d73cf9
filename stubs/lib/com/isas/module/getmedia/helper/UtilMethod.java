/* Stand-in for the getmedia module (com.isas.module.getmedia): file helpers. */
package com.isas.module.getmedia.helper;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public class UtilMethod {
    /** The MIME type told by the file name's extension (e.g. "video/mp4"), or "" if unknown. */
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null && path != null && path.lastIndexOf('.') >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        }
        return type == null ? "" : type;
    }
}
