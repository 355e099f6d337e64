/*
 * Base type for one lottery draw or sales record. It holds the fields shared by the number layouts
 * and a list of prize tiers. Results are filled by the LotteryConfig parsers, which also set
 * config. Subclasses parcel these base fields first and then their own arrays, and each matching
 * creator reads them back in the same order. The static helpers build a result from raw strings
 * through a cached config and turn a result into coloured HTML.
 */
package com.pelmebex.common.lotteryopen.lotteryresult;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.LotteryCache;

public abstract class LotteryResult implements Parcelable {

    /**
     * 开奖期号
     */
    public String issue;
    /**
     * Comes from "money" in draw records and from "sales" in sales records.
     */
    public String amount;
    public String balance;
    /**
     * 开奖时间，时间戳
     */
    public long timestamp;
    /**
     * 开奖间隔
     */
    public long timeToNext;
    public String remark;
    public String extra;

    public String formattedTime;

    /**
     * 中奖详情
     */
    public ArrayList<LotteryResult.WinnerDetail> winnerDetails;
    /**
     * Set by the parsers. toString and the subclasses' toString dereference it.
     */
    public LotteryConfig config;

    public LotteryResult() {
    }

    /**
     * 返回彩票中一共有多少个数字
     */
    public abstract int countNumbers();

    /**
     * @param issue  期号
     * @param result 开奖号码
     */
    public static LotteryResult createFromRaw(String code, String issue, String result) {
        // A minimal record with time 0 is built so parseDrawResult sets the issue, fills the
        // numbers and formats the epoch as the time.
        JSONObject dummy = new JSONObject();
        try {
            dummy.put("issue", issue);
            dummy.put("result", result);
            dummy.put("time", 0L);
            // If the code is unknown, the lookup gives null and the call throws. Any exception
            // here ends in the null return below.
            LotteryConfig unpackedConfig = (LotteryConfig) LotteryCache.configs.get(code);
            return unpackedConfig.parseDrawResult(dummy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds HTML from a leading space followed by red values and then blue values, each followed
     * by " &nbsp ". For example, red 01 and blue 02 give two red-tagged and blue-tagged runs "01
     * &nbsp " and "02 &nbsp ". Types other than the two array-based ones return only the leading
     * space.
     */
    public static final String buildDisplayHtml(LotteryResult result, boolean includeIssue) {
        StringBuilder builder = new StringBuilder(" ");
        if ((result instanceof RedBlueLotteryResult)) {
            RedBlueLotteryResult redBlueResult = (RedBlueLotteryResult) result;
            if (includeIssue)
                builder.append("第" + redBlueResult.issue + "期");

            builder.append(" &nbsp <font color='#ea2a2f'>");
            for (String redBall : redBlueResult.redBalls) {
                builder.append(redBall).append(" &nbsp ");
            }
            builder.append("</font> &nbsp ").append("<font color='#2786f6'>");

            for (String blueBall : redBlueResult.blueBalls) {
                builder.append(blueBall).append(" &nbsp ");
            }

            builder.append("</font>");
        } else {
            if ((result instanceof RedOnlyLotteryResult)) {
                RedOnlyLotteryResult redOnlyResult = (RedOnlyLotteryResult) result;

                // For red-only results the raw issue is always prepended, whatever includeIssue
                // says.
                builder.append(redOnlyResult.issue)
                        .append(" &nbsp <font color='#ea2a2f'>");
                for (String redBall : redOnlyResult.redBalls) {
                    builder.append(redBall).append(" &nbsp ");
                }
                builder.append("</font>");
            }
        }
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append(" name:").append(config.name).append(", issue:").append(issue).toString();
    }

    /**
     * The order is issue, formattedTime, amount, balance, config, timestamp, timeToNext, remark,
     * extra, details. Each creator reads this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(issue);
        dest.writeString(formattedTime);
        dest.writeString(amount);
        dest.writeString(balance);
        dest.writeParcelable(config, 1);
        dest.writeLong(timestamp);
        dest.writeLong(timeToNext);
        dest.writeString(remark);
        dest.writeString(extra);
        dest.writeTypedList(winnerDetails);
    }

    /**
     * One prize tier with its name, amount and number of winners. Its fields cannot change after
     * construction.
     */
    public static class WinnerDetail implements Parcelable {

        public final int count;
        public final String money;
        public final String name;

        public WinnerDetail(String name, String money, int count) {
            this.name = name;
            this.money = money;
            this.count = count;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final String toString() {
            return new StringBuilder(getClass().getSimpleName()).append(" name:")
                    .append(name).append(", money:").append(money).append(", count:").append(count).toString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The parcel order is count, money, name, which differs from the constructor's
            // argument order. WinnerDetailCreator follows the parcel order.
            dest.writeInt(count);
            dest.writeString(money);
            dest.writeString(name);
        }

        public static final Parcelable.Creator<LotteryResult.WinnerDetail> CREATOR = new WinnerDetailCreator();

    }

}
