/*
 * One adapter handles five row kinds, picked by the viewType byte fixed at construction: favourite
 * messages (0), expert recommendations (1), rank groups (2), ranking data (3) and master rows (any
 * other value). getItemLayout picks the layout for the kind, and getItemViewType splits kind 2
 * into title and normal rows. bindItem casts each item to the class its kind expects and fills the
 * row. For kinds 2 and 3, extra supplies the fragment that adds the child views. Every item must
 * be of the class its kind expects, or the cast throws.
 */
package unnamed;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.experimentalprediction.module.Master;

import java.util.ArrayList;

public final class MultiTypeAdapter4
extends BaseItemAdapter {
    /**
     * Fixed for the whole adapter, so all rows of one instance are the same kind.
     */
    public final byte viewType;
    /**
     * Read only by kinds 2 and 3, each of which casts it to its own fragment class.
     */
    public final Object extra;

    public MultiTypeAdapter4(Object object, FragmentActivity fragmentActivity, ArrayList arrayList, byte by2) {
        super(fragmentActivity, arrayList, (byte) 1);
        this.viewType = by2;
        this.extra = object;
    }

    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int position, Object object) {
        switch (this.viewType) {
            case 0: {
                MasterMessage item = (MasterMessage) object;
                ((HeadPortraitView) categoryViewHolder.getView(R.id.icon)).loadPortrait(item.icon);
                categoryViewHolder.setText(R.id.username, item.name);
                categoryViewHolder.setText(R.id.views, String.valueOf(item.views));
                categoryViewHolder.setText(R.id.ups, String.valueOf(item.ups));
                categoryViewHolder.setText(R.id.favs, String.valueOf(item.favs));
                ((TextView) categoryViewHolder.getView(R.id.message)).setText(Html.fromHtml(item.message));
                // The whole row is clickable and opens with the bound item.
                categoryViewHolder.rootView.setOnClickListener(new SpecialistClickListener(this, item));
                return;
            }
            case 1: {
                ExpertRecommend expertRecommend = (ExpertRecommend) object;
                String reason = expertRecommend.reason;
                // The reason text is set even when the recommendation has no user.
                categoryViewHolder.setText(R.id.tv_prechild_dedc, reason);
                UserInfo user = expertRecommend.user;
                // With no user, the portrait, title, badge and click listener are cleared so a
                // recycled row does not keep the previous item's values.
                if (user != null) {
                    ((HeadPortraitView) categoryViewHolder.getView(R.id.hiv_prechild_header)).loadPortrait(user.icon);
                    categoryViewHolder.setText(R.id.tv_prechild_title, user.name);
                    // The badge follows expertRecommend.hasUser, not the user object itself.
                    categoryViewHolder.setVisibleOrGone(R.id.iv_prechild_paidfalg, expertRecommend.hasUser);
                    categoryViewHolder.setClickListener(R.id.group, new ExpertRecommendClickListener(this, user, reason, expertRecommend));
                } else {
                    ((HeadPortraitView) categoryViewHolder.getView(R.id.hiv_prechild_header)).loadPortrait(null);
                    categoryViewHolder.setText(R.id.tv_prechild_title, null);
                    categoryViewHolder.setVisibleOrGone(R.id.iv_prechild_paidfalg, false);
                    categoryViewHolder.getView(R.id.group).setOnClickListener(null);
                }
                return;
            }
            case 2: {
                RankGroup rankGroup = (RankGroup) object;
                // For this type extra must be a WeekMonthRankGridFragment. A title row sets only its
                // text.
                WeekMonthRankGridFragment rankFragment = (WeekMonthRankGridFragment) this.extra;
                if (!rankGroup.isTitle) {
                    categoryViewHolder.getView(R.id.pre_rankgrid_group).setOnClickListener(new LotteryClickListener(this, rankGroup));
                    categoryViewHolder.setText(R.id.category_name, rankGroup.categoryName);
                    // Both containers are emptied before the left and right balls are added, so a
                    // reused row does not pile up the previous group's balls.
                    categoryViewHolder.clearChildViews(R.id.container);
                    categoryViewHolder.clearChildViews(R.id.container_right);
                    ((NetworkImageView) categoryViewHolder.getView(R.id.category_ball)).setImageUrl(rankGroup.iconUrl, NetworkImages.loader());
                    rankFragment.addNoticeItems((ViewGroup) categoryViewHolder.getView(R.id.container), rankGroup.leftBalls);
                    rankFragment.addNoticeItems((ViewGroup) categoryViewHolder.getView(R.id.container_right), rankGroup.rightBalls);
                } else {
                    categoryViewHolder.setText(R.id.text, rankGroup.titleText);
                }
                return;
            }
            case 3: {
                RankingData rankingData = (RankingData) object;
                categoryViewHolder.getView(R.id.pre_rankgrid_group).setOnClickListener(new OpenPredictionFragmentListener(this, rankingData));
                categoryViewHolder.setText(R.id.category_name, rankingData.title);
                // Emptied for the same reason as in kind 2, before addRankUserViews fills them
                // with users and winners.
                categoryViewHolder.clearChildViews(R.id.container);
                categoryViewHolder.clearChildViews(R.id.container_right);
                ((NetworkImageView) categoryViewHolder.getView(R.id.category_ball)).setImageUrl(rankingData.note, NetworkImages.loader());
                // For this type extra must be a PeriodRankGridFragment.
                PeriodRankGridFragment rankFragment = (PeriodRankGridFragment) this.extra;
                rankFragment.addRankUserViews((ViewGroup) categoryViewHolder.getView(R.id.container), rankingData.users);
                rankFragment.addRankUserViews((ViewGroup) categoryViewHolder.getView(R.id.container_right), rankingData.winners);
                return;
            }
            default: {
                Master master = (Master) object;
                UserInfo user = master.user;
                categoryViewHolder.setText(R.id.tv_prechild_dedc, master.reason);
                ((HeadPortraitView) categoryViewHolder.getView(R.id.hiv_prechild_header)).loadPortrait(user != null ? user.icon : null);
                categoryViewHolder.setText(R.id.tv_prechild_title, user != null ? user.name : null);
                categoryViewHolder.setVisibleOrGone(R.id.iv_prechild_paidfalg, master.paid);
                categoryViewHolder.setClickListener(R.id.group, new RefundClickListener(this, master));
                // master_info is always hidden for this kind.
                categoryViewHolder.setVisibleOrGone(R.id.master_info, false);
                return;
            }
        }
    }

    @Override
    public final int getItemLayout(int n) {
        switch (this.viewType) {
            case 0:
                return R.layout.list_entry_favourite;
            case 1:
                return R.layout.prediction_child_item;
            case 2:
                return n == 0 ? R.layout.prediction_notice_item_layout : R.layout.prediciton_item_desc;
            case 3:
                return R.layout.prediction_notice_item_layout;
            default:
                return R.layout.fragment_refund;
        }
    }

    @Override
    public int getItemViewType(int n) {
        switch (this.viewType) {
            case 2:
                // For kind 2, a title group is view type 1 and any other group is type 0, so title
                // rows and normal rows are kept apart when views are reused.
                return ((RankGroup) this.items.get(n)).isTitle ? 1 : 0;
            default:
                return super.getItemViewType(n);
        }
    }

}
