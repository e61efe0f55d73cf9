package com.gallador.mobile.inputform.model;

/**
 * InputElementPermissionListener
 * An interface to listen for permission request results of InputElement
 */

public interface InputElementPermissionListener {
    /**
     * The function that listens event when the result of a permission request is retrieved
     */
    void onPermissionRetrieved(int requestCode, String[] permissions, int[] grantResults);
}
