package unnamed;

import android.widget.TextView;

/**
 * The views of one points history row, kept as the row's tag.
 */
public final class AccountHistoryViewHolder {
    public TextView contentView;
    public TextView timeView;
    public TextView amountView;
}
