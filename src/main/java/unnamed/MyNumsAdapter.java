package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.mynums.NumsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Adapter for the saved-numbers list. Each item class gets its own view type and row layout, and
 * the row is bound to match.
 */
public final class MyNumsAdapter extends BaseItemAdapter {
    public final Context context;
    public boolean editMode;
    public String[] extraNums;
    public final String[] lotteryCodes = {"qilecai", "fujian_ticai31x7", "fujian_fujian36x7", "heilongjiang_fucai36x7", "shenzhen_shenzhenfengcai", "liaoning_fucai35x7", "xinjiang_xinjiangfengcai25x7", "guangdong_fucai36x7", "xinjiang_xinjiangfengcai35x7"};
    public final MultiModeCallback listener;
    public final HashMap numCache;
    public final TrendUtil.LotteryGame trendInfo;

    public MyNumsAdapter(Context context, ArrayList arrayList, String str, MultiModeCallback multiModeCallback) {
        super(context, arrayList, (byte) 0);
        this.numCache = new HashMap();
        this.context = context;
        ResourceUtils.getDimension2(R.dimen.dimens_19_sp);
        // Game taken from the constructor's lottery code. It drives the fallback text and the
        // choice of ball renderer.
        this.trendInfo = TrendUtil.createGame(TrendUtil.findLotteryType(str));
        this.listener = multiModeCallback;
    }

