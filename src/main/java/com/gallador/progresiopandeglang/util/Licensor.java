/*
 * Wraps the AndroidX permission helpers. A single permission is either reported as granted at once
 * through a listener or requested from the system, while a group of permissions is always
 * requested outright. The outcome of any request arrives later in the activity's own permission
 * callback, not in the listener.
 */
package com.gallador.progresiopandeglang.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Licensor {

    public static void checkPermission(Activity activity, String permission, int requestCode,
                                       final PermissionListener permissionListener) {
        // The listener fires synchronously only when the permission is already granted; otherwise
        // the result comes back through the activity under the same requestCode.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Requests every given permission without first checking which ones are already granted.
     */
    public static void checkPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public interface PermissionListener {
        void onPermissionGranted(int requestCode);
    }
}
