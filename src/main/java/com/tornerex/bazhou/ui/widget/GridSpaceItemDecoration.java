/*
 * Item spacing for grid RecyclerViews. getItemOffsets starts every side at the full space; for
 * more than one span it finds the item's span index and row. offsetV or offsetH then turns inner
 * sides into half spaces, so two neighbours add up to one full gap, and zeroes outer edges unless
 * edges are counted. offsetH is offsetV with the axes swapped for horizontal lists.
 */
package com.tornerex.bazhou.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jiongbull.jlog.JLog;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int spanCount;// 列数
	private int space;// 偏移量
	private int halfSpace;// 间距
	private int orientation;
	private boolean mIncludeEdge;

	public GridSpaceItemDecoration(int spanCount, int space) {

		this(spanCount, space, LinearLayoutManager.VERTICAL);
	}

	public GridSpaceItemDecoration(int spanCount, int space, int orientation) {
		this(spanCount, space, orientation, false);
	}

	public GridSpaceItemDecoration(int spanCount, int space, int orientation, boolean isCountEdge) {
		this.spanCount = spanCount;
		this.space = space;
		this.orientation = orientation;
		// Rounds down for odd spaces: a space of 15 gives 7.
		this.halfSpace = (int) (1.0f * space / 2);
		this.mIncludeEdge = isCountEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = space;
		outRect.right = space;
		outRect.top = space;
		outRect.bottom = space;
		// A single span keeps the full space on all four sides, whatever the edge flag.
		if (spanCount == 1) {
			JLog.e(outRect.toString());
			return;
		}
		int index;
		if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view
					.getLayoutParams();
			index = layoutParams.getSpanIndex();
			JLog.e(String.format("lP = %s  Ap = %s", layoutParams.getViewLayoutPosition(), layoutParams.getViewAdapterPosition()));
		} else {
			GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
			index = layoutParams.getSpanIndex();
		}
		int count = parent.getAdapter().getItemCount();
		int position = parent.getChildAdapterPosition(view);
		// Rows are counted from the adapter position as if every item filled one span, e.g.
		// spanCount 3 puts position 4 in row 2.
		int row = position / spanCount + 1;
		JLog.e(String.format("row = %s  index = %s", row, index));
		JLog.e(String.format("count = %s  position = %s", count, position));
		if (orientation == LinearLayoutManager.VERTICAL) {
			// The last argument is the row count rounded up: 7 items in 3 spans give (7 + 2) / 3 =
			// 3 rows.
			offsetV(outRect, index, row, (count + spanCount - 1) / spanCount);
		} else {
			offsetH(outRect, index, row, (count + spanCount - 1) / spanCount);
		}
		JLog.e(outRect.toString());

	}

	private void offsetV(Rect outRect, int index, int row, int lineCount) {


		// For spanCount 3 and space 20, position 0 of 7 (row 1, index 0) gets top 0, bottom 10,
		// left 0, right 10, while position 4 (row 2, index 1) gets 10 on every side.
		if (row == 1) {
			if (!mIncludeEdge)
				outRect.top = 0;
			outRect.bottom = halfSpace;
		} else if (row == lineCount) {
			outRect.top = halfSpace;
			if (!mIncludeEdge)
				outRect.bottom = 0;
		} else {
			outRect.top = halfSpace;
			outRect.bottom = halfSpace;
		}

		if (index == 0) {
			outRect.right = halfSpace;
			if (!mIncludeEdge)
				outRect.left = 0;
		} else if (index == spanCount - 1) {
			outRect.left = halfSpace;
			if (!mIncludeEdge)
				outRect.right = 0;
		} else {
			outRect.left = halfSpace;
			outRect.right = halfSpace;
		}
	}

	private void offsetH(Rect outRect, int index, int row, int lineCount) {

		if (row == 1) {
			if (!mIncludeEdge)
				outRect.left = 0;
			outRect.right = halfSpace;
		} else if (row == lineCount) {
			outRect.left = halfSpace;
			if (!mIncludeEdge)
				outRect.right = 0;
		} else {
			outRect.left = halfSpace;
			outRect.right = halfSpace;
		}

		if (index == 0) {
			outRect.bottom = halfSpace;
			if (!mIncludeEdge)
				outRect.top = 0;
		} else if (index == spanCount - 1) {
			outRect.top = halfSpace;
			if (!mIncludeEdge)
				outRect.bottom = 0;
		} else {
			outRect.top = halfSpace;
			outRect.bottom = halfSpace;
		}
	}
}
