package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmebex.common.fragment.video.VideoActivity;

/**
 * An issue of the draw video grid: it becomes the selected one and its video is shown. The first
 * issue (the coming or running draw) without a video shows the no-video view, and while it is
 * live its video address is asked for first.
 */
public final class IssueClickListener implements View.OnClickListener {
    public final RunLotteryVideoAdapter adapter;
    public final LinearLayout itemView;
    public final int position;
    public final FilterItem item;

    public IssueClickListener(RunLotteryVideoAdapter adapter, LinearLayout itemView, int position, FilterItem item) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        VideoActivity activity = this.adapter.listener.activity;
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        activity.videoView.resetPlayer();
        if (this.position == 0 && TextUtils.isEmpty(this.item.key)) {
            activity.videoLayout.setVisibility(View.GONE);
            activity.noVideoLayout.setVisibility(View.VISIBLE);
        } else if (this.position == 0 && this.item.selected) {
            activity.presenter.loadLiveVideo(activity.lotteryCode, this.item.name);
        } else {
            activity.presenter.play(this.item, activity.selfRef);
        }
    }
}
