/*
 * Delays autocomplete filtering until typing pauses, and shows an optional progress bar meanwhile.
 * performFiltering shows the bar and reposts the text to a handler. The handler runs the
 * superclass filter after the delay, and onFilterComplete hides the bar.
 */
package com.gallador.mobile.inputform.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteInputView extends AppCompatAutoCompleteTextView {
    private static final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * Milliseconds of quiet typing before filtering runs.
     */
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 750;

    private int mAutoCompleteDelay = DEFAULT_AUTOCOMPLETE_DELAY;

    private ProgressBar mLoadingIndicator;

    public AutoCompleteInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    public void setAutoCompleteDelay(int autoCompleteDelay) {
        mAutoCompleteDelay = autoCompleteDelay;
    }

    /**
     * Created along with the view, so it is tied to the looper of the thread that constructs it;
     * it is the only place that calls the inherited filter.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AutoCompleteInputView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
        }
        // Debounce: drop the pending request and filter once typing pauses
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        // With the 750 ms default, typing a, b and c 200 ms apart filters only once, for abc, 750
        // ms after the c.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), mAutoCompleteDelay);
    }

    @Override
    public void onFilterComplete(int count) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.GONE);
        }

        super.onFilterComplete(count);
    }
}
