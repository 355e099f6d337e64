/*
 * Binds each ProfileCard of a rank detail list into one row layout for the
 * FilteredRankDetailFragment that owns the adapter. bindItem fills the user part, sets the first
 * row's top margin, and writes the description and view count. It then turns score into a coloured
 * rank change with an arrow, and level into a medal or a number. Every value one branch sets is
 * also reset in the other branch, so reused rows carry nothing over.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;

public final class RankDetailAdapter
extends BaseItemAdapter {
    public final FilteredRankDetailFragment owner;

    public RankDetailAdapter(FilteredRankDetailFragment owner, FragmentActivity fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity, arrayList, (byte) 1);
        this.owner = owner;
    }

    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int position, Object object) {
        ProfileCard card = (ProfileCard) object;
        // Without a user, portrait, title, badge and click listener are cleared.
        if (card.user != null) {
            categoryViewHolder.setVisibleOrInvisible(R.id.hiv_prechild_header, true);
            ((HeadPortraitView) categoryViewHolder.getView(R.id.hiv_prechild_header)).loadPortrait(card.user.icon);
            categoryViewHolder.setText(R.id.tv_prechild_title, card.user.name);
            categoryViewHolder.setVisibleOrGone(R.id.iv_prechild_paidfalg, card.user.isMaster);
            categoryViewHolder.setClickListener(R.id.group, new ProfileClickListener(this, card));
        } else {
            categoryViewHolder.setVisibleOrInvisible(R.id.hiv_prechild_header, false);
            categoryViewHolder.setText(R.id.tv_prechild_title, "");
            categoryViewHolder.setVisibleOrGone(R.id.iv_prechild_paidfalg, false);
            categoryViewHolder.setClickListener(R.id.group, null);
        }
        // Only position 0 gets a 5dp top margin; other positions reset it, as their row may be a recycled first row.
        if (position == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) categoryViewHolder.rootView.getLayoutParams();
            // dpToPx converts 5dp for the owner's activity, so the owner must still be attached
            // when rows are bound.
            layoutParams.topMargin = AppUtils.dpToPx(this.owner.getActivity(), 5.0f);
            categoryViewHolder.rootView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) categoryViewHolder.rootView.getLayoutParams();
            layoutParams.topMargin = 0;
            categoryViewHolder.rootView.setLayoutParams(layoutParams);
        }
        categoryViewHolder.setText(R.id.tv_prechild_dedc, card.subtitle + " " + card.title);
        categoryViewHolder.setText(R.id.tv_prechild_look, "\u67e5\u770b\u6570 " + card.avatarUrl);
        // a falling rank is drawn in green, a rising one in red
        int red = card.score < 0 ? 83 : 200;
        int green = card.score < 0 ? 149 : 52;
        int blue = card.score < 0 ? 18 : 61;
        categoryViewHolder.setTextColor(R.id.tv_predictionrankdetail_rankchange, Color.rgb(red, green, blue));
        // Levels 1 to 3 get a medal image and an empty number; 0, negative values and anything
        // above 3 show the number and hide the image. For example, level 2 shows
        // prediction_second, and level 7 shows "7".
        if (card.level > 0 && card.level <= 3) {
            categoryViewHolder.setText(R.id.prediction_newpub_ranking, "");
            int medal = card.level == 1 ? R.drawable.prediction_first : (card.level == 2 ? R.drawable.prediction_second : R.drawable.prediction_third);
            categoryViewHolder.setImageResource(R.id.iv_prediction_ranking, medal);
            categoryViewHolder.setVisibleOrGone(R.id.iv_prediction_ranking, true);
        } else {
            categoryViewHolder.setText(R.id.prediction_newpub_ranking, "" + card.level);
            categoryViewHolder.setVisibleOrGone(R.id.iv_prediction_ranking, false);
        }
        // Combined with Math.abs below, a score of -3 reads as the fixed prefix, a down arrow and
        // 3; a score of 0 gets an up arrow and 0.
        String arrow = card.score < 0 ? "\u2193" : "\u2191";
        categoryViewHolder.setText(R.id.tv_predictionrankdetail_rankchange, new StringBuilder("\u6392\u540d").append(arrow).append(Math.abs(card.score)).toString());
    }

    @Override
    public final int getItemLayout(int n) {
        return R.layout.prediction_rankdetail_item;
    }

}
