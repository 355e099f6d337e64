package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.view.menu.MenuBuilder;

import com.pelmebex.common.lotteryopen.lotteryresult.CharacterLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves several callback roles, and the runtime type of target depends on the
 * constructor used. Each method casts target to the type its role expects, so a mismatch throws
 * ClassCastException. kind is consulted only by onError(int, ...) and onSuccess(int, ...): 2
 * treats target as a Context, and every other value treats it as a LotteryDiaryFragment.
 */
public final class BoundSource implements ResultCallback, ResultCallback2, MenuPresenterCallback {
    public byte kind;
    public final Object target;
    public boolean busy;

    /**
     * Uses kind 4 with a Handler on the main looper as target, and busy starts false.
     */
    public BoundSource() {
        this.kind = 4;
        this.target = new Handler(Looper.getMainLooper(), new HandlerCallback((byte) 3));
    }

    @Override
    public void onComplete() {
        if ((this.busy) && (true)) {
            return;
        }
        ((ResultCallback) this.target).onComplete();
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean closeAll) {
        // The cast happens before the busy check, so target must be a ToolbarActionBar even for
        // ignored calls.
        ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.target;
        // Acts as a re-entry guard: while the menus are being dismissed, a nested close reaching
        // this method returns at once.
        if ((this.busy)) {
            return;
        }
        this.busy = true;
        toolbarActionBar.wrapper.dismissMenus();
        WindowCallbackWrapper callback = toolbarActionBar.windowCallback;
        if ((callback != null)) {
            // Uses the same panel id as onOpenSubMenu, so open and close notifications pair up.
            callback.onPanelClosed(108, menuBuilder);
        }
        this.busy = false;
    }

    @Override
    public void onSuccess2(Object result) {
        HttpResult httpResult = (HttpResult) result;
        ResultCallback resultCallback = (ResultCallback) this.target;
        // Only 200 to 299 counts as success. For example, c = 404 produces the message "HTTP 404 "
        // followed by d, and the body is not forwarded.
        if (((httpResult.rawResponse.c < 200) || (httpResult.rawResponse.c >= 300)) && !(false)) {
            // Setting busy here makes a later onComplete a no-op, and a later onError goes to
            // ErrorReporter instead of downstream.
            this.busy = true;
            OperationCanceledException operationCanceledException = new OperationCanceledException("HTTP " + httpResult.rawResponse.c + " " + httpResult.rawResponse.d, (byte) 2);
            try {
                resultCallback.onError(operationCanceledException);
            } catch (Throwable error) {
                // If the downstream onError itself throws, the throwable goes through throwIfFatal
                // first and is then reported together with the HTTP failure rather than
                // propagated.
                AnimatedDrawableController.throwIfFatal(error);
                ErrorReporter.report(new CompositeException(operationCanceledException, error));
            }
            return;
        }
        resultCallback.onSuccess2(httpResult.body);
    }

    public boolean isBusy() {
        return this.busy;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        WindowCallbackWrapper callback = ((ToolbarActionBar) this.target).windowCallback;
        if ((callback != null)) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        ((ResultCallback) this.target).onSubscribe(disposable);
    }

