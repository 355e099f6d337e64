/*
 * One Handler class serves several owners. The type byte, fixed at construction, picks how target
 * is cast and which msg.what codes are acted on, and codes a branch does not match are ignored.
 * The target must be of the class its type expects, or the first message handled throws a
 * ClassCastException. Several branches run countdowns by re-posting a delayed message on each tick
 * until a limit is reached, while two branches turn a payment result string into a toast and a
 * follow-up action.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelmebex.common.widget.CountTimeView;
import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;
import com.pelmebex.core.R;

/**
 * Handler shared by several owners; {@link #type} selects how {@link #target} handles a message.
 */
public final class MessageDispatchHandler extends Handler {
    /**
     * Selects the branch in handleMessage: 0 dialog, 1 resend countdown, 2 CountTimeView, 3
     * WheelView, 4 and 5 payment fragments, 6 media controller, and any other value treats target
     * as a VideoLiveLoader.
     */
    public final byte type;
    public final Object target;

    /**
     * Shortcut for the WheelView owner, fixing type at 3.
     */
    public MessageDispatchHandler(WheelView wheelView) {
        super();
        this.type = 3;
        this.target = wheelView;
    }

    public MessageDispatchHandler(Object target, byte type) {
        super();
        this.type = type;
        this.target = target;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (type) {
            case 0:
                // What 0 dismisses the dialog only while its activity exists and is not finishing,
                // so no dismissal is attempted on a window that is going away.
                CoinAwardDialog it = (CoinAwardDialog)target;
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (it.activity != null && !it.activity.isFinishing()) {
                            it.dismiss();
                        }
                        break;
                }
                
                break;
            case 1:
                final ResendCountdown helper = (ResendCountdown)target;
                super.handleMessage(msg);
                switch (msg.what) {
                    // One tick per second: while time remains, the button is updated with false
                    // and a second is subtracted. For example, starting at 3000 ms, the ticks at
                    // 3000, 2000 and 1000 keep it that way, and the tick at 0 calls
                    // updateButton(true) and posts nothing more.
                    case 10010:
                        if (helper.remainingMillis > 0L) {
                            helper.updateButton(false);
                            helper.remainingMillis -= 1000L;
                            // The next tick is posted only while the weak view reference still
                            // holds its view, so the countdown stops by itself once that view is
                            // gone.
                            if (helper.viewRef.get() != null) {
                                helper.timer.sendEmptyMessageDelayed(10010, 1000L);
                            }
                        } else {
                            helper.updateButton(true);
                        }
                        break;
                }
                break;
            case 2:
                final CountTimeView countTimeView = (CountTimeView)target;
                switch (msg.what) {
                    case 1:
                        StringBuilder sb = new StringBuilder();
                        sb.append(countTimeView.prefixRunText);
                        // Whole days are dropped and the rest is split into hours, minutes and
                        // seconds. For example, 90061000 ms gives withoutDays 3661000, hours 1,
                        // withoutHours 61000, minutes 1 and seconds 1, so the text reads
                        // "1:01:01".
                        long total = countTimeView.remainingTime;
                        long withoutDays = total - (int) (total / 86400000L) * 86400000L;
                        int hours = (int) (withoutDays / 3600000L);
                        long withoutHours = withoutDays - 3600000 * hours;
                        int minutes = (int) (withoutHours / 60000L);
                        int seconds = (int) ((withoutHours - 60000 * minutes) / 1000L);
                        String minute = String.valueOf(minutes);
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        String second = String.valueOf(seconds);
                        if (second.length() == 1) {
                            second = "0" + second;
                        }
                        String timeText = hours + ":" + minute + ":" + second;
                        sb.append(timeText);
                        sb.append(countTimeView.suffixRunText);
                        String msg1 = sb.toString();
                        SpannableString ss = new SpannableString(msg1);
                        // The colour span starts right after the prefix and covers the whole
                        // time text, "h:mm:ss" or "hh:mm:ss".
                        ss.setSpan(new ForegroundColorSpan(countTimeView.timeColor), countTimeView.prefixRunText.length(),
                                countTimeView.prefixRunText.length() + timeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        countTimeView.setText(ss);
                        // The decrement follows the display, so the tick that shows 0:00:00 also
                        // drops the value to -1000 and replaces that text with finishText in the
                        // same call. It then cancels the task and the timer so no further ticks
                        // arrive.
                        countTimeView.remainingTime = countTimeView.remainingTime - 1000L;
                        if (countTimeView.remainingTime < 0L) {
                            countTimeView.setText(countTimeView.finishText);
                            if (countTimeView.timerTask != null) {
                                countTimeView.timerTask.cancel();
                                countTimeView.timerTask = null;
                            }
                            if (countTimeView.timer != null) {
                                countTimeView.timer.cancel();
                                countTimeView.timer = null;
                            }
                        }
                        break;
                }
                
                break;
            case 3:
                final WheelView it10 = (WheelView)target;
                switch (msg.what) {
                    // 1000 redraws the wheel and 2000 continues scrolling as a fling. 3000 posts
                    // the selection runnable after 200 ms, and only when a selection listener is
                    // set.
                    case 1000:
                        it10.invalidate();
                        break;
                    case 2000:
                        it10.smoothScroll(WheelView.ACTION_FLING);
                        break;
                    case 3000:
                        if (it10.onItemSelectedListener != null) {
                            it10.postDelayed(new WheelRunnable(it10, (byte)26), 200L);
                        }
                        break;
                }
                break;
            case 4:
                final PredictionBuyFragment it4 = (PredictionBuyFragment)target;
                String resultStatus = null;
                switch (msg.what) {
                    case 1004:
                        // msg.obj is split on ";" and the status is taken from a part starting
                        // with "resultStatus". If several parts match, the last one wins, and a
                        // null or empty string leaves the status null, which ends in the failure
                        // toast.
                        String result = (String)msg.obj;
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.isEmpty(result)) {
                            resultStatus = null;
                        } else {
                            String[] resultParams = result.split(";");
                            for (String resultParam : resultParams) {
                                if (resultParam.startsWith("resultStatus")) {
                                    resultStatus = PayResultParser.getValue(resultParam, "resultStatus");
                                }
                                if (resultParam.startsWith("result")) {
                                    PayResultParser.getValue(resultParam, "result");
                                }
                                if (resultParam.startsWith("memo")) {
                                    PayResultParser.getValue(resultParam, "memo");
                                }
                            }
                        }
                        // Success and the pending 8000 status both schedule an order check with 0.
                        // 6001 shows only the cancellation toast, and any other status, null
                        // included, shows the failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            AppUtils.showToastSafe("支付成功", it4.getActivity());
                            it4.scheduleOrderCheck(0);
                        } else if (TextUtils.equals(resultStatus, "8000")) {// 判断resultStatus 为"8000"则代表支付结果确认中
                            AppUtils.showToastSafe("支付结果确认中, 请稍后查询", it4.getActivity());
                            it4.scheduleOrderCheck(0);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            AppUtils.showToastSafe("已取消支付", it4.getActivity());
                        } else {
                            AppUtils.showToastSafe("支付失败", it4.getActivity());
                        }
                        break;
                    default:
                        break;
                }
                
