/*
 * Binds each prediction-rank entry to a row of one shared layout. Each row gets its rank text, a
 * hit-rate circle and the first-row margin. When the entry has a user, the row also gets the
 * avatar, name, stats, paid flag and click listener. The paid flag follows the user's price field
 * for the owner's lottery key.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.view.CirclePercentView;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;

//预测榜子视图
public final class PredictionRankAdapter extends BaseItemAdapter {
	public final RankListPageFragment owner;

	public PredictionRankAdapter(RankListPageFragment owner, FragmentActivity activity, ArrayList entities) {
        super(activity, entities, (byte) 1);
		this.owner = owner;
	}

	/**
	 * Shows the view for values above 0 and sets it GONE otherwise, so both 0 and negatives hide
	 * it.
	 */
	public static void setVisibleIfPositive(int value, ImageView drawable) {
		if (value > 0) {
			drawable.setVisibility(View.VISIBLE);
		} else {
			drawable.setVisibility(View.GONE);
		}
	}

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        UserRecord product = (UserRecord) item;
		holder.setText(R.id.tv_prediction_notice_rank, "第" + product.rank + "名");
		View group = holder.rootView;

		CirclePercentView topView = (CirclePercentView) holder.getView(R.id.ll_top);
		topView.setPercent(product.hitRate);
		RankListPageFragment owner = this.owner;

		// Only the first row gets the extra 5dp top margin; a recycled first row loses it again.
		if (position == 0) {
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) group.getLayoutParams();
			layoutParams.topMargin = AppUtils.dpToPx(owner.getActivity(), 5.0F);
			group.setLayoutParams(layoutParams);
		} else {
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) group.getLayoutParams();
			layoutParams.topMargin = 0;
			group.setLayoutParams(layoutParams);
		}

		UserInfo userInfo = product.user;
		// With no user, these views and the row's click listener are not set in this call.
		if (userInfo != null) {
			HeadPortraitView iconView = (HeadPortraitView) holder.getView(R.id.hiv_prechild_header);
			iconView.loadPortrait(userInfo.icon);
			holder.setText(R.id.tv_prechild_title, userInfo.name);
			holder.setText(R.id.tv_prechild_look, (product.nInM + " " + product.evenIn));
			ImageView paidFlagView = (ImageView) holder.getView(R.id.iv_prechild_paidfalg);
			// Appending "_price" maps the key to one of five cases, and any other key leaves the
			// flag's visibility unchanged. Example: key "daletou" checks daletouPrice, showing the
			// flag when it is 5 and hiding it when it is 0.
			switch (owner.lotteryKey + "_price") {
				case "shuangseqiu_price":
					setVisibleIfPositive(product.user.shuangseqiuPrice, paidFlagView);
					break;
				case "daletou_price":
					setVisibleIfPositive(product.user.daletouPrice, paidFlagView);
					break;
				case "qilecai_price":
					setVisibleIfPositive(product.user.qilecaiPrice, paidFlagView);
					break;
				case "fucai3d_price":
					setVisibleIfPositive(product.user.fucai3dPrice, paidFlagView);
					break;
				case "pailie3_price":
					setVisibleIfPositive(product.user.pailie3Price, paidFlagView);
					break;
			}
			// The listener holds this adapter and the entry for the click.
			holder.setClickListener(R.id.group, new ResultItemClickListener(this, product));
		}
	}

	@Override
    public final int getItemLayout(int position) {
        // Every position uses the same layout.
        return R.layout.prediction_notice_child_item;
    }
}
