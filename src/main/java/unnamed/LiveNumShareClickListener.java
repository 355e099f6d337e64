/*
 * Builds a shareable image of the selected live lottery results and shows it in a dialog. On
 * click, each selected result with an open code adds a header row and a rendered result view to a
 * vertical layout, and their pixel heights are summed. The footer is appended and the layout is
 * captured into a bitmap 870 px wide. The dialog previews a cropped copy, while the share buttons
 * receive the full bitmap.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveNumShareClickListener implements View.OnClickListener {
    public final LotteryLiveFragment host;

    public final ArrayList results;


    public LiveNumShareClickListener(LotteryLiveFragment host, ArrayList results) {
        this.host = host;
        this.results = results;
    }

    public void onClick(View view){
        int stripColor = 0;
        // Running pixel height of the header and result rows; it sizes the capture.
        int contentHeight = 0;
        LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(host.getActivity()).inflate(R.layout.lottery_station_lottery_live_num_all, null);
        boolean selected;
        String issue;
        String gameCode;
        String singledata;
        // Every element of results must be a LotteryIssueItem, or the cast in the loop throws.
        for (LotteryIssueItem liveGameResult : (ArrayList<LotteryIssueItem>) this.results) {
            selected = liveGameResult.selected;
            issue = liveGameResult.issue;
            gameCode = liveGameResult.code;
            singledata = liveGameResult.openCode;
            // Unselected results and results without an open code are skipped entirely.
            if (selected && !TextUtils.isEmpty(singledata)) {
                RelativeLayout roomContainer = (RelativeLayout) LayoutInflater.from(host.getActivity()).inflate(R.layout.lottery_share_issue, null);
                ((TextView) roomContainer.findViewById(R.id.tvIssue)).setText(TrendUtil.getDisplayName(gameCode) + " " + issue + "期");
                shareLayout.addView(roomContainer);
                // Each header row counts as 30 dp; at density 3 that is 90 px.
                contentHeight += AppUtils.dpToPx(host.getContext(), 30.0f);

                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("issue", issue);
                    jSONObject.put("open_time", liveGameResult.openTime);
                    jSONObject.put("result", singledata);
                    // The selected game code must have an entry in LotteryCache.configs for its
                    // result to be parsed and rendered.
                    View inflate = host.createResultView(((LotteryConfig) LotteryCache.configs.get(gameCode)).parseSalesResult(jSONObject));
                    shareLayout.addView(inflate);
                    // The height is read from the view's layout params, so the created result view
                    // must carry a fixed pixel height.
                    contentHeight += inflate.getLayoutParams().height;
                } catch (JSONException e) {
                    // A JSON failure drops only that result's body; its header row is already
                    // added.
                    e.printStackTrace();
                }
            }
        }

        // Footer rows use pixel heights, full width: a 30px blue strip, 10px white,
        // the bottom layout, then 20px white.
        stripColor = Color.parseColor("#02367E");
        View spacer = new View(host.getContext());
        spacer.setBackgroundColor(stripColor);
        shareLayout.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, 30);
        spacer = new View(host.getContext());
        spacer.setBackgroundColor(Color.WHITE);
        shareLayout.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, 10);
        shareLayout.addView(LayoutInflater.from(host.getActivity()).inflate(R.layout.lottery_share_num_bottom, null));
        spacer = new View(host.getContext());
        spacer.setBackgroundColor(Color.WHITE);
        shareLayout.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, 20);
        // The capture height is content plus 70 dp plus 30 px. For example, 580 px of rows at
        // density 3 gives 580 + 210 + 30 = 820 px.
        Bitmap captureView = ImageHelper.captureBitmap(shareLayout, 870, contentHeight + (AppUtils.dpToPx(host.getContext(), 70.0f) + 30));

        FragmentActivity activity = host.getActivity();
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_lottery_live_share_layout);
        ((ImageView) dialog.findViewById(R.id.img)).setImageBitmap(Bitmap.createBitmap(captureView, 0, 0, captureView.getWidth(), captureView.getHeight() - AppUtils.dpToPx(activity, 70.0f) + 18, null, false));
        // One listener serves all four buttons and receives the full bitmap and the dialog.
        ImageShareClickListener shareListener = new ImageShareClickListener(activity, captureView, dialog);
        dialog.findViewById(R.id.ivDownload).setOnClickListener(shareListener);
        dialog.findViewById(R.id.ivQQShare).setOnClickListener(shareListener);
        dialog.findViewById(R.id.ivWeChatShare).setOnClickListener(shareListener);
        dialog.findViewById(R.id.ivSystemShare).setOnClickListener(shareListener);
        dialog.show();
    }
}
