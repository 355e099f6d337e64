/*
 * Adds RecyclerView item offsets in one of two layouts picked by mode. In mode 0 spacing serves as
 * a position threshold, and otherwise it is a pixel width.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    // 0: two-column offsets for items after the first "spacing" positions, otherwise left spacing
    public final byte mode;
    public int spacing;

    public SpacingItemDecoration(byte mode)
    {
        super();
        this.mode = mode;
    }

    @Override
    public final void getItemOffsets(Rect out_rect, View view, RecyclerView parent, RecyclerView.State state)
    {
        switch (mode) {
            case 0:
            {
                int pos = parent.getChildLayoutPosition(view);
                if (pos > spacing)
                {
                    // With spacing 1, position 2 gets left 2, position 3 gets only top 2, and
                    // position 4 gets both; positions up to spacing get nothing.
                    int indent_bits = pos - spacing;
                    if (indent_bits % 2 != 0)
                        out_rect.left = 2;
                    if (indent_bits >= 2)
                        out_rect.top = 2;
                }
                return;
            }
            default:
                // Every item but the first is shifted right by spacing.
                if (parent.getChildPosition(view) != 0)
                    out_rect.left = spacing;
                return;
        }
    }
}
