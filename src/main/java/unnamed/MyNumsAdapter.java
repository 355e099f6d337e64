/*
 * Renders a mixed list of lottery entries (issue headers, section titles, draw-result rows, ticket
 * rows and a total row) and turns selected tickets into plain text. getLotteryViewType maps each
 * item class to a view type, getChildLayoutRes maps that type to a layout, and bindItem fills the
 * holder for the item at that position. Ticket and draw numbers go through fillNums, which picks a
 * rule handler by play type and game code and hands it the split pick and draw zones together with
 * this adapter, whose create*Num helpers build the balls. editMode, extraNums and numCache are
 * read on every bind, so a change to them shows only on rows bound afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.mynums.NumsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class MyNumsAdapter extends BaseItemAdapter {
    public final Context context;
    /**
     * When true, bindItem shows the issue and ticket checkboxes and the result-row divider, and
     * hides the ticket operation button.
     */
    public boolean editMode;
    /**
     * Read only for long-term ticket rows, and only when it holds exactly two entries; index 1 is
     * then used as their draw numbers.
     */
    public String[] extraNums;
    public final String[] lotteryCodes = {"qilecai", "fujian_ticai31x7", "fujian_fujian36x7", "heilongjiang_fucai36x7", "shenzhen_shenzhenfengcai", "liaoning_fucai35x7", "xinjiang_xinjiangfengcai25x7", "guangdong_fucai36x7", "xinjiang_xinjiangfengcai35x7"};
    public final MultiModeCallback listener;
    /**
     * Raw map from a ticket's issue to that issue's draw-number string, cast to String on read; a
     * missing issue yields an empty draw.
     */
    public final HashMap numCache;
    /**
     * Resolved once from the constructor's lottery code; its code chooses the renderer in fillNums
     * and its displayName picks text headers, independent of each ticket's own lotteryKey.
     */
    public final TrendUtil.LotteryGame trendInfo;

    public MyNumsAdapter(Context context, ArrayList items, String lotteryCode, MultiModeCallback multiModeCallback) {
        super(context, items, (byte) 0);
        this.numCache = new HashMap();
        this.context = context;
        ResourceUtils.getDimension(R.dimen.dimens_19_sp);
        // The game follows the lottery code given here, so one adapter instance serves one game.
        this.trendInfo = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryCode));
        this.listener = multiModeCallback;
    }

    // Compares numbers padded to two digits; index -1 searches the whole array.
    public static boolean containsNum(String num, int index, String[] nums) {
        // A null or empty input never matches. Entries of nums must be non-null.
        if (nums == null || nums.length <= 0 || TextUtils.isEmpty(num)) {
            return false;
        }
        // Only one-character numbers are padded: "7" becomes "07" and then equals an entry "07" or
        // "7", while "12" stays as it is.
        String paddedNum = num.length() <= 1 ? "0".concat(String.valueOf(num)) : num;
        if (index == -1) {
            for (int k = 0; k < nums.length; k++) {
                String entry = nums[k];
                if (entry.length() <= 1) {
                    entry = "0".concat(String.valueOf(entry));
                }
                if (paddedNum.equals(entry)) {
                    return true;
                }
            }
        } else {
            // An index past the end returns false, but only -1 is treated as "search all"; other
            // negative indexes reach the array read below.
            if (index >= nums.length) {
                return false;
            }
            String entry = nums[index];
            if (entry.length() <= 1) {
                entry = "0".concat(String.valueOf(entry));
            }
            if (paddedNum.equals(entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match against a fixed set of codes; a null code matches none and
     * returns false. bindItem uses it to show the upload-to-notes button.
     */
    public static boolean isSupportedLottery(String lotteryCode) {
        return "daletou".equals(lotteryCode) || "shuangseqiu".equals(lotteryCode) || "fucai3d".equals(lotteryCode) || "pailie3".equals(lotteryCode) || "pailie5".equals(lotteryCode) || "jinuo".equals(lotteryCode) || "qilecai".equals(lotteryCode) || "qixingcai".equals(lotteryCode) || "huadong_fucai15x5".equals(lotteryCode) || "fujian_ticai22x5".equals(lotteryCode) || "hebei_yanzhaofengcaihaoyuncai2".equals(lotteryCode) || "hebei_yanzhaofengcaihaoyuncai3".equals(lotteryCode) || "hebei_yanzhaofengcai20x5".equals(lotteryCode) || "heilongjiang_fucai22x5".equals(lotteryCode) || "henan_zhongyuanfengcai22x5".equals(lotteryCode) || "guangdong_fucai26x5".equals(lotteryCode) || "shanghai_fucaitiantiancaixuan4".equals(lotteryCode) || "xinjiang_xinjiangfengcai18x7".equals(lotteryCode) || "zhejiang_ticai20x5".equals(lotteryCode);
    }

    /**
     * Dispatches on the item's class in the same order getLotteryViewType uses; an item of none of
     * these classes, which gets the divider layout, has nothing bound.
     */
    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int position, Object item) {
        String playLabel;
        if (item instanceof FilterOption) {
            FilterOption filterOption = (FilterOption) item;
            categoryViewHolder.setText(R.id.name, filterOption.name);
            categoryViewHolder.setText(R.id.issue, filterOption.extra + "期");
            // count 1 means drawn, and every other value reads as not drawn.
            categoryViewHolder.setText(R.id.open_status, filterOption.count == 1 ? "已开奖" : "未开奖");
            // The checkbox appears only in edit mode, and its selected state is copied from the
            // item on every bind so a reused holder shows this item's choice.
            categoryViewHolder.setVisibleOrGone(R.id.checkbox, this.editMode);
            ((ImageView) categoryViewHolder.getView(R.id.checkbox)).setSelected(filterOption.selected);
            // The listener is attached even when the button is hidden; a GONE view receives no
            // taps, so that case is harmless.
            categoryViewHolder.setVisibleOrGone(R.id.btnUploadToLotteryNotes, isSupportedLottery(filterOption.value));
            categoryViewHolder.setClickListener(R.id.btnUploadToLotteryNotes, new SaveToNotesClickListener(this, filterOption));
            categoryViewHolder.rootView.setOnClickListener(new CheckedToggleClickListener(this, filterOption, categoryViewHolder, position));
            return;
        }
        if (item instanceof SectionTitle) {
            SectionTitle sectionTitle = (SectionTitle) item;
            categoryViewHolder.setText(R.id.title, sectionTitle.title);
            // The shop link is looked up on every bind and shown only when a config exists with a
            // non-empty title; the else branch hides it explicitly so a holder that showed it
            // earlier does not keep it.
            ShareItem showConfig = ShopConfigUtil.findShowConfig(1, "numberLibrary");
            if (showConfig != null && !TextUtils.isEmpty(showConfig.title)) {
                categoryViewHolder.setText(R.id.tvTicketIssue, showConfig.title);
                categoryViewHolder.setVisibleOrGone(R.id.tvTicketIssue, true);
                categoryViewHolder.setClickListener(R.id.tvTicketIssue, new HaomakuShopClickListener(showConfig));
                return;
            }
            categoryViewHolder.setVisibleOrGone(R.id.tvTicketIssue, false);
            return;
        }
        if (item instanceof ResultNumbersItem) {
            ResultNumbersItem resultNumbersItem = (ResultNumbersItem) item;
            categoryViewHolder.setText(R.id.issue, resultNumbersItem.issue + "期");
            NumsView numsView = (NumsView) categoryViewHolder.getView(R.id.nums_view);
            String numbers = resultNumbersItem.numbers;
            // A draw-result row passes its own numbers both as picks and as draw, with play type
            // 0.
            fillNums(numsView, 0, numbers, numbers);
            categoryViewHolder.setVisibleOrGone(R.id.div, this.editMode);
            return;
        }
        if (item instanceof TicketRecord) {
            TicketRecord ticketRecord = (TicketRecord) item;
            String drawNumbers = "";
            // drawRow 0 is a user ticket, 1 is a draw row; any other value gets an empty label and
            // leaves the numbers view visibility untouched.
            if (ticketRecord.drawRow == 0) {
                categoryViewHolder.setVisibleOrGone(R.id.nums_view, true);
                if ("jinuo".equals(ticketRecord.lotteryKey)) {
                    // For jinuo the play type is a count written out by AppUtils.numberToChinese
                    // instead of a fixed label.
                    playLabel = AppUtils.numberToChinese(ticketRecord.playType, true);
                } else {
                    int playType = ticketRecord.playType;
                    // Types 0 to 4 have fixed labels; any other play type shows an empty label.
                    playLabel = playType == 0 ? "单注" : playType == 1 ? "复式" : playType == 2 ? "胆拖" : playType == 3 ? "组三" : playType == 4 ? "组六" : "";
                }
            } else if (ticketRecord.drawRow == 1) {
                playLabel = "开奖";
                // A draw row with no numbers hides its numbers view.
                if (!TextUtils.isEmpty(ticketRecord.numbers)) {
                    categoryViewHolder.setVisibleOrGone(R.id.nums_view, true);
                } else {
                    categoryViewHolder.setVisibleOrGone(R.id.nums_view, false);
                }
            } else {
                playLabel = "";
            }
            categoryViewHolder.setText(R.id.name, playLabel);
            // A long-term row takes the draw from extraNums[1], and only when extraNums holds
            // exactly two entries. Other rows look up their issue in numCache. With no match the
            // numbers are filled against an empty result.
            if (ticketRecord.longTerm == 1) {
                String[] extras = this.extraNums;
                if (extras != null && extras.length == 2) {
                    drawNumbers = extras[1];
                }
            } else {
                String cachedNumbers = (String) this.numCache.get(ticketRecord.issue);
                if (cachedNumbers != null) {
                    drawNumbers = cachedNumbers;
                }
            }
            // Numbers are filled even when the view is hidden, so ticketRecord.numbers must be
            // non-null here; fillNums calls replaceAll on it.
            fillNums((NumsView) categoryViewHolder.getView(R.id.nums_view), ticketRecord.playType, ticketRecord.numbers, drawNumbers);
            // Draw rows never get the operation button, and no row gets it in edit mode.
            boolean showOperation = ticketRecord.drawRow != 1 && !this.editMode;
            categoryViewHolder.setVisibleOrGone(R.id.operation, showOperation);
            ((ImageView) categoryViewHolder.getView(R.id.operation)).setOnClickListener(new OperationClickListener(this, ticketRecord, categoryViewHolder, position));
            if (!this.editMode) {
                categoryViewHolder.setVisibleOrGone(R.id.checkbox, false);
            } else {
                boolean isDrawRow = ticketRecord.drawRow == 1;
                // In edit mode, draw rows get INVISIBLE rather than GONE, so the checkbox
                // keeps its space and the numbers line up with ticket rows. Ticket rows get
                // VISIBLE.
                categoryViewHolder.getView(R.id.checkbox).setVisibility(isDrawRow ? View.INVISIBLE : View.VISIBLE);
            }
            // The same checkbox view is passed to the row listener, so the toggle can update it
            // without another bind.
            ImageView imageView = (ImageView) categoryViewHolder.getView(R.id.checkbox);
            imageView.setSelected(ticketRecord.selected);
            categoryViewHolder.rootView.setOnClickListener(new CheckToggleListener(this, ticketRecord, imageView, categoryViewHolder, position));
            return;
        }
        if (item instanceof AccountSummary) {
            // Cost is two yuan per bet: a count of 5 gives 5 * 2 = 10 before "元".
            int betCount = ((AccountSummary) item).count;
            categoryViewHolder.setText(R.id.tv_account, new StringBuilder(StringHelper.appendIntAndString(betCount, "合计: ", "注 ")).append(betCount * 2).append("元").toString());
        }
    }

    @Override
    public final int getLotteryViewType(int position, Object item) {
        if (item instanceof SectionTitle) {
            return 2;
        }
        if (item instanceof FilterOption) {
            return 3;
        }
        if (item instanceof ResultNumbersItem) {
            return 4;
        }
        if (item instanceof TicketRecord) {
            return 1;
        }
        return item instanceof AccountSummary ? 6 : 5;
    }

    @Override
    public final int getChildLayoutRes(int viewType) {
        // Type 1 and any value not listed fall to the plain ticket item layout, so ticket rows
        // rely on that default.
        return viewType == 2 ? R.layout.list_entry_mynum_section_title : viewType == 3 ? R.layout.list_entry_mynum_section_issue : viewType == 4 ? R.layout.list_entry_mynums_shouhao_item : viewType == 5 ? R.layout.list_entry_mynums_divider : viewType == 6 ? R.layout.list_entry_mynums_account : R.layout.list_entry_mynums_item;
    }

    /**
     * Only jinuo is tested null-safely; every other path calls equals on lotteryKey, which must be
     * non-null.
     */
    public final String buildTicketText(TicketRecord ticketRecord) {
        if ("jinuo".equals(ticketRecord.lotteryKey)) {
            return AppUtils.formatKuai8Ticket(ticketRecord.playType, ticketRecord.numbers);
        }
        // qixingcai enters this block only for play type 0; its other play types skip it and reach
        // the digit-game block below.
        if (ticketRecord.lotteryKey.equals("shuangseqiu") || ticketRecord.lotteryKey.equals("daletou") || ticketRecord.lotteryKey.equals("qilecai") || (ticketRecord.lotteryKey.equals("qixingcai") && ticketRecord.playType == 0)) {
            int playType = ticketRecord.playType;
            if (playType == 0 || playType == 1) {
                StringBuilder sb = new StringBuilder();
                String displayName = TrendUtil.getDisplayName(ticketRecord.lotteryKey);
                sb.append(displayName).append(" ").append(ticketRecord.playType == 0 ? "单式" : "复式").append("\n");
                // Commas become spaces and the '+' becomes a line break plus the second-zone
                // label, e.g. shuangseqiu "01,02,03+04" gives "红球 01 02 03" then "蓝球 04", then
                // "1倍". The 红/蓝 labels are used only when the display name is 双色球 or 七乐彩,
                // otherwise 前区/后区.
                return StringHelper.appendTwoStrings(sb, new StringBuilder((displayName.equals("双色球") || displayName.equals("七乐彩")) ? "红球 " : "前区 ").append(ticketRecord.numbers.replace(",", " ").replace("+", "\n" + ((displayName.equals("双色球") || displayName.equals("七乐彩")) ? "蓝球 " : "后区 "))).toString(), "\n1倍\n");
            }
            // Dan-tuo numbers are "dan&tuo+back": "01,02&03,04+05" gives "红胆 01 02", "红拖 03 04"
            // and "蓝球 05". Play types above 2 in this block fall through to the later checks.
            if (playType == 2) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(TrendUtil.getDisplayName(ticketRecord.lotteryKey));
                sb2.append(" 胆拖\n");
                String[] split = ticketRecord.numbers.split("\\+");
                if (ticketRecord.lotteryKey.equals("shuangseqiu")) {
                    return AppUtils.formatShuangseqiuTicket(sb2.append("红胆 " + split[0].replace(",", " ").replace("&", "\n红拖 ")).append("\n蓝球 ").append(split[1].replace(",", " ")).append("\n1倍\n").toString());
                }
                if (ticketRecord.lotteryKey.equals("qilecai")) {
                    // The qilecai text uses only the part before the first '+' and adds no
                    // multiplier line.
                    return AppUtils.formatQiLecaiTicket(sb2.append("红胆 " + split[0].replace(",", " ").replace("&", "\n红拖 ")).toString());
                }
                // daletou reaches here and needs a second '+' zone, whose '&' splits back dan from
                // back tuo; split[1] must exist.
                return AppUtils.formatDaletouSingle(sb2.append("前胆 " + split[0].replace(",", " ").replace("&", "\n前拖 ")).append("\n后胆 " + split[1].replace(",", " ").replace("&", "\n后拖 ")).append("\n1倍\n").toString());
            }
        }
        if (ticketRecord.lotteryKey.equals("fucai3d") || ticketRecord.lotteryKey.equals("pailie3") || ticketRecord.lotteryKey.equals("pailie5") || ticketRecord.lotteryKey.equals("qixingcai")) {
            // Any code here other than the first three is qixingcai, so it gets 七星彩.
            String gameName = ticketRecord.lotteryKey.equals("fucai3d") ? "福彩3D" : ticketRecord.lotteryKey.equals("pailie3") ? "排列3" : ticketRecord.lotteryKey.equals("pailie5") ? "排列5" : "七星彩";
            if (ticketRecord.playType == 0) {
                // Straight single joins the digits: "1,2,3" gives "选号 123".
                return StringHelper.newBuilderWith(gameName, " 直选单式\n选号 ").append(ticketRecord.numbers.replace(",", "")).append("\n1倍\n").toString();
            }
            // Play type 4 with exactly three numbers is a group single; every game but fucai3d is
            // labelled 排列3, including pailie5 and qixingcai.
            if (ticketRecord.playType == 4 && ticketRecord.numbers.split(",").length == 3) {
                if (!ticketRecord.lotteryKey.equals("fucai3d")) {
                    gameName = "排列3";
                }
                return new StringBuilder(gameName).append(" 组选单式\n选号 ").append(ticketRecord.numbers.replace(",", "")).append("\n1倍\n").toString();
            }
            if (ticketRecord.playType == 1) {
                if (ticketRecord.lotteryKey.equals("pailie5")) {
                    // Positions come as "(a,b)(c)..." groups: outer brackets are cut and the rest
                    // split on ")(", so "(1,2)(3)(4)(5)(6)" gives five groups, one per place from
                    // 万 to 个. Fewer groups than five fail on the index reads.
                    String[] positions = ticketRecord.numbers.substring(1, ticketRecord.numbers.length() - 1).split("\\)\\(");
                    String title = gameName.concat(" 直选复式");
                    return new StringBuilder(title).append("\n万位:" + positions[0].replace(",", " ")).append("\n千位:" + positions[1].replace(",", " ")).append("\n百位:" + positions[2].replace(",", " ")).append("\n十位:" + positions[3].replace(",", " ")).append("\n个位:" + positions[4].replace(",", " ")).append("\n1倍\n").toString();
                }
                if (ticketRecord.lotteryKey.equals("qixingcai")) {
                    // qixingcai compound is two bracketed zones joined by '+': six front groups
                    // for places 1 to 6 and one back group for place 7.
                    String[] zones = ticketRecord.numbers.split("\\+");
                    String frontZone = zones[0];
                    String[] frontPositions = frontZone.substring(1, frontZone.length() - 1).split("\\)\\(");
                    String backZone = zones[1];
                    String[] backPositions = backZone.substring(1, backZone.length() - 1).split("\\)\\(");
                    String title = gameName.concat(" 复式");
                    return new StringBuilder(title).append("\n第1位:" + frontPositions[0].replace(",", " ")).append("\n第2位:" + frontPositions[1].replace(",", " ")).append("\n第3位:" + frontPositions[2].replace(",", " ")).append("\n第4位:" + frontPositions[3].replace(",", " ")).append("\n第5位:" + frontPositions[4].replace(",", " ")).append("\n第6位:" + frontPositions[5].replace(",", " ")).append("\n第7位:" + backPositions[0].replace(",", " ")).append("\n1倍\n").toString();
                }
                // Three-digit games: "(1,2)(3)(4,5)" gives 百位 "1 2", 十位 "3", 个位 "4 5".
                String[] positions = ticketRecord.numbers.substring(1, ticketRecord.numbers.length() - 1).split("\\)\\(");
                String title = gameName.concat(" 直选复式");
                return new StringBuilder(title).append("\n百位:" + positions[0].replace(",", " ")).append("\n十位:" + positions[1].replace(",", " ")).append("\n个位:" + positions[2].replace(",", " ")).append("\n1倍\n").toString();
            }
            if (ticketRecord.playType == 4) {
                if (!ticketRecord.lotteryKey.equals("fucai3d")) {
                    gameName = "排列3";
                }
                // Play type 4 with other than three numbers is a group-six compound; commas are
                // dropped, so "1,2,3,4" prints as "1234".
                return new StringBuilder(gameName).append(" 组六复式\n").append(ticketRecord.numbers.replace(",", "")).append("\n1倍\n").toString();
            }
            if (ticketRecord.playType == 3) {
                // Group three is "repeated+single": each repeated digit is paired with each single
                // one, so "1,2+3" gives entries 113 and 223. The header comes from the adapter's
                // game name, not the ticket's key, and is omitted unless that name is 排列三 or 福彩3D.
                String[] zones = ticketRecord.numbers.split("\\+");
                String[] repeatedNums = zones[0].split(",");
                String[] singleNums = zones[1].split(",");
                String text = "";
                for (int i2 = 0; i2 < repeatedNums.length; i2++) {
                    String repeated = String.valueOf(repeatedNums[i2]);
                    for (int i3 = 0; i3 < singleNums.length; i3++) {
                        if (this.trendInfo.displayName.equals("排列三")) {
                            text = text.concat("排列3 组选单式");
                        } else if (this.trendInfo.displayName.equals("福彩3D")) {
                            text = text.concat("福彩3D 组选单式");
                        }
                        text = text.concat("\n选号 " + repeated + repeated + String.valueOf(singleNums[i3])).concat("\n1倍\n\n");
                    }
                }
                return text;
            }
        }
        String redText = "";
        // Fallback for other games and for digit-game play types not handled above: the adapter's
        // game name followed by "选号:" and a line break.
        String header = StringHelper.appendTwoStrings(new StringBuilder(), this.trendInfo.displayName, "选号:\n");
        if (ticketRecord.playType == 0 || ticketRecord.playType == 1 || ticketRecord.playType == 4) {
            // Types 0, 1 and 4 print the numbers with spaces removed after a label; the group-six
            // label also adds "红球: ".
            StringBuilder newBuilderWith = StringHelper.newBuilderWith(header, ticketRecord.playType == 0 ? "单选:\n" : ticketRecord.playType == 1 ? "复式:\n" : "组六:\n红球: ");
            newBuilderWith.append(ticketRecord.numbers.replace(" ", "")).append("\n");
            return newBuilderWith.toString();
        }
        if (ticketRecord.playType == 2) {
            // Red dan and tuo are split on '&' and the back zone follows '+': "01,02&03,04+05"
            // gives 红球胆码 "01,02", 红球拖码 "03,04" and 蓝球 "05"; a missing '+' just leaves out the blue
            // line.
            String[] zones = ticketRecord.numbers.split("\\+");
            if (zones.length > 0) {
                String[] redParts = zones[0].split("&");
                if (redParts.length > 0) {
                    redText = StringHelper.newBuilderWith("红球胆码:", redParts[0]).append("\n").toString();
                }
                if (redParts.length > 1) {
                    redText = StringHelper.newBuilderWith(redText, "红球拖码:").append(redParts[1]).append("\n").toString();
                }
            }
            return StringHelper.newBuilderWith(header, "胆拖:\n").append(zones.length > 1 ? StringHelper.appendTwoStrings(StringHelper.newBuilderWith(redText, "蓝球:"), zones[1], "\n") : redText).toString();
        }
        if (ticketRecord.playType == 3) {
            String[] zones = ticketRecord.numbers.split("\\+");
            // zones[1] must exist; the two parts are separated by a full-width space.
            return StringHelper.newBuilderWith(header, "组三:\n").append("重码:" + zones[0]).append("　单码:" + zones[1]).toString();
        }
        // Any other play type returns only the header.
        return header;
    }

    /**
     * Walks the whole list in order and uses only selected ticket rows, never draw rows; with
     * nothing selected it returns an empty string (jinuo) or the bare header.
     */
    public final String buildSelectedText() {
        String text;
        TrendUtil.LotteryGame lotteryGame = this.trendInfo;
        String code = lotteryGame.code;
        String gameName = lotteryGame.displayName;
        // Each jinuo ticket is preceded by a line break, so a non-empty result starts with one.
        if ("jinuo".equals(code)) {
            StringBuilder sb = new StringBuilder();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof TicketRecord) {
                    TicketRecord ticketRecord = (TicketRecord) next;
                    if (ticketRecord.drawRow != 1 && ticketRecord.selected) {
                        sb.append("\n");
                        sb.append(AppUtils.formatKuai8Ticket(ticketRecord.playType, ticketRecord.numbers));
                    }
                }
            }
            return sb.toString();
        }
        String header = StringHelper.newBuilderWith(gameName, "选号:\n").toString();
        // For these seven games buildTicketText writes its own per-ticket headers, so no shared
        // header is written first; other games start with one header for all tickets.
        if (gameName.equals("双色球") || gameName.equals("大乐透") || gameName.equals("福彩3D") || gameName.equals("排列三") || gameName.equals("七乐彩") || gameName.equals("排列五") || gameName.equals("七星彩")) {
            text = "";
        } else {
            text = header;
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof TicketRecord) {
                TicketRecord ticketRecord = (TicketRecord) next;
                if (ticketRecord.drawRow != 1 && ticketRecord.selected) {
                    // The branch is chosen by the ticket's own key while the header above follows
                    // the adapter's game; tickets of other games with play types 3 or 4 and above
                    // add nothing.
                    if (ticketRecord.lotteryKey.equals("shuangseqiu") || ticketRecord.lotteryKey.equals("daletou") || ticketRecord.lotteryKey.equals("fucai3d") || ticketRecord.lotteryKey.equals("pailie3") || ticketRecord.lotteryKey.equals("pailie5") || ticketRecord.lotteryKey.equals("qilecai") || ticketRecord.lotteryKey.equals("qixingcai")) {
                        text = new StringBuilder(text).append(buildTicketText(ticketRecord)).append("\n").toString();
                    } else if (ticketRecord.playType == 0 || ticketRecord.playType == 1) {
                        // For other games, types 0 and 1 add a label and the numbers with spaces
                        // removed, without the game header per ticket.
                        text = StringHelper.newBuilderWith(text, ticketRecord.playType == 0 ? "单选:\n" : ticketRecord.playType == 1 ? "复式:\n" : "").append(ticketRecord.numbers.replace(" ", "")).append("\n").toString();
                    } else if (ticketRecord.playType == 2) {
                        // Same dan-tuo layout as buildTicketText, but under the shared header and
                        // without repeating it.
                        String[] zones = ticketRecord.numbers.split("\\+");
                        String ticketText = "";
                        if (zones.length > 0) {
                            String[] redParts = zones[0].split("&");
                            if (redParts.length > 0) {
                                ticketText = StringHelper.newBuilderWith("红球胆码:", redParts[0]).append("\n").toString();
                            }
                            if (redParts.length > 1) {
                                ticketText = StringHelper.newBuilderWith(ticketText, "红球拖码:").append(redParts[1]).append("\n").toString();
                            }
                        }
                        if (zones.length > 1) {
                            ticketText = StringHelper.appendTwoStrings(StringHelper.newBuilderWith(ticketText, "蓝球:"), zones[1], "\n");
                        }
                        text = StringHelper.newBuilderWith(text, "胆拖:\n").append(ticketText).toString();
                    }
                }
            }
        }
        return text;
    }

    /**
     * Red ball with a light fill, red text and a visible pale ring; selected is passed through to
     * NumberView.
     */
    public final NumberView createRedNum(String num, boolean selected) {
        NumberView createRedBall = NumberView.createRedBall(this.context, num, selected, 1.0f, 16);
        createRedBall.backgroundColor = Color.parseColor("#FFF2F2");
        createRedBall.textColor = Color.parseColor("#EA2A2F");
        createRedBall.outRingColor = Color.parseColor("#fccdd0");
        createRedBall.showOutRing = true;
        return createRedBall;
    }

    /**
     * Built from the blue-ball factory but with fill, ring and active colors set to 0, which
     * Android reads as transparent, so only gray text at 0.8 scale shows.
     */
    public final NumberView createGrayNum(String num) {
        NumberView createBlueBall = NumberView.createBlueBall(this.context, num, false, 1.0f, 16);
        createBlueBall.selectedTextColor = Color.parseColor("#AAAAAA");
        createBlueBall.textColor = Color.parseColor("#AAAAAA");
        createBlueBall.activeColor = 0;
        createBlueBall.backgroundColor = 0;
        createBlueBall.outRingColor = 0;
        createBlueBall.textScale = 0.8f;
        createBlueBall.showOutRing = false;
        return createBlueBall;
    }

    /**
     * Same transparent style as the gray number, with dark gray text, used to draw a "+" between
     * zones.
     */
    public final NumberView createPlusSign() {
        NumberView createBlueBall = NumberView.createBlueBall(this.context, "+", false, 1.0f, 16);
        createBlueBall.selectedTextColor = Color.DKGRAY;
        createBlueBall.textColor = Color.DKGRAY;
        createBlueBall.activeColor = 0;
        createBlueBall.backgroundColor = 0;
        createBlueBall.outRingColor = 0;
        createBlueBall.textScale = 0.8f;
        createBlueBall.showOutRing = false;
        return createBlueBall;
    }

    /**
     * Blue counterpart of createRedNum, with light blue fill, blue text and a visible ring.
     */
    public final NumberView createBlueNum(String num, boolean selected) {
        NumberView createBlueBall = NumberView.createBlueBall(this.context, num, selected, 1.0f, 16);
        createBlueBall.backgroundColor = Color.parseColor("#F0F9FE");
        createBlueBall.textColor = Color.parseColor("#2786F6");
        createBlueBall.outRingColor = Color.parseColor("#abcce8");
        createBlueBall.showOutRing = true;
        return createBlueBall;
    }

    /**
     * Clears the view first so rebinding a recycled row does not add balls to old ones, then fixes
     * eight per line and the spacing before the handler adds views. Picks and draw have spaces
     * removed and are split into zones on '+'.
     */
    public final void fillNums(NumsView numsView, int playType, String picks, String drawNumbers) {
        numsView.removeAllViews();
        numsView.maxPerLine = 8;
        numsView.spacing = 2.2f;
        NumsRuleHolder numsRuleHolder = new NumsRuleHolder();
        String pickText = picks.replaceAll(" ", "");
        String drawText = drawNumbers.replace(" ", "");
        String[] pickZones = pickText.split("\\+");
        TrendUtil.LotteryGame lotteryGame = this.trendInfo;
        // Checks run in order and the first match returns: a compound ticket of a legacy game wins
        // over the jinuo check. This branch alone passes null instead of an empty array when there
        // is no draw.
        if (playType == 1 && TrendUtil.isLegacyCode(lotteryGame.code)) {
            String[] drawZones = TextUtils.isEmpty(drawText) ? null : drawText.split("\\+");
            numsRuleHolder.ruleHandler = new GroupedNumsRenderer();
            numsRuleHolder.applyRule(numsView, pickZones, drawZones, this, playType);
            return;
        }
        if ("jinuo".equals(lotteryGame.code)) {
            String[] drawZones = TextUtils.isEmpty(drawText) ? new String[0] : drawText.split("\\+");
            if (playType <= 20) {
                // Jinuo play types 1 to 10 go to the front strategy as they are and 11 to 20 with
                // 10 taken off, e.g. 13 becomes 3; above 20 the back strategy gets type minus 20,
                // e.g. 25 becomes 5.
                numsRuleHolder.ruleHandler = new JinuoFrontStrategy(playType <= 10 ? playType : playType - 10);
            } else {
                numsRuleHolder.ruleHandler = new JinuoBackStrategy(playType - 20);
            }
            numsRuleHolder.applyRule(numsView, pickZones, drawZones, this, playType);
            return;
        }
        String[] drawZones = TextUtils.isEmpty(drawText) ? new String[0] : drawText.split("\\+");
        if (playType == 0 || playType == 1 || playType == 4) {
            // Types 0, 1 and 4 share one renderer; type 2 depends on whether the game is qilecai;
            // type 3 uses GroupSixStrategy, and any other type sets no handler before applyRule.
            numsRuleHolder.ruleHandler = new NumsRenderer();
        } else if (playType == 2) {
            if (TrendUtil.isQilecai(lotteryGame.code)) {
                numsRuleHolder.ruleHandler = new NumsPrizeCalculator();
            } else {
                numsRuleHolder.ruleHandler = new NumsBetHandler();
            }
        } else if (playType == 3) {
            numsRuleHolder.ruleHandler = new GroupSixStrategy();
        }
        numsRuleHolder.applyRule(numsView, pickZones, drawZones, this, playType);
    }
}
