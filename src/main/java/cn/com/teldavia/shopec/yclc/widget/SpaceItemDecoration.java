/*
 * Each cell gets left and right insets that together split every column gap evenly. Every row but
 * the first also gets a top inset.
 */
package cn.com.teldavia.shopec.yclc.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps in a grid of spanCount columns: horizontal between columns, vertical between rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final int spanCount;

    public SpaceItemDecoration(int horizontal, int vertical, int spanCount) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column * horizontal / spanCount;
        // Example with horizontal 30 and spanCount 3: columns get (left, right) of (0,20), (10,10)
        // and (20,0). Each gap between neighbours therefore totals 30, and the outer edges stay 0.
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        // The first spanCount positions form the first row and get no top gap.
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
