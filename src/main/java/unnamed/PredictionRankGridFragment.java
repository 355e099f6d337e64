/*
 * Shows a two-column grid of prediction rankings for one lottery and rank type, both read from the
 * fragment arguments. On creation it first fills the list from a cached JSON string and then
 * requests fresh data. A successful response replaces the list, is written under the same cache
 * key, and updates the tip and empty views. A failure keeps the current list and switches the
 * empty view to a retry state. Pull-to-refresh is enabled and load-more is disabled.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PredictionRankGridFragment extends SpecFragment implements View.OnClickListener, RequestCallback {

	public String lotteryKey;
	public final ArrayList<PredictionRank> rankList = new ArrayList<>();
	public CategoryRankAdapter adapter;
	public int rankType;

	public CommonViewStatusLayout statusLayout;
	public XRecyclerViewWithTips recyclerWithTips;
	public XRecyclerView recyclerView;
	public boolean hasLoaded = false;
	public String cacheKey;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.predictionrankgrid_layout, container,
				false);
		// The arguments must carry "lotterykey" and "type"; without a bundle this line throws.
		lotteryKey = getArguments().getString("lotterykey");

		rankType = getArguments().getInt("type");

		// Rank types other than 0 and 1 leave the header title as inflated.
		if (0 == rankType) {
			AppUtils.setTextById(R.id.page_header_title, "当前排行", root);
		} else if (1 == rankType) {
			AppUtils.setTextById(R.id.page_header_title, "最大连中", root);
		}

		String displayName = TrendUtil.getDisplayName(lotteryKey);
		AppUtils.setTextById(R.id.page_header_title_dou_sub, displayName, root);
		AppUtils.setTextById(R.id.introduction, "说明", root);

		AppUtils.setClickListeners(root, this,
				R.id.back_btn, R.id.introduction);

		recyclerWithTips = (XRecyclerViewWithTips) root.findViewById(R.id.xrecycle_list);
		statusLayout = (CommonViewStatusLayout) root.findViewById(R.id.empty_view);
		recyclerView = recyclerWithTips.getRecyclerView();

		final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setLoadingMoreEnabled(false);
		recyclerView.setPullRefreshEnabled(true);
		recyclerView.setLoadingListener(new DataStateListener(this));
		adapter = new CategoryRankAdapter(this, getActivity(), rankList);
		recyclerView.setAdapter(adapter);
		// Each lottery and type pair gets its own cache entry; for example, key x with type 1
		// gives "predictionrankgrid_cache_keyx1".
		cacheKey = "predictionrankgrid_cache_key" + lotteryKey + rankType;
		String cache = CacheStore.getString(getActivity(), cacheKey);
		try {
			// Unparseable cache text only prints a stack trace; the network request still runs.
			if (!TextUtils.isEmpty(cache)) {
				JSONObject cacheJson = new JSONObject(cache);
				parseRanks(cacheJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		loadData();
		return root;
	}

	@Override
	public void onClick(View v) {
		// R.id values are no compile-time constants in this build, so the ids are compared in turn.
		int id = v.getId();
		if (id == R.id.back_btn) {
				getActivity().finish();
		} else if (id == R.id.introduction) {
				StringBuilder sb = new StringBuilder();
				sb.append("/html/rank_plain");
				sb.append("?lottery_key=").append(lotteryKey);
				AppUtils.openWebFragment(getActivity(),
						sb.toString());
		}
	}

	public final void loadData() {
		// The full-screen loading indicator appears only while hasLoaded is false.
		if (!hasLoaded) {
			statusLayout.showLoading();
		}
		final ApiManager api = MasterApi.instance;
		final String url = UrlBuilder.build(
				"/v7/rank/rank?lottery_key=" + lotteryKey + "&rank_type=" + rankType);
		ApiRequest request = new ApiRequest();
		request.authType = 0;
		request.url = url;
		// The response comes back through onSuccess or onError on this fragment.
		request.callback = this;
		api.makeRequest(request);
	}

	public final void parseRanks(JSONObject json) {
		// The list is cleared first, so each parse replaces the data; a response without a "data"
		// array empties it.
		rankList.clear();
		ArrayList<PredictionRank> predictionRanks = new ArrayList<>();
		JSONArray predictionArr = json.optJSONArray("data");
		if (null != predictionArr) {
			for (int i = 0; i < predictionArr.length(); i++) {
				JSONObject obj = predictionArr.optJSONObject(i);
				PredictionRank rank = new PredictionRank();
				rank.id = obj.optInt("id");
				rank.name = obj.optString("name");
				rank.predictIcon = obj.optString("predict_icon", "");
				JSONArray mastersArr = obj.optJSONArray("masters");
				if (null != mastersArr) {
					ArrayList<PredictionRank.Master> masters = new ArrayList<>();
					for (int j = 0; j < mastersArr.length(); j++) {
						JSONObject masterobj = mastersArr.optJSONObject(j);
						PredictionRank.Master master = new PredictionRank.Master();
						masterobj.optInt("id");
						masterobj.optInt("rank");
						master.maxM = masterobj.optString("max_m");
						master.nInM = masterobj.optString("n_in_m");
						// Only max_m, n_in_m and the parsed user are kept on each master.
						master.user = UserInfo.parse(masterobj.optJSONObject("user"));
						masters.add(master);
					}
					rank.masters = masters;
				}
				predictionRanks.add(rank);
			}
		}
		// The adapter is notified after every parse, including one that leaves the list empty.
		if (predictionRanks.size() > 0) {
			rankList.addAll(predictionRanks);
		}
		adapter.notifyDataSetChanged();
	}

	public final void updateEmptyState(boolean success) {
		// Called after every response with the current list size, so cached data keeps the grid
		// visible even when the request fails.
		final int count = rankList.size();
		if (count <= 0) {
			recyclerWithTips.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
			// After a success with no ranks, an empty error text is shown. After a failure, a
			// retry listener is set and the view shows loading when the network is up, or content
			// when it is not.
			if (success) {
				statusLayout.showErrorText("");
			} else {
				statusLayout.setOnClickToRetry(new DataStateListener(this));
				final boolean connected = AppUtils.isNetworkAvailable();
				if (connected) {
					statusLayout.setLoadingVisible(true);
				} else {
					statusLayout.showContent();
				}
			}
		} else {
			recyclerWithTips.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.GONE);
		}
	}

	public final void updateErrorState(boolean success) {
		// Tips and refreshComplete apply only once hasLoaded is true. They show none on success,
		// WIFI_ERROR when offline, and SERVER_ERROR otherwise.
		if (hasLoaded) {
			recyclerView.refreshComplete();
			if (success) {
				recyclerWithTips.showTip(LoadState.NONE, "");
			} else {
				final boolean connected = AppUtils.isNetworkAvailable();
				if (!connected) {
					recyclerWithTips.showTip(LoadState.WIFI_ERROR, "");
				} else {
					recyclerWithTips.showTip(LoadState.SERVER_ERROR, "");
				}
			}
		}
	}

	@Override
	public final boolean onError(int requestId, Object o, Object o1) {
		updateErrorState(false);
		updateEmptyState(false);
		// Both state updates run before the superclass handles the error, and its return value is
		// passed back.
		return super.onError(requestId, o, o1);
	}

	@Override
	public final void onSuccess(int requestId, Object data, Object data2) {
		JSONObject json = (JSONObject) data;
		// Parsing comes before the state updates, so the empty check sees the new list; the raw
		// text is cached for the next start.
		parseRanks(json);
		CacheStore.saveString(getActivity(), cacheKey, data.toString());

		updateErrorState(true);
		updateEmptyState(true);
	}
}
