package com.gallador.progresiopandeglang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.interfaceprogressio.OnScrolling;

/**
 * A horizontal scroller whose single child ViewGroup is refilled from a PictureListAdapter each
 * time the adapter's data changes, like CenterLockHorizontalScrollviewWithDelete.
 */
@SuppressLint("ViewConstructor")
public class CenterLockHorizontalScrollview extends HorizontalScrollView
        implements PictureListAdapter.OnDataChanged, OnScrolling {
    private static final String TAG = CenterLockHorizontalScrollview.class.getSimpleName();

    private PictureListAdapter mPictureListAdapter;
    private boolean mIsScroll;
    private final Runnable mScrollEnded = new Runnable() {
        @Override
        public void run() {
            mIsScroll = false;
        }
    };

    public CenterLockHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
    }

    @Override
    public void setAdapter(PictureListAdapter pictureListAdapter) {
        try {
            this.mPictureListAdapter = pictureListAdapter;
            fillViewWithAdapter(this.mPictureListAdapter);
        } catch (ZeroChildException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    private void fillViewWithAdapter(PictureListAdapter pictureListAdapter) throws ZeroChildException {
        if (this.getChildCount() == 0)
            throw new ZeroChildException("CenterLockHorizontalScrollView must have one child");
        if (pictureListAdapter == null) return;

        ViewGroup linearLayout = (ViewGroup) this.getChildAt(0);
        linearLayout.removeAllViews();
        for (int i = 0; i < pictureListAdapter.getCount(); i++) {
            View item = pictureListAdapter.getView(i, null, linearLayout);
            linearLayout.addView(item);
        }
    }

    /**
     * A scroll counts as going on until 100 ms pass without movement.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mIsScroll = true;
        removeCallbacks(mScrollEnded);
        postDelayed(mScrollEnded, 100);
    }

    @Override
    public boolean isScroll() {
        return mIsScroll;
    }
}
