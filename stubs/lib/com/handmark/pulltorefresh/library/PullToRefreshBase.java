/* Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical container
 * around a scrolling view; pulling it down past its top, or up past its end, calls the listener and
 * shows a spinner at that edge until onRefreshComplete. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final ProgressBar mHeader, mFooter;
    private final int mTouchSlop, mThreshold;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    private int mPull; // 1 pulling down, -1 pulling up, 0 none
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(View.NO_ID);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        LayoutParams edge = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        edge.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mHeader, edge);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(edge));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Ends the refresh: hides the spinners and allows the next pull. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        mRefreshableView.setTranslationY(0);
    }

    /** Finds, from a move of the finger, whether the view is pulled past its top or its end. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1)) mPull = 1;
            else if (dy < -mTouchSlop && !mRefreshableView.canScrollVertically(1)) mPull = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) return false;
        track(ev);
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) return false;
        track(ev);
        if (mPull == 0) return true;
        float dy = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mRefreshableView.setTranslationY(mPull > 0 ? Math.max(0, dy) : Math.min(0, dy));
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy) >= mThreshold && Math.signum(dy) == mPull) {
                    mRefreshing = true;
                    (mPull > 0 ? mHeader : mFooter).setVisibility(VISIBLE);
                    if (mListener != null) {
                        if (mPull > 0) mListener.onPullDownToRefresh(this);
                        else mListener.onPullUpToRefresh(this);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mRefreshableView.setTranslationY(0);
                mPull = 0;
                break;
        }
        return true;
    }
}
