/*
 * Turns a horizontal scroll view into a strip of picture items drawn by a
 * PictureListWithDeleteAdapter. Its single child ViewGroup is emptied and refilled with one
 * adapter view per item whenever setAdapter or notifyDataChanged runs. setCenter highlights one
 * item, restores the previously highlighted one, and smooth-scrolls so the chosen item sits at the
 * middle of the display. It also records whether an AbsListView it listens to is scrolling, and
 * reports that through isScroll for the OnScrolling interface.
 */
package com.gallador.progresiopandeglang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.gallador.progresiopandeglang.adapter.PictureListWithDeleteAdapter;
import com.gallador.progresiopandeglang.interfaceprogressio.OnScrolling;

@SuppressLint("ViewConstructor")
public class CenterLockHorizontalScrollviewWithDelete extends HorizontalScrollView
        implements PictureListWithDeleteAdapter.OnDataChangedWithDelete, AbsListView.OnScrollListener, OnScrolling {
    private static final String TAG = CenterLockHorizontalScrollviewWithDelete.class.getSimpleName();

    private PictureListWithDeleteAdapter mPictureListWithDeleteAdapter;
    /**
     * Kept so setCenter can read the window size from the hosting Activity.
     */
    Context context;
    /**
     * Index highlighted by the last setCenter call; starting at 0 means the first call restyles
     * item 0 as well.
     */
    int prevIndex = 0;
    /**
     * Written by onScrollStateChanged and read back by isScroll.
     */
    private boolean mIsScroll;


    public CenterLockHorizontalScrollviewWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setSmoothScrollingEnabled(true);
    }

    @Override
    public void setAdapter(PictureListWithDeleteAdapter pictureListWithDeleteAdapter) {
        // The adapter is stored before filling, so if the child layout is missing the exception is
        // only printed and a later notifyDataChanged can still fill it.
        try {
            this.mPictureListWithDeleteAdapter = pictureListWithDeleteAdapter;
            fillViewWithAdapter(this.mPictureListWithDeleteAdapter);
        } catch (ZeroChildException e) {
            e.printStackTrace();
        }
    }

    public void notifyDataChanged() {
        try {
            // Rebuilds the whole row from the adapter rather than updating single items.
            fillViewWithAdapter(this.mPictureListWithDeleteAdapter);
        } catch (ZeroChildException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * index must be a valid child position, and context must be an Activity for the
     * cast below. The previous item, if it still exists, goes back to #64CBD8 with 5px margins,
     * and the new one turns red.
     */
    public void setCenter(int index) {
        ViewGroup linearLayout = (ViewGroup) this.getChildAt(0);
        View prevVisibleChild = linearLayout.getChildAt(prevIndex);
        if (prevVisibleChild != null) {
            prevVisibleChild.setBackgroundColor(Color.parseColor("#64CBD8"));
            // The restored item gets fresh WRAP_CONTENT params, replacing whatever layout params
            // the adapter gave it.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.setMargins(5, 5, 5, 5);
            prevVisibleChild.setLayoutParams(lp2);
        }

        View viewChild = linearLayout.getChildAt(index);
        viewChild.setBackgroundColor(Color.RED);

        // screen width of the hosting activity
        WindowManager window = ((Activity) context).getWindowManager();
        int layoutWidth = window.getDefaultDisplay().getWidth();

        // Example: a display 1080 wide and an item at left 2000, width 200, gives 2000 - 540 + 100
        // = 1560, so the item's centre 2100 lands at 1560 + 540. The display width is used rather
        // than this view's width, so centring matches only when the view spans the screen;
        // smoothScrollTo clamps near the ends of the row.
        this.smoothScrollTo((viewChild.getLeft() - (layoutWidth / 2)) + (viewChild.getWidth() / 2), 0);
        prevIndex = index;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.d(TAG, "onOverScrolled");
    }

    private void fillViewWithAdapter(PictureListWithDeleteAdapter pictureListWithDeleteAdapter) throws ZeroChildException {
        // A missing child is reported as an exception, while a null adapter just leaves the
        // current items in place.
        if (this.getChildCount() == 0)
            throw new ZeroChildException("CenterLockHorizontalScrollView must have one child");
        if (this.getChildCount() == 0 || pictureListWithDeleteAdapter == null) return;

        ViewGroup linearLayout = (ViewGroup) this.getChildAt(0);
        // Every item is recreated with a null convertView, so the rebuilt views carry the
        // adapter's styling, not the setCenter highlight, while prevIndex keeps its old value.
        linearLayout.removeAllViews();
        for (int i = 0; i < pictureListWithDeleteAdapter.getCount(); i++) {
            View item = pictureListWithDeleteAdapter.getView(i, null, linearLayout);
            linearLayout.addView(item);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling and touch scroll both count as scrolling; only idle clears the flag, and other
        // states leave it unchanged.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                mIsScroll = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                mIsScroll = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                mIsScroll = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }


    @Override
    public boolean isScroll() {
        return mIsScroll;
    }
}
