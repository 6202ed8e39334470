/*
 * A small stand-in for the Matisse library (com.zhihu.android:matisse), which the registry does not
 * serve, with the member this app calls: MediaGridInset(spanCount, spacing, includeEdge), an item
 * decoration that spaces a grid's cells evenly.
 */
package com.zhihu.matisse.internal.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MediaGridInset extends RecyclerView.ItemDecoration {
  private final int spanCount;
  private final int spacing;
  private final boolean includeEdge;

  /**
   * @param spacing the gap in pixels between cells
   * @param includeEdge whether the outer edges of the grid also get a gap
   */
  public MediaGridInset(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) {
      outRect.set(0, 0, 0, 0);
      return;
    }
    int column = position % spanCount;
    boolean firstRow = position < spanCount;
    // Each cell's left and right insets add up to the same total, so all cells keep one width,
    // and neighbouring cells' insets add up to one gap.
    if (includeEdge) {
      outRect.left = spacing - column * spacing / spanCount;
      outRect.right = (column + 1) * spacing / spanCount;
      outRect.top = firstRow ? spacing : 0;
      outRect.bottom = spacing;
    } else {
      outRect.left = column * spacing / spanCount;
      outRect.right = spacing - (column + 1) * spacing / spanCount;
      outRect.top = firstRow ? 0 : spacing;
      outRect.bottom = 0;
    }
  }
}
