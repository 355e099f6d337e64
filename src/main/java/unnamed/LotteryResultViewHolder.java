/*
 * RecyclerView view holder that only carries public slots for the views of a result row. The
 * constructor assigns none of them, so whoever creates the holder must look up and set each field
 * before binding. Any field left unset stays null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.view.FlowLayout;
import com.pelmebex.core.view.LotteryResultView2;

public final class LotteryResultViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public View rootView;
	public TextView titleView;
	public ImageView iconView;
	public TextView statusView;
	public FlowLayout tagsLayout;
	public View divider;
	public LotteryResultView2 resultView;
	public LotteryResultView2 secondResultView;
	public TextView subtitleView;
	public TextView countView;
	public LinearLayout numbersContainer;
	public View selectView;
	public ImageView detailImage;

	public LotteryResultViewHolder(View view) {
		super(view);
	}
}