    /**
     * Decides direction from the first strongly directional char among the first i chars. It needs
     * a non-null sequence and 0 <= i <= length, otherwise it calls throwIllegalArgument. For
     * example, "abc" gives false, a leading Hebrew letter gives true, and "123", i = 0 or a null
     * target give busy as the default.
     */
    public boolean checkDirection(CharSequence charSequence, int i) {
        if ((charSequence != null) && (i >= 0) && ((charSequence.length() - i) >= 0)) {
            if (((MultiTypeCallback2) this.target) == null) {
                return isBusy();
            }
            // 0: right-to-left found, 1: left-to-right found, 2: still undecided
            int state = 2;
            // The scan stops at the first char that leaves state at something other than 2.
            for (int index = 0; index < i && state == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                BoundSource heuristic = DirectionHeuristics.defaultHeuristic;
                // Character.DIRECTIONALITY_LEFT_TO_RIGHT (0) skips the checks below and sets state
                // 1.
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    // LRE and LRO (14, 15) count as left-to-right, RLE and RLO (16, 17) count as
                    // right-to-left, and weak or neutral chars such as digits keep the scan going.
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            if (state != 0) {
                if (state != 1) {
                    return isBusy();
                }
                return false;
            }
            return true;
        } else {
            HttpClientFactory.throwIllegalArgument();
            return false;
        }
    }

    @Override
    public boolean onError(int i, Object data, Object extra) {
        // For kind 2 this only shows a toast and reports the error as handled. Other kinds forward
        // to the fragment with code -1 and a null extra, so i and extra are dropped.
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
    public void onSuccess(int i, Object data, Object extra) {
        switch (this.kind) {
            case 2:
                Context context = (Context) this.target;
                // Only code 1 counts as a successful logout. busy decides whether the screen
                // closes, and it closes only when the context is an Activity.
                if (i == 1) {
                    AppUtils.showToastSafe("已成功退出当前账户", context);
                    if ((this.busy) && (context instanceof Activity)) {
                        ((Activity) context).finish();
                    }
                }
                return;
            default:
                JSONObject response = (JSONObject) data;
                LotteryDiaryFragment lotteryDiaryFragment = (LotteryDiaryFragment) this.target;
                // pageIndex advances on every response, including one that carries no data.
                lotteryDiaryFragment.pageIndex++;
                // busy marks a pull-to-refresh: the list is cleared first, and at the end
                // refreshComplete is called instead of the load-more callbacks.
                boolean refresh = this.busy;
                if ((refresh)) {
                    lotteryDiaryFragment.noteList.clear();
                }
                JSONArray days = response.optJSONArray("data");
                boolean noData = true;
                if ((days == null) || (days.length() <= 0)) {
                    noData = true;
                } else {
                    for (int dayIndex = 0; (dayIndex < days.length()); dayIndex++) {
                        JSONObject day = days.optJSONObject(dayIndex);
                        if ((day != null)) {
                            String date = day.optString("date");
                            String amount = day.optString("amount");
                            String prize = day.optString("prize");
                            JSONArray tickets = day.optJSONArray("tickets");
                            // A day with no tickets adds nothing, not even its header row.
                            if ((tickets != null) && (tickets.length() > 0)) {
                                // Row order per day is one StringTriple header, then for each
                                // ticket a ShareInfo, then for each bet a TicketRecord followed by
                                // its ItemDetail, and finally the fragment's lock object.
                                StringTriple stringTriple = new StringTriple();
                                stringTriple.first = date;
                                stringTriple.second = amount;
                                stringTriple.third = prize;
                                lotteryDiaryFragment.noteList.add(stringTriple);
                                for (int ticketIndex = 0; (ticketIndex < tickets.length()); ticketIndex++) {
                                    JSONObject ticket = tickets.optJSONObject(ticketIndex);
                                    String lottery = ticket.optString("lottery");
                                    // Inside a ticket, the "tickets" key holds the individual
                                    // bets.
                                    JSONArray bets = ticket.optJSONArray("tickets");
                                    String openNumber = ticket.optString("open_number");
                                    String issue = ticket.optString("issue");
                                    LotteryResult createFromRaw = LotteryResult.createFromRaw(lottery, "", openNumber);
                                    String str = "";
                                    // Stays null when createFromRaw returns null, and becomes ""
                                    // for an unrecognised result subtype.
                                    String openNumbers = null;
                                    if (createFromRaw != null) {
                                        // Red balls are joined by commas, and blue balls follow
                                        // after a "+" if there are any. For example, red {1, 2, 3}
                                        // and blue {4} give "1,2,3+4".
                                        if ((createFromRaw instanceof RedBlueLotteryResult)) {
                                            RedBlueLotteryResult redBlueLotteryResult = (RedBlueLotteryResult) createFromRaw;
                                            for (int index = 0; (index < redBlueLotteryResult.redBalls.length); index++) {
                                                StringBuilder builder = new StringBuilder(str);
                                                builder.append(redBlueLotteryResult.redBalls[index]);
                                                builder.append((index < (redBlueLotteryResult.redBalls.length - 1)) ? "," : "");
                                                str = builder.toString();
                                            }
                                            if (redBlueLotteryResult.blueBalls.length > 0) {
                                                str = str.concat("+");
                                                for (int index = 0; (index < redBlueLotteryResult.blueBalls.length); index++) {
                                                    StringBuilder builder = new StringBuilder(str);
                                                    builder.append(redBlueLotteryResult.blueBalls[index]);
                                                    builder.append((index < (redBlueLotteryResult.blueBalls.length - 1)) ? "," : "");
                                                    str = builder.toString();
                                                }
                                            }
                                        } else if ((createFromRaw instanceof RedOnlyLotteryResult)) {
                                            RedOnlyLotteryResult redOnlyLotteryResult = (RedOnlyLotteryResult) createFromRaw;
                                            for (int index = 0; (index < redOnlyLotteryResult.redBalls.length); index++) {
                                                StringBuilder builder = new StringBuilder(str);
                                                builder.append(redOnlyLotteryResult.redBalls[index]);
                                                builder.append((index < (redOnlyLotteryResult.redBalls.length - 1)) ? "," : "");
                                                str = builder.toString();
                                            }
                                        } else if ((createFromRaw instanceof CharacterLotteryResult)) {
                                            CharacterLotteryResult characterLotteryResult = (CharacterLotteryResult) createFromRaw;
                                            for (int index = 0; (index < characterLotteryResult.characters.length); index++) {
                                                StringBuilder builder = new StringBuilder(str);
                                                builder.append(characterLotteryResult.characters[index]);
                                                builder.append((index < (characterLotteryResult.characters.length - 1)) ? "," : "");
                                                str = builder.toString();
                                            }
                                        } else {
                                            str = "";
                                        }
                                        openNumbers = str;
                                    }
                                    String openTime = ticket.optString("open_time");
                                    ShareInfo shareInfo = new ShareInfo();
                                    // ShareInfo fields are reused as plain slots: imageUrl holds
                                    // the lottery code, title the issue, content the open time and
                                    // link the open numbers.
                                    shareInfo.imageUrl = lottery;
                                    shareInfo.title = issue;
                                    shareInfo.content = openTime;
                                    shareInfo.link = openNumbers;
                                    lotteryDiaryFragment.noteList.add(shareInfo);
                                    if ((bets != null) && (bets.length() > 0)) {
                                        for (int betIndex = 0; (betIndex < bets.length()); betIndex++) {
                                            JSONObject bet = bets.optJSONObject(betIndex);
                                            // A bet without a "data" object is skipped entirely,
                                            // including its ItemDetail row.
                                            if ((bet != null) && (bet.optJSONObject("data") != null)) {
                                                JSONObject betData = bet.optJSONObject("data");
                                                int id = bet.optInt("id");
                                                JSONArray winningInfo = bet.optJSONArray("winning_info");
                                                String note = bet.optString("note");
                                                String betAmount = bet.optString("amount");
                                                String winningAmount = bet.optString("winning_amount");
                                                boolean isEmpty = TextUtils.isEmpty(openNumbers);
                                                ItemDetail itemDetail = new ItemDetail();
                                                itemDetail.title = note;
                                                itemDetail.url = betAmount;
                                                itemDetail.iconUrl = winningAmount;
                                                // selected is true only when open numbers are
                                                // non-null and non-empty.
                                                itemDetail.selected = true ^ isEmpty;
                                                if ((winningInfo != null) && (winningInfo.length() > 0)) {
                                                    ArrayList descriptions = new ArrayList();
                                                    for (int infoIndex = 0; (infoIndex < winningInfo.length()); infoIndex++) {
                                                        JSONObject info = winningInfo.optJSONObject(infoIndex);
                                                        if ((info != null)) {
                                                            descriptions.add(info.optString("desc"));
                                                        }
                                                    }
                                                    // items stays unset when winning_info is absent or
                                                    // empty.
                                                    itemDetail.items = descriptions;
                                                }
                                                if ((betData != null)) {
                                                    String betIssue = betData.optString("issue");
                                                    int numsType = betData.optInt("numstype");
                                                    String nums = betData.optString("nums");
                                                    TicketRecord ticketRecord = new TicketRecord(numsType, lottery, betIssue, nums);
                                                    String createTime = betData.optString("createtime");
                                                    if (!TextUtils.isEmpty(createTime)) {
                                                        ticketRecord.timestamp = createTime;
                                                    }
                                                    ticketRecord.code = id;
                                                    // A null openNumbers is replaced with "" so memo is
                                                    // never null. Any later bet of the same ticket still
                                                    // computes the same isEmpty result.
                                                    if (isEmpty) {
                                                        openNumbers = "";
                                                    }
                                                    ticketRecord.memo = openNumbers;
                                                    lotteryDiaryFragment.noteList.add(ticketRecord);
                                                    lotteryDiaryFragment.noteList.add(itemDetail);
                                                }
                                            }
                                        }
                                    }
                                }
                                // lock closes every day that had tickets, even if all of that
                                // day's bets were skipped.
                                lotteryDiaryFragment.noteList.add(lotteryDiaryFragment.lock);
                            }
                        }
                    }
                    // noData is false whenever the array is non-empty, even if every day was
                    // skipped.
                    noData = false;
                }
                if ((refresh)) {
                    lotteryDiaryFragment.recyclerView.refreshComplete();
                } else {
                    XRecyclerView xRecyclerView = lotteryDiaryFragment.recyclerView;
                    // On load-more, an empty page shows the no-more-data footer.
                    if (noData) {
                        xRecyclerView.noMoreData();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                }
                lotteryDiaryFragment.adapter.notifyDataSetChanged();
                // 8 and 0 are View.GONE and View.VISIBLE. The empty state shows only when the
                // whole list is empty, including earlier pages.
                if (lotteryDiaryFragment.noteList.size() == 0) {
                    lotteryDiaryFragment.diaryList.setVisibility(8);
                    lotteryDiaryFragment.emptyStatusLayout.setVisibility(0);
                    lotteryDiaryFragment.emptyStatusLayout.showEmpty("暂无购彩随记~");
                    return;
                }
                lotteryDiaryFragment.emptyStatusLayout.setVisibility(8);
                lotteryDiaryFragment.diaryList.setVisibility(0);
                lotteryDiaryFragment.diaryList.refresh();
        }
    }

    public BoundSource(Object target, boolean busy, byte kind) {
        this.kind = kind;
        this.target = target;
        this.busy = busy;
    }

    /**
     * Leaves busy false.
     */
    public BoundSource(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses kind 5. checkDirection casts this target, and busy becomes its answer when no strong
     * direction is found.
     */
    public BoundSource(MultiTypeCallback2 callback, boolean busy) {
        this(callback, (byte) 5);
        this.busy = busy;
    }

    /**
     * Once busy is set, an error is never delivered downstream a second time. It is wrapped in an
     * AssertionError and reported instead.
     */
    @Override
    public void onError(Throwable error) {
        if (!this.busy) {
            ((ResultCallback) this.target).onError(error);
            return;
        }
        Throwable wrapped = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        wrapped.initCause(error);
        ErrorReporter.report(wrapped);
    }

    /**
     * Uses kind 1 with a Segment[] as target, and busy is true for any non-zero flag.
     */
    public BoundSource(int flag, Segment[] segments) {
        this.kind = 1;
        this.busy = flag != 0;
        this.target = segments;
    }
}
