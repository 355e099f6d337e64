/*
 * Requests live-video data for a lottery and gates playback behind a mobile-data prompt. It also
 * renders a countdown into the activity's four text views. Both load methods build a single
 * relative path, turn it into a URL with UrlBuilder.build, and hand an ApiRequest with authType 0
 * to the shared MasterApi instance. A ResultLoadingListener carries the result back. The activity
 * field must be assigned before play, loadLiveVideo or updateCountdown runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.core.R;

import java.util.ArrayList;

public class VideoLiveLoader {
    public final ArrayList items = new ArrayList();
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, (byte)7);
    public boolean wifiConfirmed = false;
    public Button confirmButton;
    public Button cancelButton;
    /**
     * Stays true until the first play call made without wifi, so the prompt dialog is shown only
     * once unless this flag is set back.
     */
    public boolean promptPending = true;
    public Dialog wifiDialog;
    /**
     * Overwritten by every play call, including the call that shows the prompt.
     */
    public FilterItem pendingItem;
    public VideoActivity activity;
    public MasterApi requestHelper;
    public String issueNumber;
    public String lotteryName;
    /**
     * Time left in milliseconds, which updateCountdown splits into days, hours, minutes and
     * seconds.
     */
    public int remainingMillis;

    /**
     * Adds one leading zero to a one-character string, so "7" becomes "07", while "123" is
     * returned unchanged; a null value throws.
     */
    public static String padTwoDigits(String value) {
        {
            if (value.length() < 2) {
                return "0" + value;
            }
        }
        return value;
    }

    /**
     * The listener gets this loader and the count, and page and count go into the query string as
     * given.
     */
    public final void loadLiveVideos(int page, int count, String lottery) {
        MasterApi requestHelper = this.requestHelper;
        TaggedRef listener = new TaggedRef(this, count);
        requestHelper.getClass();
        UrlBuilder urlBuilder = UrlBuilder.instance;
        String[] requestParams = new String[1];
        requestParams[0] = "v6/live/livevideos?lottery=" + lottery + "&page=" + page + "&count=" + count;
        urlBuilder.getClass();
        String url = UrlBuilder.build(requestParams);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.authType = 0;
        apiRequest.url = url;
        // The byte tag here is 14, while the single-video load below uses 16.
        apiRequest.callback = new ResultLoadingListener(listener, (byte) 14);
        MasterApi.instance.makeRequest(apiRequest);
    }

    public final void loadLiveVideo(String lottery, String issue) {
        // Shows the loading state before the request is sent; nothing in this method hides it
        // again.
        this.activity.showLoading();
        MasterApi requestHelper = this.requestHelper;
        ServiceHolder holder = new ServiceHolder(this);
        requestHelper.getClass();
        UrlBuilder urlBuilder = UrlBuilder.instance;
        String[] requestParams = new String[1];
        requestParams[0] = ListUtils2.concat("v6/live/livevideo?lottery=", lottery, "&issue=", issue);
        urlBuilder.getClass();
        String string = UrlBuilder.build(requestParams);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.authType = 0;
        apiRequest.url = string;
        apiRequest.callback = new ResultLoadingListener(holder, (byte) 16);
        MasterApi.instance.makeRequest(apiRequest);
    }

    public final void play(FilterItem item, Context context) {
        this.pendingItem = item;
        // On wifi the item plays at once, without touching the prompt flags.
        if (AppUtils.isWifiConnected(DoubleBallApplication.instance)) {
            this.activity.showIssueVideo(item);
            return;
        }
        // The flag is cleared before the dialog shows, so later non-wifi calls take one of the
        // branches below.
        if (promptPending) {
            promptPending = false;
            // The dialog and its buttons are built once and reused, so their texts are set only
            // when it is first created.
            if (wifiDialog == null) {
                wifiDialog = new Dialog(context, R.style.common_dialog);
                wifiDialog.setContentView(R.layout.dialog_goto_login);
                TextView content = wifiDialog.findViewById(R.id.content);
                confirmButton = wifiDialog.findViewById(R.id.btn_ok);
                cancelButton = wifiDialog.findViewById(R.id.btn_cancel);

                confirmButton.setText("\u89c2\u770b");
                cancelButton.setText("\u4e0d\u770b");
                content.setText("\u5f53\u524d\u975ewifi\u8fde\u63a5,\r\n\u89c2\u770b\u89c6\u9891\u5c06\u4f1a\u6d88\u8017\u6d41\u91cf,\r\n\u662f\u5426\u89c2\u770b?");
            }
            wifiDialog.show();
            // Listeners are attached again on each show and replace the earlier ones.
            confirmButton.setOnClickListener(new WifiVideoConfirmListener(this));
            cancelButton.setOnClickListener(new CancelClickListener(this));
        } else if (wifiConfirmed) {
            this.activity.showIssueVideo(item);
        } else {
            this.activity.resetForIssue(item);
        }
    }

    public final void updateCountdown() {
        int hours, minutes, msOfDay, msOfHour, seconds, day, divSeconds;
        msOfDay = this.remainingMillis;
        // Example: 90061000 ms gives 1 day, then 3661000 ms left, which gives 1 hour, 1 minute and
        // 1 second.
        day = msOfDay / ((24 * 3600) * 1000);
        msOfDay = divSeconds = msOfDay - day * ((24 * 3600) * 1000);
        hours = msOfDay / (3600 * 1000);
        msOfHour = divSeconds -= hours * (3600 * 1000);
        minutes = divSeconds /= 60 * 1000;
        seconds = (msOfHour - minutes * (60 * 1000)) / 1000;

        String day3 = String.valueOf(day);
        String hour2 = String.valueOf(hours);
        String minute = String.valueOf(minutes);
        String second = String.valueOf(seconds);
        // Values under 10 gain a leading zero, while a day count of 100 or more shows three
        // digits.
        String dayStr = padTwoDigits(day3);
        String hourStr = padTwoDigits(hour2);
        String minuteStr = padTwoDigits(minute);
        String secondStr = padTwoDigits(second);

        VideoActivity activity = this.activity;
        activity.dayText.setText(dayStr);
        activity.hourText.setText(hourStr);
        activity.minuteText.setText(minuteStr);
        activity.secondText.setText(secondStr);
    }
}
