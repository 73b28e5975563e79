package com.si.AlAujairy.customs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * GridSpacingItemDecoration for right-to-left grids: the first column is on the right, so left
 * and right are swapped.
 */
class GridSpacingItemDecorationArabic(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    GridSpacingItemDecoration(spanCount, spacing, includeEdge) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(outRect.right, outRect.top, outRect.left, outRect.bottom)
    }
}
