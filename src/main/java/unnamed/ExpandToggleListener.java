/*
 * Toggles a collapsible section in the filter fragment. Each click flips the fragment's isDirty
 * flag, then uses the old value to either show the content with an up arrow or hide it with a down
 * arrow.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.R;

public final class ExpandToggleListener implements View.OnClickListener {


    public final LotteryFilterFragment fragment;
    public final ImageView arrow;
    public final TextView content;

    public ExpandToggleListener(LotteryFilterFragment fragment, ImageView arrow, TextView content) {
        this.fragment = fragment;
        this.arrow = arrow;
        this.content = content;
    }

    public void onClick(View view) {
        LotteryFilterFragment frag = fragment;
        boolean wasSet = frag.isDirty;
        frag.isDirty = !wasSet;
        // wasSet is the value before the flip: false means the section was collapsed, so this
        // click expands it. GONE on collapse also removes the content's space from the layout.
        if (!wasSet) {
            arrow.setImageResource(R.drawable.iconfont_fanhui_up);
            content.setVisibility(View.VISIBLE);

        } else {
            arrow.setImageResource(R.drawable.iconfont_fanhui_down);
            content.setVisibility(View.GONE);

        }

    }
}