    // Compares numbers padded to two digits; index -1 searches the whole array.
    public static boolean containsNum(String str, int i, String[] strArr) {
        // A null or empty input never matches. Entries of strArr must be non-null.
        if (strArr == null || strArr.length <= 0 || TextUtils.isEmpty(str)) {
            return false;
        }
        // A one-character number gets a leading zero, so "7" matches "07" in the array and the
        // other way round.
        String concat = str.length() <= 1 ? "0".concat(String.valueOf(str)) : str;
        // Any index other than -1 must be non-negative. An index past the end simply does not
        // match.
        if (i == -1) {
            for (int i2 = 0; i2 < strArr.length; i2++) {
                String str2 = strArr[i2];
                if (str2.length() <= 1) {
                    str2 = "0".concat(String.valueOf(str2));
                }
                if (concat.equals(str2)) {
                    return true;
                }
            }
        } else {
            if (i >= strArr.length) {
                return false;
            }
            String str3 = strArr[i];
            if (str3.length() <= 1) {
                str3 = "0".concat(String.valueOf(str3));
            }
            if (concat.equals(str3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the codes whose tickets offer the save-to-notes button. The check is null-safe.
     */
    public static boolean isSupportedLottery(String str) {
        return "daletou".equals(str) || "shuangseqiu".equals(str) || "fucai3d".equals(str) || "pailie3".equals(str) || "pailie5".equals(str) || "jinuo".equals(str) || "qilecai".equals(str) || "qixingcai".equals(str) || "huadong_fucai15x5".equals(str) || "fujian_ticai22x5".equals(str) || "hebei_yanzhaofengcaihaoyuncai2".equals(str) || "hebei_yanzhaofengcaihaoyuncai3".equals(str) || "hebei_yanzhaofengcai20x5".equals(str) || "heilongjiang_fucai22x5".equals(str) || "henan_zhongyuanfengcai22x5".equals(str) || "guangdong_fucai26x5".equals(str) || "shanghai_fucaitiantiancaixuan4".equals(str) || "xinjiang_xinjiangfengcai18x7".equals(str) || "zhejiang_ticai20x5".equals(str);
    }

    @Override
    public final void bindItem(CategoryViewHolder categoryViewHolder, int i, Object obj) {
        String buildTicketText;
        if (obj instanceof FilterOption) {
            FilterOption filterOption = (FilterOption) obj;
            categoryViewHolder.setText2(R.id.name, filterOption.name);
            categoryViewHolder.setText2(R.id.issue, filterOption.extra + "期");
            // count 1 means drawn, and every other value reads as not drawn.
            categoryViewHolder.setText2(R.id.open_status, filterOption.count == 1 ? "已开奖" : "未开奖");
            categoryViewHolder.setVisibleOrGone(R.id.checkbox, this.editMode);
            ((ImageView) categoryViewHolder.getView(R.id.checkbox)).setSelected(filterOption.selected);
            // The notes button appears only for codes accepted by isSupportedLottery.
            categoryViewHolder.setVisibleOrGone(R.id.btnUploadToLotteryNotes, isSupportedLottery(filterOption.value));
            categoryViewHolder.setClickListener(R.id.btnUploadToLotteryNotes, new SaveToNotesClickListener(this, filterOption));
            // Listeners are set on every bind because holders are reused across items.
            categoryViewHolder.rootView.setOnClickListener(new CheckedToggleClickListener(this, filterOption, categoryViewHolder, i));
            return;
        }
        if (obj instanceof SectionTitle) {
            SectionTitle sectionTitle = (SectionTitle) obj;
            categoryViewHolder.setText2(R.id.title, sectionTitle.title);
            ShareItem findShowConfig = ShopConfigUtil.findShowConfig(1, "numberLibrary");
            if (findShowConfig != null && !TextUtils.isEmpty(findShowConfig.title)) {
                categoryViewHolder.setText2(R.id.tvTicketIssue, findShowConfig.title);
                categoryViewHolder.setVisibleOrGone(R.id.tvTicketIssue, true);
                categoryViewHolder.setClickListener(R.id.tvTicketIssue, new ShareClickListener2(findShowConfig));
                return;
            }
            // Hidden explicitly because the holder may have been bound to a header that showed the
            // link.
            categoryViewHolder.setVisibleOrGone(R.id.tvTicketIssue, false);
            return;
        }
        if (obj instanceof ResultNumbersItem) {
            ResultNumbersItem resultNumbersItem = (ResultNumbersItem) obj;
            categoryViewHolder.setText2(R.id.issue, resultNumbersItem.issue + "期");
            NumsView numsView = (NumsView) categoryViewHolder.getView(R.id.nums_view);
            String str = resultNumbersItem.numbers;
            // The draw numbers serve as both the picks and the result, under play type 0.
            fillNums(numsView, 0, str, str);
            categoryViewHolder.setVisibleOrGone(R.id.div, this.editMode);
            return;
        }
        if (obj instanceof TicketRecord) {
            TicketRecord ticketRecord = (TicketRecord) obj;
            String str2 = "";
            if (ticketRecord.state == 0) {
                categoryViewHolder.setVisibleOrGone(R.id.nums_view, true);
                // Jinuo play types are numbers shown in Chinese. Other games map 0–4 to single,
                // multiple, drag, group three and group six, and any other value shows no label.
                if ("jinuo".equals(ticketRecord.title)) {
                    buildTicketText = AppUtils.numberToChinese(ticketRecord.category, true);
                } else {
                    int i2 = ticketRecord.category;
                    buildTicketText = i2 == 0 ? "单注" : i2 == 1 ? "复式" : i2 == 2 ? "胆拖" : i2 == 3 ? "组三" : i2 == 4 ? "组六" : "";
                }
            } else if (ticketRecord.state == 1) {
                buildTicketText = "开奖";
                // A draw row with no numbers yet hides the balls.
                if (!TextUtils.isEmpty(ticketRecord.extra)) {
                    categoryViewHolder.setVisibleOrGone(R.id.nums_view, true);
                } else {
                    categoryViewHolder.setVisibleOrGone(R.id.nums_view, false);
                }
            } else {
                buildTicketText = "";
            }
            categoryViewHolder.setText2(R.id.name, buildTicketText);
            // Result source 1 takes the draw from extraNums[1], and only when extraNums holds
            // exactly two entries. Other rows look up their issue in numCache. With no match the
            // numbers are filled against an empty result.
            if (ticketRecord.hits == 1) {
                String[] strArr = this.extraNums;
                if (strArr != null && strArr.length == 2) {
                    str2 = strArr[1];
                }
            } else {
                String str4 = (String) this.numCache.get(ticketRecord.content);
                if (str4 != null) {
                    str2 = str4;
                }
            }
            fillNums((NumsView) categoryViewHolder.getView(R.id.nums_view), ticketRecord.category, ticketRecord.extra, str2);
            // The operation button shows only on ticket rows, and only outside edit mode.
            boolean z = ticketRecord.state != 1 && !this.editMode;
            categoryViewHolder.setVisibleOrGone(R.id.operation, z);
            ((ImageView) categoryViewHolder.getView(R.id.operation)).setOnClickListener(new OperationClickListener(this, ticketRecord, categoryViewHolder, i));
            if (!this.editMode) {
                categoryViewHolder.setVisibleOrGone(R.id.checkbox, false);
            } else {
                boolean z2 = ticketRecord.state == 1;
                // In edit mode, draw rows get INVISIBLE (4) rather than GONE, so the checkbox
                // keeps its space and the numbers line up with ticket rows. Ticket rows get
                // VISIBLE (0).
                categoryViewHolder.getView(R.id.checkbox).setVisibility(z2 ? 4 : 0);
            }
            ImageView imageView = (ImageView) categoryViewHolder.getView(R.id.checkbox);
            imageView.setSelected(ticketRecord.selected);
            categoryViewHolder.rootView.setOnClickListener(new CheckToggleListener(this, ticketRecord, imageView, categoryViewHolder, i));
            return;
        }
        if (obj instanceof AccountSummary) {
            int i4 = ((AccountSummary) obj).count;
            // Each bet costs 2, so a count of 5 appends 10元.
            categoryViewHolder.setText2(R.id.tv_account, new StringBuilder(StringHelper.appendIntAndString(i4, "合计: ", "注 ")).append(i4 * 2).append("元").toString());
        }
    }

    /**
     * Returns view types 1–6, and anything unrecognised falls back to 5, the divider. These codes
     * must match getChildLayoutRes, where 1 falls to the ticket layout.
     */
    @Override
    public final int getLotteryViewType(int i, Object obj) {
        if (obj instanceof SectionTitle) {
            return 2;
        }
        if (obj instanceof FilterOption) {
            return 3;
        }
        if (obj instanceof ResultNumbersItem) {
            return 4;
        }
        if (obj instanceof TicketRecord) {
            return 1;
        }
        return obj instanceof AccountSummary ? 6 : 5;
    }

    @Override
    public final int getChildLayoutRes(int i) {
        return i == 2 ? R.layout.list_entry_mynum_section_title : i == 3 ? R.layout.list_entry_mynum_section_issue : i == 4 ? R.layout.list_entry_mynums_shouhao_item : i == 5 ? R.layout.list_entry_mynums_divider : i == 6 ? R.layout.list_entry_mynums_account : R.layout.list_entry_mynums_item;
    }

    /**
     * Builds the plain-text form of one ticket, one field per line, each ticket ending in 1倍.
     * lotteryCode must be non-null once past the jinuo check.
     */
    public final String buildTicketText(TicketRecord ticketRecord) {
        if ("jinuo".equals(ticketRecord.title)) {
            return AppUtils.formatKuai8Ticket(ticketRecord.category, ticketRecord.extra);
        }
        // Qixingcai enters this branch only for play type 0. Its other play types fall through to
        // the positional formats below.
        if (ticketRecord.title.equals("shuangseqiu") || ticketRecord.title.equals("daletou") || ticketRecord.title.equals("qilecai") || (ticketRecord.title.equals("qixingcai") && ticketRecord.category == 0)) {
            int i = ticketRecord.category;
            if (i == 0 || i == 1) {
                StringBuilder sb = new StringBuilder();
                String displayName = TrendUtil.getDisplayName(ticketRecord.title);
                sb.append(displayName).append(" ").append(ticketRecord.category == 0 ? "单式" : "复式").append("\n");
                // "+" splits the front zone from the back. So "01,02,03,04,05,06+07" becomes "红球
                // 01 02 03 04 05 06" on one line and "蓝球 07" on the next. Daletou and qixingcai
                // use the front/back zone labels instead.
                return StringHelper.appendTwoStrings(sb, new StringBuilder((displayName.equals("双色球") || displayName.equals("七乐彩")) ? "红球 " : "前区 ").append(ticketRecord.extra.replace(",", " ").replace("+", "\n" + ((displayName.equals("双色球") || displayName.equals("七乐彩")) ? "蓝球 " : "后区 "))).toString(), "\n1倍\n");
            }
            if (i == 2) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(TrendUtil.getDisplayName(ticketRecord.title));
                sb2.append(" 胆拖\n");
                // Drag numbers put "&" between banker and drag picks and "+" between zones.
                // Shuangseqiu and daletou need both zones, and qilecai reads only the first.
                String[] split = ticketRecord.extra.split("\\+");
                if (ticketRecord.title.equals("shuangseqiu")) {
                    return AppUtils.formatShuangseqiuTicket(sb2.append("红胆 " + split[0].replace(",", " ").replace("&", "\n红拖 ")).append("\n蓝球 ").append(split[1].replace(",", " ")).append("\n1倍\n").toString());
                }
                if (ticketRecord.title.equals("qilecai")) {
                    return AppUtils.formatQiLecaiTicket(sb2.append("红胆 " + split[0].replace(",", " ").replace("&", "\n红拖 ")).toString());
                }
                return AppUtils.formatDaletouSingle(sb2.append("前胆 " + split[0].replace(",", " ").replace("&", "\n前拖 ")).append("\n后胆 " + split[1].replace(",", " ").replace("&", "\n后拖 ")).append("\n1倍\n").toString());
            }
        }
        if (ticketRecord.title.equals("fucai3d") || ticketRecord.title.equals("pailie3") || ticketRecord.title.equals("pailie5") || ticketRecord.title.equals("qixingcai")) {
            String str2 = ticketRecord.title.equals("fucai3d") ? "福彩3D" : ticketRecord.title.equals("pailie3") ? "排列3" : ticketRecord.title.equals("pailie5") ? "排列5" : "七星彩";
            if (ticketRecord.category == 0) {
                return StringHelper.newBuilderWith(str2, " 直选单式\n选号 ").append(ticketRecord.extra.replace(",", "")).append("\n1倍\n").toString();
            }
            // Group single needs exactly three numbers. Any game but fucai3d is labelled 排列3 here,
            // pailie5 and qixingcai included.
            if (ticketRecord.category == 4 && ticketRecord.extra.split(",").length == 3) {
                if (!ticketRecord.title.equals("fucai3d")) {
                    str2 = "排列3";
                }
                return new StringBuilder(str2).append(" 组选单式\n选号 ").append(ticketRecord.extra.replace(",", "")).append("\n1倍\n").toString();
            }
            if (ticketRecord.category == 1) {
                if (ticketRecord.title.equals("pailie5")) {
                    // Strips the outer brackets and splits on ")(", so "(1,2)(3)(4)(5)(6)" yields
                    // one group per position. Five groups are required here.
                    String[] split2 = ticketRecord.extra.substring(1, ticketRecord.extra.length() - 1).split("\\)\\(");
                    String concat = str2.concat(" 直选复式");
                    return new StringBuilder(concat).append("\n万位:" + split2[0].replace(",", " ")).append("\n千位:" + split2[1].replace(",", " ")).append("\n百位:" + split2[2].replace(",", " ")).append("\n十位:" + split2[3].replace(",", " ")).append("\n个位:" + split2[4].replace(",", " ")).append("\n1倍\n").toString();
                }
                if (ticketRecord.title.equals("qixingcai")) {
                    String[] split3 = ticketRecord.extra.split("\\+");
                    String str3 = split3[0];
                    // The front zone must hold six bracketed groups and the back zone at least
                    // one, as in "(1)(2)(3)(4)(5)(6)+(7)".
                    String[] split4 = str3.substring(1, str3.length() - 1).split("\\)\\(");
                    String str4 = split3[1];
                    String[] split5 = str4.substring(1, str4.length() - 1).split("\\)\\(");
                    String concat2 = str2.concat(" 复式");
                    return new StringBuilder(concat2).append("\n第1位:" + split4[0].replace(",", " ")).append("\n第2位:" + split4[1].replace(",", " ")).append("\n第3位:" + split4[2].replace(",", " ")).append("\n第4位:" + split4[3].replace(",", " ")).append("\n第5位:" + split4[4].replace(",", " ")).append("\n第6位:" + split4[5].replace(",", " ")).append("\n第7位:" + split5[0].replace(",", " ")).append("\n1倍\n").toString();
                }
                String[] split6 = ticketRecord.extra.substring(1, ticketRecord.extra.length() - 1).split("\\)\\(");
                String concat3 = str2.concat(" 直选复式");
                return new StringBuilder(concat3).append("\n百位:" + split6[0].replace(",", " ")).append("\n十位:" + split6[1].replace(",", " ")).append("\n个位:" + split6[2].replace(",", " ")).append("\n1倍\n").toString();
            }
            if (ticketRecord.category == 4) {
                if (!ticketRecord.title.equals("fucai3d")) {
                    str2 = "排列3";
                }
                return new StringBuilder(str2).append(" 组六复式\n").append(ticketRecord.extra.replace(",", "")).append("\n1倍\n").toString();
            }
            // Group three makes one single ticket per pair: each repeated digit is doubled and
            // joined to each single digit, so "1,2+3" gives 113 and 223. The label comes from
            // trendInfo.name, not the record's code. Any other name adds the lines with no game
            // label.
            if (ticketRecord.category == 3) {
                String[] split7 = ticketRecord.extra.split("\\+");
                String[] split8 = split7[0].split(",");
                String[] split9 = split7[1].split(",");
                String str5 = "";
                for (int i2 = 0; i2 < split8.length; i2++) {
                    String valueOf = String.valueOf(split8[i2]);
                    for (int i3 = 0; i3 < split9.length; i3++) {
                        if (this.trendInfo.displayName.equals("排列三")) {
                            str5 = str5.concat("排列3 组选单式");
                        } else if (this.trendInfo.displayName.equals("福彩3D")) {
                            str5 = str5.concat("福彩3D 组选单式");
                        }
                        str5 = str5.concat("\n选号 " + valueOf + valueOf + String.valueOf(split9[i3])).concat("\n1倍\n\n");
                    }
                }
                return str5;
            }
        }
        // Fallback for other games: the name from trendInfo heads the text, followed by the
        // numbers laid out by play type.
        String str6 = "";
        String appendTwoStrings = StringHelper.appendTwoStrings(new StringBuilder(), this.trendInfo.displayName, "选号:\n");
        if (ticketRecord.category == 0 || ticketRecord.category == 1 || ticketRecord.category == 4) {
            StringBuilder newBuilderWith = StringHelper.newBuilderWith(appendTwoStrings, ticketRecord.category == 0 ? "单选:\n" : ticketRecord.category == 1 ? "复式:\n" : "组六:\n红球: ");
            newBuilderWith.append(ticketRecord.extra.replace(" ", "")).append("\n");
            return newBuilderWith.toString();
        }
        if (ticketRecord.category == 2) {
            String[] split10 = ticketRecord.extra.split("\\+");
            if (split10.length > 0) {
                String[] split11 = split10[0].split("&");
                if (split11.length > 0) {
                    str6 = StringHelper.newBuilderWith("红球胆码:", split11[0]).append("\n").toString();
                }
                if (split11.length > 1) {
                    str6 = StringHelper.newBuilderWith(str6, "红球拖码:").append(split11[1]).append("\n").toString();
                }
            }
            return StringHelper.newBuilderWith(appendTwoStrings, "胆拖:\n").append(split10.length > 1 ? StringHelper.appendTwoStrings(StringHelper.newBuilderWith(str6, "蓝球:"), split10[1], "\n") : str6).toString();
        }
        if (ticketRecord.category == 3) {
            String[] split12 = ticketRecord.extra.split("\\+");
            // Group three needs the "+" between the repeated and the single numbers.
            return StringHelper.newBuilderWith(appendTwoStrings, "组三:\n").append("重码:" + split12[0]).append("　单码:" + split12[1]).toString();
        }
        return appendTwoStrings;
    }

    /**
     * Collects every selected ticket into one text block.
     */
    public final String buildSelectedText() {
        String str;
        TrendUtil.LotteryGame lotteryGame = this.trendInfo;
        String str2 = lotteryGame.code;
        String str3 = lotteryGame.displayName;
        // Each jinuo ticket is preceded by a newline, so the text starts with one.
        if ("jinuo".equals(str2)) {
            StringBuilder sb = new StringBuilder();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof TicketRecord) {
                    TicketRecord ticketRecord = (TicketRecord) next;
                    if (ticketRecord.state != 1 && ticketRecord.selected) {
                        sb.append("\n");
                        sb.append(AppUtils.formatKuai8Ticket(ticketRecord.category, ticketRecord.extra));
                    }
                }
            }
            return sb.toString();
        }
        String appendFmt = StringHelper.newBuilderWith(str3, "选号:\n").toString();
        // These games get no shared header because buildTicketText starts every ticket with the
        // game name. Other games get one header for the whole list.
        if (str3.equals("双色球") || str3.equals("大乐透") || str3.equals("福彩3D") || str3.equals("排列三") || str3.equals("七乐彩") || str3.equals("排列五") || str3.equals("七星彩")) {
            str = "";
        } else {
            str = appendFmt;
        }
        // Only checked ticket rows count, and draw rows (itemType 1) are skipped even when
        // checked. With nothing selected the result is empty, or just the header.
        Iterator it2 = this.items.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (next2 instanceof TicketRecord) {
                TicketRecord ticketRecord2 = (TicketRecord) next2;
                if (ticketRecord2.state != 1 && ticketRecord2.selected) {
                    if (ticketRecord2.title.equals("shuangseqiu") || ticketRecord2.title.equals("daletou") || ticketRecord2.title.equals("fucai3d") || ticketRecord2.title.equals("pailie3") || ticketRecord2.title.equals("pailie5") || ticketRecord2.title.equals("qilecai") || ticketRecord2.title.equals("qixingcai")) {
                        str = new StringBuilder(str).append(buildTicketText(ticketRecord2)).append("\n").toString();
                    } else if (ticketRecord2.category == 0 || ticketRecord2.category == 1) {
                        str = StringHelper.newBuilderWith(str, ticketRecord2.category == 0 ? "单选:\n" : ticketRecord2.category == 1 ? "复式:\n" : "").append(ticketRecord2.extra.replace(" ", "")).append("\n").toString();
                    } else if (ticketRecord2.category == 2) {
                        String[] split = ticketRecord2.extra.split("\\+");
                        String str4 = "";
                        if (split.length > 0) {
                            String[] split2 = split[0].split("&");
                            if (split2.length > 0) {
                                str4 = StringHelper.newBuilderWith("红球胆码:", split2[0]).append("\n").toString();
                            }
                            if (split2.length > 1) {
                                str4 = StringHelper.newBuilderWith(str4, "红球拖码:").append(split2[1]).append("\n").toString();
                            }
                        }
                        if (split.length > 1) {
                            str4 = StringHelper.appendTwoStrings(StringHelper.newBuilderWith(str4, "蓝球:"), split[1], "\n");
                        }
                        str = StringHelper.newBuilderWith(str, "胆拖:\n").append(str4).toString();
                    }
                }
            }
        }
        return str;
    }

