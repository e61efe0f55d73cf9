/* Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): the pull-to-refresh
 * container around a GridView; the GridView takes the grid attributes given in the layout. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        this(context, null);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setPadding(0, 0, 0, 0);
        gridView.setBackground(null);
        return gridView;
    }
}
