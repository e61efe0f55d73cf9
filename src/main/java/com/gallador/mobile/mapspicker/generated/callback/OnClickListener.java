/*
 * Forwards a view click to a shared Listener along with a fixed integer source id, so one listener
 * can serve several clickable views and tell them apart by that id.
 */
package com.gallador.mobile.mapspicker.generated.callback;

/**
 * A callback class that implements {@link android.view.View.OnClickListener}
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