    public final NumberView createRedNum(String str, boolean z) {
        NumberView createRedBall = NumberView.createRedBall(this.context, str, z, 1.0f, 16);
        createRedBall.backgroundColor = Color.parseColor("#FFF2F2");
        createRedBall.textColor = Color.parseColor("#EA2A2F");
        createRedBall.outRingColor = Color.parseColor("#fccdd0");
        createRedBall.showOutRing = true;
        return createRedBall;
    }

    public final NumberView createGrayNum(String str) {
        NumberView createBlueBall = NumberView.createBlueBall(this.context, str, false, 1.0f, 16);
        createBlueBall.selectedTextColor = Color.parseColor("#AAAAAA");
        createBlueBall.textColor = Color.parseColor("#AAAAAA");
        // Zero colours are fully transparent, which leaves plain gray text with no ball.
        createBlueBall.activeColor = 0;
        createBlueBall.backgroundColor = 0;
        createBlueBall.outRingColor = 0;
        createBlueBall.textScale = 0.8f;
        createBlueBall.showOutRing = false;
        return createBlueBall;
    }

    public final NumberView createPlusSign() {
        NumberView createBlueBall = NumberView.createBlueBall(this.context, "+", false, 1.0f, 16);
        // -12303292 is Color.DKGRAY.
        createBlueBall.selectedTextColor = -12303292;
        createBlueBall.textColor = -12303292;
        createBlueBall.activeColor = 0;
        createBlueBall.backgroundColor = 0;
        createBlueBall.outRingColor = 0;
        createBlueBall.textScale = 0.8f;
        createBlueBall.showOutRing = false;
        return createBlueBall;
    }

