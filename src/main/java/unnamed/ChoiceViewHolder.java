package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.view.NumsView;

/**
 * Views of one saved pick row in LotteryChoiceAdapter.
 */
public final class ChoiceViewHolder {
    public NumsView numsView;
    public ImageView actionButton;
    public TextView nameView;
}