                break;
            case 5:
                final PreSingleBuyFragment it2 = (PreSingleBuyFragment)target;
                String resultStatus2 = null;
                switch (msg.what) {
                    case 1004:
                        // Parses the result the same way as the type 4 branch; what differs is the
                        // analytics event sent with each outcome.
                        String result = (String)msg.obj;
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.isEmpty(result)) {
                            resultStatus2 = null;
                        } else {
                            String[] resultParams = result.split(";");
                            for (String resultParam : resultParams) {
                                if (resultParam.startsWith("resultStatus")) {
                                    resultStatus2 = PayResultParser.getValue(resultParam, "resultStatus");
                                }
                                if (resultParam.startsWith("result")) {
                                    PayResultParser.getValue(resultParam, "result");
                                }
                                if (resultParam.startsWith("memo")) {
                                    PayResultParser.getValue(resultParam, "memo");
                                }
                            }
                        }
                        if (TextUtils.equals(resultStatus2, "9000")) {
                            AppUtils.showToastSafe("支付成功", it2.getActivity());
                            AnalyticsUtil.logEvent("pay_success");
                            it2.scheduleResult(0);
                        } else if (TextUtils.equals(resultStatus2, "8000")) {// 判断resultStatus 为"8000"则代表支付结果确认中
                            AppUtils.showToastSafe("支付结果确认中, 请稍后查询", it2.getActivity());
                            AnalyticsUtil.logEvent("pay_fail", "status", resultStatus2);
                            it2.scheduleResult(0);
                        } else if (TextUtils.equals(resultStatus2, "6001")) {
                            AppUtils.showToastSafe("已取消支付", it2.getActivity());
                            AnalyticsUtil.logEvent("pay_fail", "status", resultStatus2);
                        } else {
                            AppUtils.showToastSafe("支付失败", it2.getActivity());
                            // String.valueOf turns a null status into "null" for the event, so an
                            // empty result string is logged as pay_fail with status "null".
                            AnalyticsUtil.logEvent("pay_fail", "status", String.valueOf(resultStatus2));
                        }
                        break;
                    default:
                        break;
                }
                
                break;
            case 6:
                final UniversalMediaController it11 = (UniversalMediaController)target;
                switch (msg.what) {
                    case 2:
                        // The progress refresh re-posts itself aligned to whole seconds: for
                        // example, pos 2350 gives a delay of 1000 - 350 = 650 ms, so the next
                        // refresh lands at 3000. The chain stops while the user drags, when the
                        // controller is hidden, or when the player is not playing.
                        int pos = it11.refreshProgress();
                        if (!it11.dragging && it11.showing) {
                            if (it11.player != null && ((UniversalVideoView) it11.player).isPlaying()) {
                                Message msg3 = obtainMessage(2);
                                sendMessageDelayed(msg3, 1000 - (pos % 1000));
                            }
                        }
                        break;
                    
                    case 1:
                        it11.updatePlayState();
                        break;
                    case 3: // 视频buffer
                        it11.resetLayouts();
                        it11.showLayout(R.id.loading_layout);
                        break;
                    // Code 7 is what VideoCompletionListener sends when playback completes.
                    case 7:
                        it11.showLayout(R.id.center_play_btn);
                        break;
                    case 5: // 视频播放错误
                        it11.resetLayouts();
                        it11.showLayout(R.id.error_layout);
                        break;
                    // Codes 4, 6 and 8 share one path: refresh the play state, then reset the
                    // layouts.
                    case 4:
                    case 6:
                    case 8:
                        it11.updatePlayState();
                        it11.resetLayouts();
                        break;
                }
                
                break;
            default:
                // Any type outside 0 to 6 reaches this branch, so target must then be a
                // VideoLiveLoader.
                final VideoLiveLoader loader = (VideoLiveLoader)target;
                Handler handler = loader.handler;
        
                switch (msg.what) {
                    case 0:
                        // Counts down by one second on the loader's own handler. A positive
                        // remainder updates the display and re-posts. Exactly 0 updates the
                        // display, loads the live video for the stored issue and lottery, and
                        // clears every pending message; for example, 2000 ticks to 1000 and then
                        // to 0. A start value that is not a multiple of 1000, such as 1500, passes
                        // from 500 to -500 and stops without loading.
                        int remaining = loader.remainingMillis - 1000;
                        loader.remainingMillis = remaining;
                        if (remaining <= 0) {
                            if (remaining == 0) {
                                loader.updateCountdown();
                                loader.loadLiveVideo(loader.issueNumber, loader.lotteryName);
                                handler.removeCallbacksAndMessages(null);
                            }
                        } else {
                            loader.updateCountdown();
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                        break;
                }
        
                break;
        }
    }
}
