/*
 * View holder that caches child views by id, so each id is searched in the item view once per
 * holder. setText and setBitmapImage are shortcuts over that cached lookup.
 */
package com.obranix.yet.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @ClassName : RecyclerViewHolder
 * @Package : com.obranix.yet.base.adapter
 * @Description : RecyclerView.ViewHolder
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> arrayView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);

        arrayView = new SparseArray<>();
    }

    /**
     * The cast is unchecked: the caller's target type must match the real view, or a
     * ClassCastException appears at the assignment. An id not found stores null, so the search
     * repeats on the next call.
     */
    public <T extends View> T getView(int itemId) {
        View mView = arrayView.get(itemId);
        if (mView == null) {
            mView = itemView.findViewById(itemId);
            arrayView.put(itemId, mView);
        }
        return (T) mView;
    }

    public void setText(int itemId, String text) {
        TextView tv = getView(itemId);
        tv.setText(text);
    }

    public void setBitmapImage(int itemId, int imageId) {
        ImageView iv = getView(itemId);
        iv.setImageResource(imageId);
    }

}
