/*
 * Screen that plays issue videos in a UniversalVideoView above a three-column grid that loads more
 * items but has pull-to-refresh turned off, and fetches a next-issue countdown for the lottery
 * passed in the intent. onCreate wires the views, the adapter and a VideoLiveLoader presenter,
 * then sends the countdown request, whose result goes to a ServiceHolder wrapping the presenter.
 * showIssueVideo and resetForIssue switch the player to a given FilterItem. Fullscreen changes
 * arrive through onVisibilityChanged and are undone by the back key. onDestroy releases the player
 * and clears the presenter's handler.
 */
package com.pelmebex.common.fragment.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ApiRequest;
import unnamed.BackgroundTask;
import unnamed.FilterItem;
import unnamed.ResultLoadingListener;
import unnamed.MasterApi;
import unnamed.RunLotteryVideoAdapter;
import unnamed.ServiceHolder;
import unnamed.SpacingItemDecoration;
import unnamed.UrlBuilder;
import unnamed.VideoActivityCallback;
import unnamed.VideoLiveLoader;

public class VideoActivity extends ActivityBase implements ActionCallback {
    public final VideoActivity selfRef = this;
    public UniversalVideoView videoView;
    public UniversalMediaController mediaController;
    public FrameLayout videoLayout;
    /**
     * Height given back to the video area when fullscreen ends.
     */
    public int portraitHeight;
    /**
     * Set only by onVisibilityChanged; onBackPressed reads it to leave fullscreen before
     * finishing.
     */
    public boolean isFullscreen;
    public XRecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter's constructor in onCreate.
     */
    public ArrayList dataList;
    public RunLotteryVideoAdapter adapter;
    public String issue; //期号
    public String lotteryCode;//彩种
    public LinearLayout noVideoLayout;
    public VideoLiveLoader presenter;//进行网络交互

    public TextView dayText, hourText, minuteText, secondText;
    public int pageNo = 0;
    public final byte pageSize = 20;

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_video);
        showTitleBar();
        setTitleText("开奖直播");
        setupTitleBar();
        Intent inte = getIntent();
        lotteryCode = inte.getStringExtra("lottery");
        issue = inte.getStringExtra("issue");
        presenter = new VideoLiveLoader();
        presenter.activity = this;
        presenter.requestHelper = MasterApi.instance;
        dataList = new ArrayList();
        videoView = (UniversalVideoView) this.findViewById(R.id.videoView);
        mediaController = (UniversalMediaController) this.findViewById(R.id.media_controller);
        videoLayout = (FrameLayout) this.findViewById(R.id.video_layout);
        recyclerView = (XRecyclerView) this.findViewById(R.id.xrecycle_list);
        noVideoLayout = (LinearLayout) this.findViewById(R.id.ll_no_video);
        dayText = (TextView) this.findViewById(R.id.tv_day);
        hourText = (TextView) this.findViewById(R.id.tv_hour);
        minuteText = (TextView) this.findViewById(R.id.tv_minute);
        secondText = (TextView) this.findViewById(R.id.tv_second);

        adapter = new RunLotteryVideoAdapter(this, dataList, (byte) 1);
        adapter.selectedPosition = 0;
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        //设置item之间的间距
        int space = getResources().getDimensionPixelSize(R.dimen.recycle_margin);
        SpacingItemDecoration decoration = new SpacingItemDecoration((byte) 1);
        decoration.spacing = space;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setAdapter(adapter);
        // Load-more events and adapter events each get their own VideoActivityCallback instance;
        // the adapter's instance also becomes the video completion listener below.
        recyclerView.setLoadingListener(new VideoActivityCallback(this));
        adapter.listener = new VideoActivityCallback(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoView.setMediaController(mediaController);
        // Posted to the video layout, so it runs on the main thread from the message queue after
        // onCreate returns.
        videoLayout.post(new BackgroundTask(this, (byte) 9));
        videoView.setVideoViewCallback(this);
        videoView.setOnCompletionListener(adapter.listener);
        presenter.issueNumber = lotteryCode;
        // The loading indicator is shown before the countdown request is sent.
        presenter.activity.showLoading();
        ServiceHolder listener = new ServiceHolder(presenter);
        // Without a lottery code the endpoint is called with no query; with lotteryCode "ssq", for
        // example, the url is built from "v6/chatroom/nextissuecountdown?lottery=ssq".
        String url = UrlBuilder.build(new String[]{"v6/chatroom/nextissuecountdown"});
        if (lotteryCode != null) {
            url = UrlBuilder.build("v6/chatroom/nextissuecountdown?lottery=".concat(lotteryCode));
        }
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = url;
        // The response goes to the ServiceHolder that wraps the presenter, so the result reaches
        // the presenter rather than this activity.
        request.callback = new ResultLoadingListener(listener, (byte) 15);
        MasterApi.instance.makeRequest(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mediaController) {
            mediaController.release();
        }
        if (null != videoView) {
            videoView.release(true);
        }
        // Passing null removes every pending callback and message, so queued presenter work cannot
        // reach this destroyed activity; presenter is always set in onCreate, so it needs no null
        // check.
        presenter.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen and keeps the activity open.
        if (this.isFullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // The flag passed in is taken as the fullscreen state.
        this.isFullscreen = visibility;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.videoLayout.setLayoutParams(layoutParams);
            // Fullscreen hides the base activity's title view and divider; the else branch brings
            // the title back with showTitleBar and restores portraitHeight.
            this.titleView.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = this.videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.portraitHeight;
            this.videoLayout.setLayoutParams(layoutParams);
            showTitleBar();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDismiss() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.getCurrentPosition();
        }
    }

    /**
     * Shows the player, hides the no-video view, titles it "第<issue>期" and starts playing
     * item.key, its video address.
     */
    public final void showIssueVideo(FilterItem item) {
        videoLayout.setVisibility(View.VISIBLE);
        noVideoLayout.setVisibility(View.GONE);
        videoView.setVideoPath(item.key);
        mediaController.setTitle("第" + item.name + "期");
        videoView.start();
    }

    /**
     * Prepares the player area and title for an issue like showIssueVideo, but sets no path and
     * starts nothing, leaving the view with no MediaPlayer.
     */
    public final void resetForIssue(FilterItem item) {
        videoLayout.setVisibility(View.VISIBLE);
        noVideoLayout.setVisibility(View.GONE);
        mediaController.setTitle("第" + item.name + "期");
        // Stop and release the current player without starting a new one
        MediaPlayer mediaPlayer = videoView.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // After release the field is nulled so the view cannot reuse the released player, and
            // both of its state fields are set to 0.
            videoView.mediaPlayer.release();
            videoView.mediaPlayer = null;
            videoView.currentState = 0;
            videoView.targetState = 0;
        }
    }
}
