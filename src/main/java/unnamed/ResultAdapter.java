package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LotteryResultView4;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list adapter of several screens, by kind; fragment is the screen whose rows it shows.
 * 0: LotteryDiaryFragment's lottery notes, in the row order its loader (BoundSource) gives per day:
 *    a StringTriple day header (date, money spent, money won), then per ticket a ShareInfo header
 *    (lottery key, issue, open time, open numbers) followed by each bet as a TicketRecord and its
 *    ItemDetail (note, amount, winnings, winning descriptions), and the fragment's lock object
 *    closing the day.
 * 1: LotteryLiveFragment's draws of today (shareResults): a SectionHeader, the section's
 *    LotteryIssueItems (drawn balls, or the time left to the draw, redrawn each second by the
 *    fragment's refresh task) and the fragment's lock object closing the section.
 * 2: TrendSettingFragment's custom dividers: one ball a slot of divideRanges; a tap draws or
 *    removes the divider after that ball.
 */
public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object fragment;
    public final byte kind;

    public ResultAdapter(Object fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return ((LotteryDiaryFragment) fragment).noteList.size();
            case 1:
                return ((LotteryLiveFragment) fragment).shareResults.size();
            case 2:
                return ((TrendSettingFragment) fragment).divideRanges.length;
            default:
                throw new IllegalArgumentException("ResultAdapter kind " + kind);
        }
    }

    /** Kind 0: the row's layout, by the type of its item. */
    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 0: {
                Object item = ((LotteryDiaryFragment) fragment).noteList.get(position);
                if (item instanceof StringTriple) {
                    return R.layout.item_lottery_diary_header;
                }
                if (item instanceof ShareInfo) {
                    return R.layout.item_lottery_note_header;
                }
                if (item instanceof TicketRecord) {
                    return R.layout.list_lottery_note_entry_mynums_item;
                }
                if (item instanceof ItemDetail) {
                    return R.layout.item_lottery_note_footer;
                }
                return R.layout.item_lottery_diary_bottom_footer;
            }
            case 1: {
                Object item = ((LotteryLiveFragment) fragment).shareResults.get(position);
                if (item instanceof SectionHeader) {
                    return R.layout.item_lottery_live_area;
                }
                if (item instanceof LotteryIssueItem) {
                    return R.layout.item_lottery_live_status;
                }
                return R.layout.item_lottery_live_bottom_footer;
            }
            case 2:
                return R.layout.list_item_custom_divider;
            default:
                throw new IllegalArgumentException("ResultAdapter kind " + kind);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            default:
                throw new IllegalArgumentException("ResultAdapter kind " + kind);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                bindNote((CategoryViewHolder) holder, ((LotteryDiaryFragment) fragment).noteList.get(position));
                return;
            case 1:
                bindLive((CategoryViewHolder) holder, ((LotteryLiveFragment) fragment).shareResults.get(position));
                return;
            case 2:
                bindDivider((CategoryViewHolder) holder, position);
                return;
            default:
                throw new IllegalArgumentException("ResultAdapter kind " + kind);
        }
    }

    /** Kind 0: fills one row of the lottery notes. */
    public final void bindNote(CategoryViewHolder holder, Object item) {
        if (item instanceof StringTriple) {
            StringTriple day = (StringTriple) item;
            holder.setText(R.id.tvDiaryDate, day.first);
            holder.setText(R.id.tvDiaryMoney, "投入" + day.second + "元");
            holder.setText(R.id.tvHitMoney, "中奖" + day.third + "元");
        } else if (item instanceof ShareInfo) {
            ShareInfo ticket = (ShareInfo) item;
            // A lottery without a trend game (a local one) shows its key.
            TrendUtil.LotteryGame game = TrendUtil.createGame(TrendUtil.findLotteryType(ticket.imageUrl));
            holder.setText(R.id.lotteryName, game != null ? game.displayName : ticket.imageUrl);
            holder.setText(R.id.lotteryIssue, "第" + ticket.title + "期");
            holder.setText(R.id.lotteryOpenDate, ticket.content);
            // Open numbers are "1,2,3+4"; an issue not drawn yet has none.
            holder.setText(R.id.tvNums, TextUtils.isEmpty(ticket.link) ? "等待开奖" : ticket.link.replace(",", " ").replace("+", " + "));
        } else if (item instanceof TicketRecord) {
            TicketRecord bet = (TicketRecord) item;
            int type = bet.playType;
            holder.setText(R.id.name, type == 0 ? "单式" : type == 1 ? "复式" : type == 2 ? "胆拖" : type == 3 ? "组三" : type == 4 ? "组六" : "");
            holder.setText(R.id.nums, bet.numbers.replace(",", " ").replace("+", " + "));
            holder.setClickListener(R.id.operation, new LotteryNoteEditClickListener((LotteryDiaryFragment) fragment, bet));
        } else if (item instanceof ItemDetail) {
            ItemDetail bet = (ItemDetail) item;
            holder.setText(R.id.tv_des, bet.title);
            holder.setVisibleOrGone(R.id.tv_des, !TextUtils.isEmpty(bet.title));
            holder.setText(R.id.lotteryAmount, "投入" + bet.url + "元");
            // selected: the issue is drawn, so the winnings are known.
            holder.setText(R.id.lotteryPrize, bet.selected ? "中奖" + bet.iconUrl + "元" : "未开奖");
            ArrayList wins = bet.items;
            holder.setText(R.id.tvDetail, wins == null ? "" : TextUtils.join("\n", wins));
            holder.setVisibleOrGone(R.id.tvDetail, wins != null && !wins.isEmpty());
        }
    }

    /** Kind 1: fills one row of today's draws. */
    public final void bindLive(CategoryViewHolder holder, Object item) {
        if (item instanceof SectionHeader) {
            holder.setText(R.id.tvTitle, ((SectionHeader) item).title);
        } else if (item instanceof LotteryIssueItem) {
            LotteryIssueItem draw = (LotteryIssueItem) item;
            LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(draw.code);
            holder.setText(R.id.lotteryName, config != null ? config.name : draw.code);
            holder.setText(R.id.lotteryIssue, "第" + draw.issue + "期");
            boolean drawn = !TextUtils.isEmpty(draw.openCode);
            boolean balls = drawn && config != null;
            if (balls) {
                try {
                    // open_time is in seconds, as the server sends it.
                    JSONObject result = new JSONObject().put("issue", draw.issue)
                            .put("open_time", draw.openTime).put("result", draw.openCode);
                    ((LotteryResultView4) holder.getView(R.id.lotteryResult)).setLotteryResult(config.parseSalesResult(result));
                } catch (JSONException e) {
                    balls = false;
                }
            }
            holder.setVisibleOrGone(R.id.lotteryResult, balls);
            holder.setVisibleOrGone(R.id.tvCountDown, !balls);
            if (drawn) {
                // A lottery without a config shows its numbers as text.
                holder.setText(R.id.tvCountDown, draw.openCode.replace(",", " ").replace("+", " + "));
            } else if (draw.openTime * 1000 > System.currentTimeMillis()) {
                holder.setText(R.id.tvCountDown, "距开奖 " + LotteryLiveFragment.formatRemainingTime(draw.openTime * 1000));
            } else {
                holder.setText(R.id.tvCountDown, "开奖中");
            }
        }
    }

    /** Kind 2: one ball of the custom dividers, selected when a divider follows it. */
    public final void bindDivider(CategoryViewHolder holder, int position) {
        TrendSettingFragment settings = (TrendSettingFragment) fragment;
        holder.setText(R.id.text, String.format("%02d", position + 1));
        holder.getView(R.id.text).setSelected("1".equals(settings.divideRanges[position]));
        holder.setClickListener(R.id.text, view -> toggleDivider(holder.getAdapterPosition()));
    }

    /**
     * Kind 2: a tap flips the slot. Custom dividers and a preset divide amount exclude each other:
     * while any slot is set no preset is shown, and with none left the chosen preset shows again.
     */
    public final void toggleDivider(int position) {
        TrendSettingFragment settings = (TrendSettingFragment) fragment;
        if (position < 0) {
            return;
        }
        settings.divideRanges[position] = "1".equals(settings.divideRanges[position]) ? "0" : "1";
        settings.isCustomDivide = true;
        boolean any = false;
        for (String slot : settings.divideRanges) {
            any |= "1".equals(slot);
        }
        if (any) {
            settings.divideView0.setSelected(false);
            settings.divideView1.setSelected(false);
            settings.divideView2.setSelected(false);
            settings.divideView3.setSelected(false);
        } else {
            settings.selectDivide(settings.selectedDivideAmount, false);
        }
        notifyItemChanged(position);
    }
}