    public final NumberView createBlueNum(String str, boolean z) {
        NumberView createBlueBall = NumberView.createBlueBall(this.context, str, z, 1.0f, 16);
        createBlueBall.backgroundColor = Color.parseColor("#F0F9FE");
        createBlueBall.textColor = Color.parseColor("#2786F6");
        createBlueBall.outRingColor = Color.parseColor("#abcce8");
        createBlueBall.showOutRing = true;
        return createBlueBall;
    }

    public final void fillNums(NumsView numsView, int i, String str, String str2) {
        // Cleared first because the view is refilled whenever the row is rebound.
        numsView.removeAllViews();
        numsView.maxPerLine = 8;
        numsView.spacing = 2.2f;
        NumsRuleHolder numsRuleHolder = new NumsRuleHolder();
        // Spaces are stripped and "+" splits the zones, so "01,02+03" gives ["01,02", "03"].
        String replaceAll = str.replaceAll(" ", "");
        String replace = str2.replace(" ", "");
        String[] split = replaceAll.split("\\+");
        TrendUtil.LotteryGame lotteryGame = this.trendInfo;
        // Only this path passes null for an empty result. The others pass an empty array.
        if (i == 1 && TrendUtil.isLegacyCode(lotteryGame.code)) {
            String[] split2 = TextUtils.isEmpty(replace) ? null : replace.split("\\+");
            numsRuleHolder.ruleHandler = new NumsRenderer2();
            numsRuleHolder.applyRule(numsView, split, split2, this, i);
            return;
        }
        if ("jinuo".equals(lotteryGame.code)) {
            String[] split3 = TextUtils.isEmpty(replace) ? new String[0] : replace.split("\\+");
            // Jinuo play types 1–10 and 11–20 both use the front strategy with the same pick
            // count, and types above 20 use the back strategy. So 15 becomes front 5 and 23
            // becomes back 3.
            if (i <= 20) {
                numsRuleHolder.ruleHandler = new JinuoFrontStrategy(i <= 10 ? i : i - 10);
            } else {
                numsRuleHolder.ruleHandler = new JinuoBackStrategy(i - 20);
            }
            numsRuleHolder.applyRule(numsView, split, split3, this, i);
            return;
        }
        String[] split4 = TextUtils.isEmpty(replace) ? new String[0] : replace.split("\\+");
        if (i == 0 || i == 1 || i == 4) {
            numsRuleHolder.ruleHandler = new NumsRenderer();
        } else if (i == 2) {
            // Qilecai drag tickets have their own strategy, and other games share one.
            if (TrendUtil.isQilecai(lotteryGame.code)) {
                numsRuleHolder.ruleHandler = new NumsPrizeCalculator();
            } else {
                numsRuleHolder.ruleHandler = new NumsBetHandler();
            }
        } else if (i == 3) {
            numsRuleHolder.ruleHandler = new GroupSixStrategy();
        }
        numsRuleHolder.applyRule(numsView, split, split4, this, i);
    }
}
