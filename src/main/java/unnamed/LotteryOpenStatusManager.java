/*
 * Drives a draw screen through its states from two API replies. A detail reply (type 0) carries
 * open_status: preopen starts a countdown, opening requests the live numbers, and opened shows the
 * parsed result. A live reply (type 1) carries the numbers and a state: finished is shown as
 * final, delayed goes back to the detail request, and anything else reposts a poll after freq ×
 * 1000 ms. Every state switch and every error first clears all pending handler work, so timers
 * from an earlier state never overlap a new one. fragment may be null, and each UI update checks
 * it.
 */
package unnamed;

import android.os.Handler;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryOpenStatusManager implements RequestCallback {
    public LotteryResultFragment fragment;
    public String lotteryKey;
    public Handler handler;

    /**
     * Reposted after each in-progress live reply, with its delay taken from freq.
     */
    public RefreshCallback pollTask;

    public long freq;
    /**
     * time_to_next from the last preopen reply; it decides whether the extra one-minute refresh is
     * posted.
     */
    public long timeToNext;

    public RefreshCallback countdownTask;
    public RefreshCallback delayedRefreshTask;

    /**
     * Called when the detail reports opening; the request names this manager as callback, so the
     * reply lands in onSuccess.
     */
    public final void fetchLive(String lotteryKey) {
        MasterApi api = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"api/v6/live/" + lotteryKey});
        ApiRequest request = new ApiRequest();
        // onSuccess reads a type 1 response as the live draw numbers
        request.requestCode = 1;
        request.authType = 1;
        request.url = url;
        request.callback = this;
        api.makeRequest(request);
    }

    @Override
    public final boolean onError(int index, Object error, Object cookie) {
        // Clears every pending callback and message on the handler, so no countdown, refresh or
        // poll keeps running after a failed request.
        handler.removeCallbacksAndMessages(null);

        LotteryResultFragment f = this.fragment;
        // When a fragment is attached, its loading state is turned off.
        if (f != null) {
            f.setLoading(false);
        }

        // Returns true for every error.
        return true;
    }

    /**
     * type 0 carries a detail reply with open_status, and type 1 a live reply with the numbers
     * under value; any other type is ignored.
     */
    @Override
    public final void onSuccess(int type, Object data, Object o) throws JSONException {
        final String lotteryKey = this.lotteryKey;
        final Handler handler = this.handler;

        if (type == 0) {
            JSONObject response = (JSONObject) data;

            // The config cached for this key parses the reply's data object into a result, and
            // time_to_next is copied onto it.
            LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(lotteryKey);

            String openStatusString = response.optString("open_status");

            String nextIssueValue = response.optString("next_issue");
            String nextOpenTimeValue = String.valueOf(response.optLong("next_open_time"));
            long timeToNextValue = response.optLong("time_to_next");

            JSONObject dataObject = response.optJSONObject("data");
            LotteryResult result = config.parseSalesResult(dataObject);

            result.timeToNext = timeToNextValue;

            // preopen: earlier timers are cleared before new ones are posted, so repeated detail
            // replies do not stack countdowns. countdownTask runs after 1000 ms, and when more
            // than 60 remain, delayedRefreshTask also runs after 60000 ms; time_to_next 125 posts
            // both, 45 only the countdown.
            if("preopen".equals(openStatusString)) {
                AppLog.log("LotteryOpenStatusManager", "开始开奖倒计时=======================(detail)preopen");

                handler.removeCallbacksAndMessages(null);

                this.timeToNext = timeToNextValue;

                LotteryResultFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showLotteryStatus(openStatusString, null, timeToNextValue, nextIssueValue, nextOpenTimeValue);
                }

                handler.postDelayed(this.countdownTask, 1000L);

                if (this.timeToNext > 60L) {
                    handler.postDelayed(delayedRefreshTask, 60000L);
                }
            } else if("opening".equals(openStatusString)) {
                AppLog.log("LotteryOpenStatusManager", "倒计时完成或者进来就是正在开奖状态切换到正在开奖=======================(detail)opening");

                // opening: timers are cleared and the live numbers requested; the fragment gets no
                // result and a zero time.
                handler.removeCallbacksAndMessages(null);

                fetchLive(lotteryKey);

                final LotteryResultFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showLotteryStatus(openStatusString, null, 0L, nextIssueValue, nextOpenTimeValue);
                }
            } else if("opened".equals(openStatusString)) {
                AppLog.log("LotteryOpenStatusManager", "已有开奖数据=======================(detail)opened");

                // opened: timers are cleared and the parsed detail result is shown.
                handler.removeCallbacksAndMessages(null);

                final LotteryResultFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.showLotteryStatus(openStatusString, result, 0L);
                }
            }

        } else if (type == 1) {
            // Missing ball keys read as "?", so a partial live reply still fills all six red slots
            // and the one blue slot.
            JSONObject response = (JSONObject) data;

            RedBlueLotteryResult newOpenResult;

            final RefreshCallback pollTask = this.pollTask;

            String red [] =new String[6];
            String blue[] =new String[1];

            newOpenResult = new RedBlueLotteryResult();
            JSONObject value = response.optJSONObject("value");
            red[0] = value.optString("red1", "?");
            red[1] = value.optString("red2", "?");
            red[2] = value.optString("red3", "?");
            red[3] = value.optString("red4", "?");
            red[4] = value.optString("red5", "?");
            red[5] = value.optString("red6", "?");
            blue[0] = value.optString("blue", "?");

            newOpenResult.redBalls = red;
            newOpenResult.blueBalls = blue;


            JSONObject valueObject = response.optJSONObject("value");
            String state = valueObject.optString("state");
            String stateInfo = valueObject.optString("state_info");

            // state 1 shows the numbers as final and posts nothing, so polling stops. state 3
            // requests the detail again with this manager as callback, and that reply passes back
            // through the open_status branches. Any other state counts as still in progress.
            if("1".equals(state) || "3".equals(state)) {
                if ("1".equals(state)) {
                    AppLog.log("LotteryOpenStatusManager", "开奖已完成============  (live)opened   停留在live接口");

                    final LotteryResultFragment fragment = this.fragment;
                    if (fragment != null) {
                        fragment.showLotteryStatus("2", newOpenResult, 0L, stateInfo);
                    }
                } else if ("3".equals(state)) {
                    AppLog.log("LotteryOpenStatusManager", "开奖延迟============  (live)opendelay 返回到detail接口, 此时拿到的是上期的数据");
                    // 开奖延迟再去拿detail数据
                    MasterApi.instance.getLotteryDetail(0, this, lotteryKey);
                }

            } else { // 进行中
                AppLog.log("LotteryOpenStatusManager", "正在开奖============>  (live)opening 设置新开奖号码:red:"+ Arrays.toString(newOpenResult.redBalls)+"  blue:"+Arrays.toString(newOpenResult.blueBalls));

                // freq is read from the reply's top level, not from value; a missing freq reads as
                // 0.
                this.freq = response.optInt("freq");

                // Removing pollTask first keeps at most one poll pending; freq 5 reposts it after
                // 5000 ms, and freq 0 with no delay.
                handler.removeCallbacks(pollTask);
                handler.postDelayed(pollTask, this.freq * 1000L);

                final LotteryResultFragment fragment = this.fragment;
                if (fragment != null) {
                    // The finished and in-progress cases both pass "2" as the status, together
                    // with the live result and stateInfo.
                    fragment.showLotteryStatus("2", newOpenResult, 0L, stateInfo);
                }
            }
        }
    }
}
