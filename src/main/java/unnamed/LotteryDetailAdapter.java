/*
 * Binds each filter-result row from a map. The map's key becomes a lottery result for the number
 * view, built through the cached config for the owner's lottery. The map's value, a list of
 * label=value strings, becomes a wrapped grid of two-text cells. The more button gets a listener
 * holding this adapter and the row's map.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.FlowLayout;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LotteryDetailAdapter extends ViewHolderAdapter {
    public static final int DEFAULT_VALUE = 0;
    public final FilterResultFragment owner;

	public LotteryDetailAdapter(FilterResultFragment owner, Context context, List items, int layout) {
		super(context, items, layout);
        this.owner = owner;
	}

	@Override
	public final void bindView(ViewFinder finder, Object data) {
        HashMap item = (HashMap) data;

        // Set to each key in turn, so after the loop it holds the last one; with a one-entry map
        // that is the entry's key.
        String key = "";

        //解析 map数据
        for (Iterator it = item.keySet().iterator(); it.hasNext();) {
            key = (String) it.next();
        }

        ArrayList<String> types = (ArrayList<String>) item.get(key);
        if (types != null && types.size() > 0) {
            FlowLayout typeLayout = (FlowLayout) finder.findView(R.id.flow_layout);
            // Cleared first because a recycled row still holds the previous row's cells.
            typeLayout.removeAllViews();
            for (int j = 0; j < types.size(); j++) {
                String text = types.get(j);
                Context context = this.context;
                typeLayout.setHorizontalSpacing(AppUtils.dpToPx(context, 10.0F));
                typeLayout.setVerticalSpacing(AppUtils.dpToPx(context, 10.0F));
                View item1 = (LinearLayout) inflater.inflate(R.layout.cellview, null, false);
                TextView key1 = (TextView) item1.findViewById(R.id.first);
                TextView value1 = (TextView) item1.findViewById(R.id.second);
                // Only strings containing "=" fill the two texts: "a=b" shows a and b, and the -1
                // limit keeps an empty second part for "a=" instead of dropping it. A string
                // without "=" still adds a blank cell.
                if (text.contains("=")) {
                    String[] tt = text.split("=", -1);
                    key1.setText(tt[0]);
                    value1.setText(tt[1]);
                }
                typeLayout.addView(item1);
            }

            finder.findView(R.id.ll_type_group).setVisibility(View.VISIBLE);
        } else {
            finder.findView(R.id.ll_type_group).setVisibility(View.GONE);
        }

        LotteryResultView2 numberView = (LotteryResultView2)finder.findView(R.id.numbers);
        LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(owner.lotteryKey);
        // The blue count is written on the cached config object itself, so other users of that
        // config for this key also see 0.
        if (TrendUtil.isQilecai(owner.lotteryKey)) {
            ((RedBlueConfig) config).blueCount = 0;
        }
        //开奖号码
        LotteryResult result = config.createResult();
        // fillNumbers parses the key into the fresh result before it is shown.
        config.fillNumbers(key, result);
        numberView.setLotteryResult(result);

        finder.findView(R.id.iv_more).setOnClickListener(new FilterResultOperationListener(this, item));
	}
}
