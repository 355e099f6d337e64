/*
 * RecyclerView decoration that splits 20-pixel gutters evenly across a fixed span count, adds a
 * top gap to the first row and a bottom gap to every item.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final byte spanCount;

   public GridSpacingItemDecoration(int spanCount) {
      this.spanCount = (byte)spanCount;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      int spanIndex = position % spanCount;
      // With 3 spans, column 0 gets left 20 and right 6, and column 1 gets left 14 and right 13,
      // so adjacent gaps sum to 20.
      outRect.left = 20 - 20 * spanIndex / spanCount;
      outRect.right = 20 * (spanIndex + 1) / spanCount;
      if (position < spanCount) {
         outRect.top = 20;
      }

      outRect.bottom = 20;
   }
}
