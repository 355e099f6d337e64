/*
 * Flips a TextView's selected state on a tap and records the new state in the fragment's
 * toggleStates under the view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

// 点击后切换选中状态
public final class ToggleClickListener implements View.OnClickListener {

    public final TrendSettingFragment fragment;
    public final TextView textView;

    public ToggleClickListener(TrendSettingFragment trendSettingFragment, TextView textView) {
        this.fragment = trendSettingFragment;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        textView.setSelected(!textView.isSelected());
        // The tag must be an Integer, or the cast throws.
        fragment.toggleStates.put((Integer) textView.getTag(), textView.isSelected());
    }
}
