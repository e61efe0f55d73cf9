package com.gallador.progresiopandeglang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its listener when playback starts or pauses, so PreviewPhotoActivity can
 * hide its play button while the video runs.
 */
public class CustomVideoView extends VideoView {

    private PlayPauseListener mListener;

    public interface PlayPauseListener {
        void onPlay();

        void onPause();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayPauseListener(PlayPauseListener listener) {
        mListener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (mListener != null) {
            mListener.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mListener != null) {
            mListener.onPause();
        }
    }
}
