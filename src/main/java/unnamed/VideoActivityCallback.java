package unnamed;

import com.pelmebex.common.fragment.video.VideoActivity;

public final class VideoActivityCallback implements Bridge {
    public final VideoActivity activity;

    public VideoActivityCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        VideoActivity act = this.activity;
        VideoLiveLoader loader = act.presenter;
        String lotteryCode = act.lotteryCode;
        // Pre-increments pageNo on the activity, so the following page is requested and the
        // counter stays advanced.
        loader.loadLiveVideos(++act.pageNo, act.pageSize, lotteryCode);
    }

    @Override
    public void onCancel() {
    }

}
