/*
 * Handles two kinds of request answers. For kind 2 it reports a logout as a toast and, when busy
 * is set, closes the Activity. Any other kind parses one page of diary JSON into the fragment's
 * flat noteList as a run of row objects: a StringTriple header per day, a ShareInfo per ticket, a
 * TicketRecord followed by an ItemDetail per bet, and the fragment's lock object closing each day.
 * It then settles the XRecyclerView's refresh or load-more state and switches between the list and
 * the empty-state layout. The busy flag means something different per kind, so both callbacks read
 * it together with kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.lotteryopen.lotteryresult.CharacterLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's result callbacks of this merged class: kind 2 treats target as a Context (the logout
 * answer), and every other value treats it as a LotteryDiaryFragment (a page of its diary). Its
 * library roles (copies of Retrofit's body observer, AppCompat's toolbar menu callback, the text
 * direction heuristic and Glide's resource recycler) are left out; README lists them.
 */
public final class BoundSource implements RequestCallback {
    public byte kind;
    public final Object target;
    /**
     * For kind 2, whether a successful logout also finishes the Activity; for diary pages, whether
     * this answer is a refresh that replaces the list rather than appending to it.
     */
    public boolean busy;

    @Override
    public boolean onError(int code, Object data, Object extra) {
        // For kind 2 this only shows a toast and reports the error as handled. Other kinds forward
        // to the fragment with code -1 and a null extra, so code and extra are dropped.
        switch (this.kind) {
            case 2:
                Context context = (Context) this.target;
                AppUtils.showToastSafe("未退出,请稍后重试", context);
                return true;
            default:
                return ((LotteryDiaryFragment) this.target).onError(-1, data, null);
        }
    }

