/*
 * Adapts View.OnClickListener to one Listener callback, tagging every click with the sourceId
 * fixed at construction, so a single Listener can tell apart many clicked views.
 */
package com.gallador.progresiopandeglang.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
}
