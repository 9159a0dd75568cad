package com.obranix.yet.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @ClassName : SpacesItemDecoration
 * @Package : com.obranix.yet.widget
 * @Description : 条目间距 in px, on the left, right and bottom of every item and above the first row
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int firstRow = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        if (parent.getChildAdapterPosition(view) < firstRow) {
            outRect.top = space;
        }
    }
}
