/*
 * Row holder that looks up the lottery icon and name views once, at creation, so binding can reuse
 * them without searching the row layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.R$id;

public final class LotteryViewHolder
extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;

    public LotteryViewHolder(View root) {
        super(root);
        this.icon = (ImageView) root.findViewById(R$id.ivLottery);
        this.name = (TextView) root.findViewById(R$id.tvLottery);
    }
}
