/*
 * Tabbed page listing draws of one lottery on each of its weekly open days. onCreate reads the
 * lottery key from the "lottery_key" argument; loadOpenDays then finds that lottery in GameConfig
 * and takes its open days as a comma-separated string. getDayNames splits that string into tab
 * labels, and createContentView splits it again to pick each tab's day. Each tab gets its own
 * SameWeekLotteryAdapter for that day and starts loading at once.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public class LotteryWeekDetailFragment extends TabPagerFragment {
    /**
     * Static, so every instance shares it and it keeps the last labels built; getDayNames returns
     * the old array, or null, when openDays is empty.
     */
    public static String[] dayNames;
    public String lotteryKey;
    /**
     * Comma-separated day numbers such as "1,3,5"; it stays null until loadOpenDays finds the
     * lottery.
     */
    public String openDays;
    public ListView listView;
    public TextView emptyView;
    public SameWeekLotteryAdapter adapter;
    public LotteryConfig lotteryConfig;
    public final EntryPage entryPage = new EntryPage();

    @Override
    public final int getHeaderOffset() {
        return -1;
    }

    @Override
    public final int getSelectedColor() {
        return Color.parseColor("#D91D36");
    }

    @Override
    public final int getTextColor() {
        return -16777216;
    }

    @Override
    public final String getTitle() {
        return TrendUtil.getDisplayName(this.lotteryKey) + "开奖日查询";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws if the fragment was created without arguments; a missing key leaves lotteryKey
        // null, which matches no game.
        this.lotteryKey = getArguments().getString("lottery_key");
    }

    public final void loadOpenDays() {
        ArrayList games = GameConfig.INSTANCE.getGames();
        if (games != null && games.size() > 0) {
            for (int i = 0; i < games.size(); i++) {
                // Stops at the first group whose name equals lotteryKey; if none matches, openDays
                // keeps its previous value.
                GroupData groupData = (GroupData) games.get(i);
                if (groupData.name.equals(this.lotteryKey)) {
                    // Open days come from the group's second item; getOrNull returns null when the
                    // group has fewer than two items, which leaves openDays unchanged.
                    GroupData.Item item = (GroupData.Item) CollectionsKt.getOrNull(groupData.items, 1);
                    if (item != null) {
                        this.openDays = item.subtitle;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final View createContentView(ViewGroup container, int tabIndex) {
        View rootView = LayoutInflater.from(getContext()).inflate(R$layout.fragment_lottery_detail_week, container, false);
        // Must run before the split below, which needs openDays.
        loadOpenDays();
        this.listView = (ListView) rootView.findViewById(R$id.list);
        this.emptyView = (TextView) rootView.findViewById(R$id.list_empty_des);
        this.emptyView.setVisibility(View.GONE);
        this.lotteryConfig = (LotteryConfig) LotteryCache.configs.get(this.lotteryKey);
        // tabIndex selects a day: with openDays "1,3,5", tab 1 loads day 3. This throws if
        // openDays is null or an entry is not numeric.
        this.adapter = new SameWeekLotteryAdapter(this, getActivity(), Integer.parseInt(this.openDays.split(",")[tabIndex]));
        this.openDays.split(",");
        this.listView.setAdapter(this.adapter);
        this.adapter.loadMore(false);
        return rootView;
    }

    @Override
    public final String[] getDayNames() {
        loadOpenDays();
        if (!TextUtils.isEmpty(this.openDays)) {
            String[] split = this.openDays.split(",");
            dayNames = new String[split.length];
            // Maps "1" through "7" to the Chinese names for Monday through Sunday; "1,3,5" gives
            // Monday, Wednesday and Friday labels, and any other entry leaves a null slot.
            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("1")) {
                    dayNames[i] = "周一";
                } else if (split[i].equals("2")) {
                    dayNames[i] = "周二";
                } else if (split[i].equals("3")) {
                    dayNames[i] = "周三";
                } else if (split[i].equals("4")) {
                    dayNames[i] = "周四";
                } else if (split[i].equals("5")) {
                    dayNames[i] = "周五";
                } else if (split[i].equals("6")) {
                    dayNames[i] = "周六";
                } else if (split[i].equals("7")) {
                    dayNames[i] = "周日";
                }
            }
        }
        return dayNames;
    }
}
