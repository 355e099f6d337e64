/*
 * Toggles one name in the adapter's shared ColorList when its icon is clicked, and swaps the icon
 * to match. A name already in the list is removed and gets the add icon. An absent name is added
 * and gets the delete icon. Removal is refused with a toast only when the section flag is off and
 * one item or fewer is left.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;

public final class AttentionToggleListener implements View.OnClickListener {

    public final LotteryKeyAdapter host;
    public final ImageView iconView;
    public final String colorName;

    public AttentionToggleListener(LotteryKeyAdapter host, String colorName, ImageView iconView) {
        this.host = host;
        this.colorName = colorName;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View view) {
        ColorList state = this.host.lotteryState;
        int index = state.items.indexOf(this.colorName);
        if(index != -1) {
            boolean sectionVisible = this.host.sectionVisible;
            if(sectionVisible) {
                state.remove(index);
                iconView.setImageResource(R.drawable.icon_attention_add);
            } else if(state.items.size() <= 1) {
                AppUtils.showToastSafe("最少保留一个彩种", DoubleBallApplication.instance);
            } else {
                state.remove(index);
                iconView.setImageResource(R.drawable.icon_attention_add);
            }
        } else {
            // New keys are appended (where 1); only where 0 puts a key first.
            state.add(1, this.colorName);
            iconView.setImageResource(R.drawable.icon_attention_delete);
        }

    }
}
