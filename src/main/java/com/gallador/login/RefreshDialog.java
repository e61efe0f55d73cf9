package com.gallador.login;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The log-in screens' refresh dialog: the app's own RefreshDialog, with its RefreshListenerProg.
 */
public class RefreshDialog extends com.gallador.progresiopandeglang.dialog.RefreshDialog {

    public RefreshDialog(@NonNull Context context, RefreshListenerProg refreshListenerProg) {
        super(context, refreshListenerProg);
    }
}