    @Override
    public void onSuccess(int code, Object data, Object extra) {
        switch (this.kind) {
            case 2:
                Context context = (Context) this.target;
                // Only code 1 counts as a completed logout; any other code returns with no toast
                // and nothing finished.
                if (code == 1) {
                    AppUtils.showToastSafe("已成功退出当前账户", context);
                    // The instanceof check means a non-Activity Context, such as an application
                    // context, still gets the toast but nothing is finished.
                    if ((this.busy) && (context instanceof Activity)) {
                        ((Activity) context).finish();
                    }
                }
                return;
            default:
                JSONObject response = (JSONObject) data;
                LotteryDiaryFragment lotteryDiaryFragment = (LotteryDiaryFragment) this.target;
                // Advanced on every successful answer, including refreshes and empty pages, before
                // any parsing.
                lotteryDiaryFragment.pageIndex++;
                boolean refresh = this.busy;
                if ((refresh)) {
                    // Cleared up front so a refresh replaces all earlier pages instead of
                    // appending to them.
                    lotteryDiaryFragment.noteList.clear();
                }
                JSONArray days = response.optJSONArray("data");
                boolean noData = true;
                // An absent or empty data array is the only case that leaves noData true; a
                // non-empty array sets it false even if every day is then skipped.
                if ((days == null) || (days.length() <= 0)) {
                    noData = true;
                } else {
                    // Null entries in the days array are skipped without adding rows.
                    for (int dayIndex = 0; (dayIndex < days.length()); dayIndex++) {
                        JSONObject day = days.optJSONObject(dayIndex);
                        if ((day != null)) {
                            String date = day.optString("date");
                            String amount = day.optString("amount");
                            String prize = day.optString("prize");
                            JSONArray tickets = day.optJSONArray("tickets");
                            // A day whose tickets array is missing or empty adds no rows at all,
                            // not even its header.
                            if ((tickets != null) && (tickets.length() > 0)) {
                                // Header row for the day: first is the date, second the amount,
                                // third the prize.
                                StringTriple stringTriple = new StringTriple();
                                stringTriple.first = date;
                                stringTriple.second = amount;
                                stringTriple.third = prize;
                                lotteryDiaryFragment.noteList.add(stringTriple);
                                for (int ticketIndex = 0; (ticketIndex < tickets.length()); ticketIndex++) {
                                    JSONObject ticket = tickets.optJSONObject(ticketIndex);
                                    String lottery = ticket.optString("lottery");
                                    JSONArray bets = ticket.optJSONArray("tickets");
                                    String openNumber = ticket.optString("open_number");
                                    String issue = ticket.optString("issue");
                                    // A null result leaves openNumbers null, while a result of an
                                    // unlisted subtype ends as an empty string; TextUtils.isEmpty
                                    // treats both alike below.
                                    LotteryResult result = LotteryResult.createFromRaw(lottery, "", openNumber);
                                    String joined = "";
                                    String openNumbers = null;
                                    if (result != null) {
                                        if ((result instanceof RedBlueLotteryResult)) {
                                            RedBlueLotteryResult redBlueLotteryResult = (RedBlueLotteryResult) result;
                                            // Joins red balls with commas and, if any blue balls
                                            // exist, appends them after a plus sign; for example
                                            // red 3, 7, 12 and blue 5 give "3,7,12+5", while no
                                            // blue balls give just "3,7,12".
                                            for (int index = 0; (index < redBlueLotteryResult.redBalls.length); index++) {
                                                StringBuilder builder = new StringBuilder(joined);
                                                builder.append(redBlueLotteryResult.redBalls[index]);
                                                builder.append((index < (redBlueLotteryResult.redBalls.length - 1)) ? "," : "");
                                                joined = builder.toString();
                                            }
                                            if (redBlueLotteryResult.blueBalls.length > 0) {
                                                joined = joined.concat("+");
                                                for (int index = 0; (index < redBlueLotteryResult.blueBalls.length); index++) {
                                                    StringBuilder builder = new StringBuilder(joined);
                                                    builder.append(redBlueLotteryResult.blueBalls[index]);
                                                    builder.append((index < (redBlueLotteryResult.blueBalls.length - 1)) ? "," : "");
                                                    joined = builder.toString();
                                                }
                                            }
                                        } else if ((result instanceof RedOnlyLotteryResult)) {
                                            RedOnlyLotteryResult redOnlyLotteryResult = (RedOnlyLotteryResult) result;
                                            // Same comma join as the red balls above, with no plus
                                            // section.
                                            for (int index = 0; (index < redOnlyLotteryResult.redBalls.length); index++) {
                                                StringBuilder builder = new StringBuilder(joined);
                                                builder.append(redOnlyLotteryResult.redBalls[index]);
                                                builder.append((index < (redOnlyLotteryResult.redBalls.length - 1)) ? "," : "");
                                                joined = builder.toString();
                                            }
                                        } else if ((result instanceof CharacterLotteryResult)) {
                                            CharacterLotteryResult characterLotteryResult = (CharacterLotteryResult) result;
                                            // Characters join the same way, so A and B give "A,B".
                                            for (int index = 0; (index < characterLotteryResult.characters.length); index++) {
                                                StringBuilder builder = new StringBuilder(joined);
                                                builder.append(characterLotteryResult.characters[index]);
                                                builder.append((index < (characterLotteryResult.characters.length - 1)) ? "," : "");
                                                joined = builder.toString();
                                            }
                                        } else {
                                            joined = "";
                                        }
                                        openNumbers = joined;
                                    }
                                    String openTime = ticket.optString("open_time");
                                    ShareInfo shareInfo = new ShareInfo();
                                    // ShareInfo's fields carry the ticket row's data: imageUrl
                                    // holds the lottery code, title the issue, content the open
                                    // time and link the joined open numbers, which may be null.
                                    shareInfo.imageUrl = lottery;
                                    shareInfo.title = issue;
                                    shareInfo.content = openTime;
                                    shareInfo.link = openNumbers;
                                    lotteryDiaryFragment.noteList.add(shareInfo);
                                    if ((bets != null) && (bets.length() > 0)) {
                                        for (int betIndex = 0; (betIndex < bets.length()); betIndex++) {
                                            JSONObject bet = bets.optJSONObject(betIndex);
                                            // Bets without a data object are skipped, so they add
                                            // neither a record nor a detail row.
                                            if ((bet != null) && (bet.optJSONObject("data") != null)) {
                                                JSONObject betData = bet.optJSONObject("data");
                                                int id = bet.optInt("id");
                                                JSONArray winningInfo = bet.optJSONArray("winning_info");
                                                // Missing note or amount fields come back from
                                                // optString as empty strings, and a missing id as 0.
                                                String note = bet.optString("note");
                                                String betAmount = bet.optString("amount");
                                                String winningAmount = bet.optString("winning_amount");
                                                boolean isEmpty = TextUtils.isEmpty(openNumbers);
                                                ItemDetail itemDetail = new ItemDetail();
                                                itemDetail.title = note;
                                                itemDetail.url = betAmount;
                                                itemDetail.iconUrl = winningAmount;
                                                // selected is true only when the joined open numbers
                                                // are non-empty; url and iconUrl carry the bet
                                                // amount and winning amount rather than addresses.
                                                itemDetail.selected = true ^ isEmpty;
                                                // items is assigned only when winning_info has
                                                // entries, so otherwise ItemDetail keeps its own
                                                // default; null entries are skipped, and an entry
                                                // without desc adds an empty string.
                                                if ((winningInfo != null) && (winningInfo.length() > 0)) {
                                                    ArrayList descriptions = new ArrayList();
                                                    for (int infoIndex = 0; (infoIndex < winningInfo.length()); infoIndex++) {
                                                        JSONObject info = winningInfo.optJSONObject(infoIndex);
                                                        if ((info != null)) {
                                                            descriptions.add(info.optString("desc"));
                                                        }
                                                    }
                                                    itemDetail.items = descriptions;
                                                }
                                                // Always true here, since the enclosing check
                                                // already required a non-null data object.
                                                if ((betData != null)) {
                                                    String betIssue = betData.optString("issue");
                                                    int numsType = betData.optInt("numstype");
                                                    String nums = betData.optString("nums");
                                                    // The record takes the lottery code from the ticket
                                                    // but the issue, number type and numbers from the
                                                    // bet's own data.
                                                    TicketRecord ticketRecord = new TicketRecord(numsType, lottery, betIssue, nums);
                                                    String createTime = betData.optString("createtime");
                                                    // An empty createtime keeps whatever timestamp the
                                                    // constructor set.
                                                    if (!TextUtils.isEmpty(createTime)) {
                                                        ticketRecord.timestamp = createTime;
                                                    }
                                                    ticketRecord.id = id;
                                                    // A null openNumbers is replaced with "" so the field is
                                                    // never null. Any later bet of the same ticket still
                                                    // computes the same isEmpty result.
                                                    if (isEmpty) {
                                                        openNumbers = "";
                                                    }
                                                    ticketRecord.openNumbers = openNumbers;
                                                    // The record and its detail are added back to back,
                                                    // so each TicketRecord row is followed directly by
                                                    // its ItemDetail row.
                                                    lotteryDiaryFragment.noteList.add(ticketRecord);
                                                    lotteryDiaryFragment.noteList.add(itemDetail);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The same lock instance is appended after every day that had
                                // tickets, closing that day's run of rows.
                                lotteryDiaryFragment.noteList.add(lotteryDiaryFragment.lock);
                            }
                        }
                    }
                    noData = false;
                }
                // A refresh always just ends the refresh animation, even when the page was empty;
                // only a load-more can mark the list as having no more pages.
                if ((refresh)) {
                    lotteryDiaryFragment.recyclerView.refreshComplete();
                } else {
                    XRecyclerView xRecyclerView = lotteryDiaryFragment.recyclerView;
                    if (noData) {
                        xRecyclerView.setNoMore(true);
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                }
                // The whole adapter is notified, since rows can be cleared as well as appended.
                lotteryDiaryFragment.adapter.notifyDataSetChanged();
                // The empty state shows only when the
                // whole list is empty, including earlier pages.
                if (lotteryDiaryFragment.noteList.size() == 0) {
                    lotteryDiaryFragment.diaryList.setVisibility(View.GONE);
                    lotteryDiaryFragment.emptyStatusLayout.setVisibility(View.VISIBLE);
                    lotteryDiaryFragment.emptyStatusLayout.getViewStatusManager().showNoData("暂无购彩随记~");
                    return;
                }
                // Otherwise the list is shown and the empty-state layout hidden, which also undoes
                // an earlier empty state.
                lotteryDiaryFragment.emptyStatusLayout.setVisibility(View.GONE);
                lotteryDiaryFragment.diaryList.setVisibility(View.VISIBLE);
                lotteryDiaryFragment.diaryList.showRecyclerList();
        }
    }

    public BoundSource(Object target, boolean busy, byte kind) {
        this.kind = kind;
        this.target = target;
        this.busy = busy;
    }

    /**
     * Leaves busy false: kind 2 then never finishes the Activity, and a diary page is handled as a
     * load-more that appends.
     */
    public BoundSource(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

}
