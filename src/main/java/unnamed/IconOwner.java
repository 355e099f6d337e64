/*
 * Reacts to string events and to a JSON answer for the lottery home tab. A "loaddata" event starts
 * the latest-lottery-numbers request through MasterApi, with the fragment's presenter as callback
 * and the cached configs as parameters, and "tabselected" forwards to the fragment. onSuccess
 * builds the open-lottery panel from the "quanguo" and "difang" arrays of an answer, wiring click
 * listeners and two horizontal lists whose adapters receive this object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IconOwner implements Consumer, RequestCallback {
    public final LotteryHomeTabFragment fragment;

    public IconOwner(LotteryHomeTabFragment homeTabFragment) {
        this.fragment = homeTabFragment;
    }

    @Override
    public void accept(Object value) {
        String event = (String) value;
        // Any other event string is ignored.
        if ("loaddata".equals(event)) {
            LotteryHomeTabFragment fragment = this.fragment;
            LotteryHomePresenter lotteryHomePresenter = fragment.presenter;
            HashMap params = LotteryCache.configs;
            MasterApi.instance.getLatestLotteryNums(lotteryHomePresenter, params);
        } else if ("tabselected".equals(event)) {
            this.fragment.onTabSelected();
        }
    }

    @Override
    public boolean onError(int id, Object data, Object extra) {
        // Errors are reported as not handled and change nothing.
        return false;
    }

    @Override
    public void onSuccess(int id, Object data, Object extra) {
        LotteryHomeTabFragment fragment = this.fragment;
        try {
            JSONObject dataObject = ((JSONObject) data).optJSONObject("data");
            if (dataObject != null) {
                JSONObject lottery = dataObject.optJSONObject("lottery");
                if (lottery != null) {
                    JSONArray nationalArray = lottery.optJSONArray("quanguo");
                    JSONArray localArray = lottery.optJSONArray("difang");
                    // The panel is built only when both arrays are present; otherwise nothing is
                    // added.
                    if (nationalArray != null && localArray != null) {
                        // Usable width is the screen width less 26 dp; for example 1080 px at
                        // density 3 gives 1080 - 78 = 1002.
                        int screenWidth = AppUtils.getScreenWidth(fragment.getActivity()) - AppUtils.dpToPx(fragment.getContext(), 26.0f);
                        View view = (ViewGroup) LayoutInflater.from(fragment.getContext()).inflate(R.layout.open_lottery_layout, null);
                        // The container height is 56% of that width: 1002 / 100 * 56 = 561.12,
                        // truncated to 561.
                        fragment.openLotteryContainer.getLayoutParams().height = (int) ((((float) screenWidth) / 100.0f) * 56.0f);
                        fragment.openLotteryContainer.addView(view);
                        view.setOnClickListener(new JumpToDiFangClickListener(this));
                        fragment.openLotteryContainer.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.tvMoreQuango).setOnClickListener(new NationalMoreClickListener(this));
                        view.findViewById(R.id.tvMoreDiFang).setOnClickListener(new DiFangClickListener(this));
                        RecyclerView nationalList = (RecyclerView) view.findViewById(R.id.rvQuanGuoContainer);
                        nationalList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        nationalList.setAdapter(new IconListAdapter(this, screenWidth, nationalArray));
                        RecyclerView localList = (RecyclerView) view.findViewById(R.id.rvDiFangContainer);
                        localList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        MultiTypeAdapter3 localAdapter = new MultiTypeAdapter3(null, localArray);
                        // The local adapter gets no first constructor argument and receives this
                        // object through its source field instead.
                        localAdapter.source = this;
                        localList.setAdapter(localAdapter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
