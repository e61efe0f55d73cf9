/* Stand-in for the getmedia module (com.isas.module.getmedia): turning and mirroring the camera's
 * pictures. */
package com.isas.module.getmedia.helpers;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class SavePhotoService {
    /** A copy turned clockwise by the given degrees. */
    public static Bitmap rotateImage(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** A copy flipped left to right (a front camera's picture as the user saw it). */
    public static Bitmap mirrorImage(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
