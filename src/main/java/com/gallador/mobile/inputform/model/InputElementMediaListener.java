package com.gallador.mobile.inputform.model;

import android.content.Intent;

/**
 * InputElementMediaListener
 * An interface to listen if InputElement need to retrieve from media
 */

public interface InputElementMediaListener {
    /**
     * The function that listens event when InputElement state changes the value via request intent
     */
    void onMediaRetrieved(int requestCode, Intent data);
}
