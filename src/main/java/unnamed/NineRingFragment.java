/*
 * Shows a nine-ring chart for the SHUANGSEQIU game. For each result held by the shared
 * LotterySelector, it adds a title line and a NineRingBlock that highlights that result's red
 * balls. The fragment registers as a selector listener in onCreateView and unregisters in
 * onDestroyView, and each dispatch redraws the list in the current mode. Four buttons pick the
 * mode (1, 9, 17 or 33, starting at 33), keep one of themselves selected, and redraw. A
 * description button opens a help page in a web view fragment. Loading starts only when the
 * network is available; otherwise a toast is shown.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NineRingBlock;

import java.util.ArrayList;

import mango.common.a.HostActivity;

public class NineRingFragment extends SpecFragment implements View.OnClickListener, ArgEventHandler {

    public LotterySelector dataManager;
    public LinearLayout contentLayout;
    public TrendUtil.LotteryGame trendInfo;

    public TextView btn1;
    public TextView btn9;
    public TextView btn17;
    public TextView btn33;

    /**
     * Mode of the last render, reused when new data arrives; it starts at 33 to match btn33 being
     * selected at creation.
     */
    private int currentMode = 33;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_nine_ring, container, false);
        applySpecTitle("九转连环图",view);
        ScrollView scrollView=view.findViewById(R.id.scroll_contents);
        scrollView.setSmoothScrollingEnabled(true);
        contentLayout=view.findViewById(R.id.content_layout);
        contentLayout.setOnClickListener(this);
        TextView btnDes=view.findViewById(R.id.des_btn);
        btnDes.setOnClickListener(this);

        View v = view.findViewById(R.id.empty_des);
        v.setVisibility(View.GONE);

        trendInfo = TrendUtil.createGame(LotteryType.SHUANGSEQIU);
        dataManager=LotterySelector.getInstance();
        dataManager.addListener(this);
        // Drawn before loading, so results the selector already holds appear at once; if there are
        // none, the layout is just cleared.
        renderNineRing(33);
        if (AppUtils.isNetworkAvailable()) {
            dataManager.load(trendInfo.code);
        }
        else {
            AppUtils.showToastSafe(getString(R.string.no_network), getActivity());
        }
        btn1=view.findViewById(R.id.btn_1);
        btn1.setOnClickListener(this);
        btn9=view.findViewById(R.id.btn_9);
        btn9.setOnClickListener(this);
        btn17=view.findViewById(R.id.btn_17);
        btn17.setOnClickListener(this);
        btn33=view.findViewById(R.id.btn_33);
        btn33.setOnClickListener(this);
        btn1.setSelected(false);
        btn9.setSelected(false);
        btn17.setSelected(false);
        btn33.setSelected(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The selector is shared: a chart whose view is gone must not be redrawn by a later load.
        dataManager.listeners.remove(this);
    }

    @Override
    public void dispatch(int requestId, Object... args) {
        // Every dispatch redraws in the mode last rendered, which matches the selected button.
        if (dataManager.hasResults()) {
            renderNineRing(currentMode);
        }
    }

    public final void renderNineRing(int mode) {
        currentMode = mode;
        // Clearing first means each render rebuilds the whole list rather than appending to it.
        contentLayout.removeAllViews();
        if (dataManager.hasResults()) {
            int size = dataManager.results.size();
            for (int i = 0; i < size; ++i) {
                LotteryResult red = (LotteryResult) dataManager.results.get(i);
                TextView text = new TextView(getActivity());
                // Each title is built from the game's display name and the result's issue, set
                // between two resource strings.
                text.setText(" " + trendInfo.displayName + getString(R.string.ssq_di) + red.issue + getString(R.string.expect));
                text.setPadding(10, 30, 0, 0);
                text.setTextColor(Color.BLACK);
                contentLayout.addView(text);
                NineRingBlock nineRingBlock = new NineRingBlock(getActivity());
                // A negative mode leaves the block's own default; the modes used here (1 to 33)
                // fit in the byte cast.
                if (mode >= 0) {
                    nineRingBlock.mode = (byte) mode;
                }
                try {
                    // redDossier is 1 when the game has an extra zone and 0 otherwise, so the
                    // check below requires a pool larger than that.
                    int redDossier = trendInfo.hasExtraZone ? 1 : 0;
                    int redCount = trendInfo.poolSize;
                    // This cast assumes each result is a RedBlueLotteryResult; any other type
                    // throws ClassCastException, which the catch below logs.
                    String[] redBalls = ((RedBlueLotteryResult) red).redBalls;
                    ArrayList<String> redHighlightedBallBitSet = nineRingBlock.highlighted;
                    // Highlights are replaced only when the result has at least one red ball;
                    // otherwise the block keeps its existing list.
                    if (redDossier >= 0 && redCount > redDossier && redBalls != null && redBalls.length > 0) {
                        redHighlightedBallBitSet.clear();
                        for (int j = 0; j < redBalls.length; ++j) {
                            redHighlightedBallBitSet.add(redBalls[j]);
                        }
                        // Requests a new layout so the block reflects the new highlights.
                        nineRingBlock.requestLayout();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The block is added outside the try, so a failed highlight step still leaves an
                // unhighlighted block under its title.
                contentLayout.addView(nineRingBlock);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId=view.getId();
        if (viewId==R.id.des_btn) {
            // The help page URL is built on the domain held by UrlBuilder.instance.
            String url = "https" + "://" + UrlBuilder.instance.domain + "/static/ninering/nine_ring.html";
            HostActivity.startFragmentSpec(getActivity(), JsBridgeWebViewFragment.createSpec(url, "九转连环图", true, false));
        }
        else {
            // Each mode button selects itself, clears the other three, and redraws. Clicks on the
            // content layout match no branch and do nothing.
            if (viewId==R.id.btn_1) {
                btn1.setSelected(true);
                btn9.setSelected(false);
                btn17.setSelected(false);
                btn33.setSelected(false);
                renderNineRing(1);
            }
            else if (viewId==R.id.btn_9) {
                btn1.setSelected(false);
                btn9.setSelected(true);
                btn17.setSelected(false);
                btn33.setSelected(false);
                renderNineRing(9);
            }
            else if (viewId==R.id.btn_17) {
                btn1.setSelected(false);
                btn9.setSelected(false);
                btn17.setSelected(true);
                btn33.setSelected(false);
                renderNineRing(17);
            }
            else if (viewId==R.id.btn_33) {
                btn1.setSelected(false);
                btn9.setSelected(false);
                btn17.setSelected(false);
                btn33.setSelected(true);
                renderNineRing(33);
            }
        }
    }
}
