/*
 * Builds rows of selectable lottery balls in a LinearLayout and reads the picks back. addBallRow
 * makes one NumsView for a detail entry of configItem, tags it with that entry's url, adds it and
 * a grey divider to container, and records it in numsViews. applyBallCounts and collectSelection
 * then walk numsViews in that order. context, container, configItem, lotteryKey and numsViews must
 * all be set before addBallRow runs.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$color;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

public final class BallSelectorPanel implements NumberChangeListener {

    public Context context;
    public LinearLayout container;
    /**
     * Rows in the order addBallRow added them. It must be a non-null list before the first
     * addBallRow call, which appends to it.
     */
    public ArrayList<NumsView> numsViews;
    public GroupData config;
    public GroupData.Item configItem;
    public String gameKey, gameId, lotteryKey;
    public Vibrator vibrator;

    /**
     * Refills every row with a random pick: rows whose tag merely contains "red" get r balls, and
     * all others get b. collectSelection uses an exact equals("red") instead.
     */
    public final void applyBallCounts(int r, int b) {
        if (numsViews != null && numsViews.size() > 0) {
            for (int i = 0; i < numsViews.size(); i++) {
                NumsView view = numsViews.get(i);

                if (view.getTag().toString().contains("red")) {
                    view.randomSelect(r);
                } else {
                    view.randomSelect(b);
                }
            }
        }
    }

    /**
     * Returns {red, blue}, each part listing selected ball texts joined by commas. It returns null
     * after a warning dialog when a count falls short of game.mainPickCount or
     * game.extraPickCount.
     */
    public final String[] collectSelection(TrendUtil.LotteryGame game) {
        ArrayList<NumsView> gameViews = this.numsViews;
        Context context = this.context;

        String lotteryKey = this.lotteryKey;

        lotteryKey.equals("fucai3d");

        String r;
        String b;

        if (gameViews != null && gameViews.size() > 0) {
            r = "";
            b = "";
            int i = 0;

            while (i < gameViews.size()) {
                NumsView view = gameViews.get(i);

                // Picks from every row tagged exactly "red" accumulate into r, each number
                // followed by a comma; all other rows go to b.
                if ("red".equals(view.getTag())) {
                    int j = 0;

                    while (j < view.getSubItems().size()) {
                        NumberView number = view.getSubItem(j);

                        if (number.isSelected()) {
                            r = new StringBuilder(r).append(((Object) number.getText())).append(",").toString();
                        }

                        j++;
                    }
                } else {
                    if (!TextUtils.isEmpty(b)) {
                        b = b + ",";
                    }

                    for (int j = 0; j < view.getSubItems().size(); j++) {
                        NumberView v = view.getSubItem(j);

                        if (v.isSelected()) {
                            b = new StringBuilder(b).append((Object) v.getText()).append(",").toString();
                        }
                    }

                    if (!TextUtils.isEmpty(b)) {
                            b = ListUtils2.trimEnd(1, 0, b);
                    }
                }

                i++;
            }
        } else {
            r = "";
            b = "";
        }

        lotteryKey.equals("fucai3d");

        // String.split drops trailing empty strings, so the trailing comma adds no count. With 03
        // and 07 picked, r is "03,07,", which splits into 2 parts; if mainPickCount is 5, the
        // dialog asks for 5 red balls and null is returned. An empty r counts as 0.
        if ((TextUtils.isEmpty(r) ? 0 : r.split(",").length) < game.mainPickCount) {
            showWarningDialog(context, "请选择" + (int) game.mainPickCount + "个红球");
            return null;
        }

        // The blue check runs only when extraPickCount is nonzero. It is skipped for the game
        // whose code matches GUANGDONG36XUAN7, so that game may return with no blue picks.
        if (game.extraPickCount != 0 && (TextUtils.isEmpty(b) || b.split(",").length < game.extraPickCount) && !game.code.equals(TrendUtil.createGame(LotteryType.GUANGDONG36XUAN7).code)) {
            showWarningDialog(context, "请选择" + (int) game.extraPickCount + "个蓝球");
            return null;
        }

        // Only a non-empty r goes through trimEnd here; b already went through it row by row.
        String[] nums = {
                TextUtils.isEmpty(r) ? "" : ListUtils2.trimEnd(1, 0, r),
                !TextUtils.isEmpty(b) ? b : ""
        };
        return nums;
    }

    /**
     * If showDialog returns null, nothing more is done. Otherwise the OK button is replaced so it
     * uses CommonDialogDismissListener.
     */
    public static void showWarningDialog(Context context, String message) {
        CommonDialog dialog = CommonDialog.showDialog(context, "温馨提醒", message, "确定", true, null);

        if (null == dialog) {
            return;
        }

        dialog.setOkButton("确定", new CommonDialogDismissListener(dialog));
        dialog.hideBtnsMidSplit();
    }

    /**
     * position must index configItem.children. covers goes to setSelectAmountMax and to the
     * title's click listener, which is created only when clickType is nonzero.
     */
    public final void addBallRow(int startNum, int endNum, boolean isFlag, boolean isRandom, int position, int covers, int clickType) {
        ViewGroup container = this.container;
        String lotteryKey = this.lotteryKey;
        Context context = this.context;
        NumsView view = NumsView.createCompactView(context);
        // The detail's url becomes the row tag that applyBallCounts and collectSelection use to
        // tell red rows from the others.
        view.setTag(((GroupData.Item.Detail) this.configItem.children.get(position)).url);

        if (((GroupData.Item.Detail) this.configItem.children.get(position)).url.equals("red")) {
            view.addNumberRangeFlagged(startNum, endNum, isFlag, isRandom);
        } else {
            // Non-red rows of lotteries matched by TrendUtil.isLegacyCode get zodiac items instead
            // of numbers, except for the four keys listed. heilongjiang_fucaip62 instead gets a
            // number range ending at 1.
            if (TrendUtil.isLegacyCode(lotteryKey) && !"zhejiang_ticai6jia1".equals(lotteryKey) && !"heilongjiang_fucaip62".equals(lotteryKey) && !"heilongjiang_ticai6jia1".equals(lotteryKey) && !"qixingcai".equals(lotteryKey)) {
                view.addZodiacItems();
            } else {
                view.addNumberRangeFlagged(startNum, lotteryKey.equals("heilongjiang_fucaip62") ? 1 : endNum, isFlag, isRandom);
            }
        }

        NumsItemClickListener listener =
                clickType == 0 ? null : new NumsItemClickListener(this, view, covers);

        // TextUtils.isEmpty(null) is true, so the title is always the detail's name and the
        // subtitle is its extra in parentheses; for example, extra "选5" gives "(选5)".
        view.setupTitleLayout(
                TextUtils.isEmpty(null) ? ((GroupData.Item.Detail) this.configItem.children.get(position)).name : null,
                TextUtils.isEmpty(null) ? StringHelper.appendTwoStrings(new StringBuilder("("), ((GroupData.Item.Detail) this.configItem.children.get(position)).extra, ")") : null,
                clickType, listener, null, 0);

        view.setSelectAmountMax(covers);

        if (!TextUtils.isEmpty(null)) {
            if (lotteryKey.equals("fucai3d")) {
                throw null;
            }

            if (((GroupData.Item.Detail) this.configItem.children.get(position)).url.equals("red")) {
                throw null;
            }

            if (((GroupData.Item.Detail) this.configItem.children.get(position)).url.equals("blue")) {
                throw null;
            }
        }
        // Selection changes go to onNumberChanged, which does nothing; picks are read only when
        // collectSelection runs.
        view.setSelectionListener(this);
        container.addView(view);
        // divider between rows
        View v = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // LayoutParams heights are in pixels, so the divider is 20 pixels tall across the full
        // width.
        lp.height = 20;
        v.setLayoutParams(lp);
        v.setBackgroundColor(
                ResourceUtils.getColor(R$color.color_f5f5f5)
        );
        container.addView(v);
        this.numsViews.add(view);
    }

    @Override
    public final void onNumberChanged(NumberView view, int currentSelectAmount) {

    }

}
