/*
 * Reacts to layout changes for one of two widget kinds, chosen by the kind byte. Kind 0 treats the
 * group as a BottomNavigationItemView and re-anchors its badge drawable to the current drawing
 * rectangle of one of its views. Any other kind treats the group as a SearchView and recomputes
 * the horizontal offset and width of its suggestion dropdown against an anchor view. Both paths
 * read the group's fields directly, so the group must match its kind or the cast throws.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R$dimen;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import java.lang.ref.WeakReference;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final ViewGroup group;

    public LayoutChangeListener(ViewGroup group, byte kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte kind = this.kind;
        ViewGroup group = this.group;
        int i = 0;
        switch (kind) {
            case 0:
                BottomNavigationItemView itemView = (BottomNavigationItemView) group;
                View iconView = itemView.g;
                // Runs only when the view is VISIBLE and a badge exists; otherwise nothing
                // changes.
                if (iconView.getVisibility() == View.VISIBLE) {
                    BadgeIndicatorDrawable badge = itemView.o;
                    if (badge != null) {
                        // The badge bounds are set to the view's own drawing rectangle before the
                        // weak references are replaced.
                        Rect rect = new Rect();
                        iconView.getDrawingRect(rect);
                        badge.setBounds(rect);
                        // A weak reference keeps the view reachable by the badge without holding
                        // it alive. The parent reference is reset to an empty reference.
                        badge.anchorViewRef = new WeakReference<>(iconView);
                        badge.parentRef = new WeakReference<>(null);
                        // Center and bounds are recomputed from the new anchor before
                        // invalidateSelf triggers a redraw.
                        badge.updateCenterAndBounds();
                        badge.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            default:
                SearchView searchView = (SearchView) group;
                AutoCompleteTextView autoComplete = searchView.p;
                View anchor = searchView.x;
                // An anchor of width 1 or less is skipped, and the dropdown keeps its earlier
                // geometry.
                if (anchor.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.r.getPaddingLeft();
                    Rect rect2 = new Rect();
                    boolean isRtl = LayoutDirectionUtils.isLayoutRtl(searchView);
                    if (searchView.M) {
                        // The inset i is the dropdown icon width plus the text's left padding. It
                        // is added only when searchView.M is true; otherwise it stays 0.
                        i = resources.getDimensionPixelSize(R$dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R$dimen.abc_dropdownitem_text_padding_left);
                    }
                    autoComplete.getDropDownBackground().getPadding(rect2);
                    int i2 = rect2.left;
                    // In RTL the offset only cancels the background's left padding. In LTR the
                    // offset is paddingLeft minus (background left + inset). For example, padding
                    // 16, background left 8 and inset 0 give 16 - 8 = 8.
                    autoComplete.setDropDownHorizontalOffset(isRtl ? -i2 : paddingLeft - (i2 + i));
                    // The width is the anchor width plus both background paddings and the inset,
                    // minus the left padding. For example, anchor 300, paddings 8 and 8, inset 0
                    // and left padding 16 give 300.
                    autoComplete.setDropDownWidth(anchor.getWidth() + rect2.left + rect2.right + i - paddingLeft);
                    return;
                }
                return;
        }
    }
}
