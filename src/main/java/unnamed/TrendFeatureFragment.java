/*
 * onCreateView reads the lottery key from the arguments and sets up the share button, the big-data
 * link and the feature grid. It then shows any copy stored under cacheKey and asks the API for
 * trend data, passing this fragment as the callback. onSuccess saves the raw reply under the same
 * cacheKey and replaces features. onError instead reads a copy through CacheUtils, keyed by the
 * trend URL. features is given to the grid adapter as its item list, so each path mutates that
 * list and then calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.util.SysInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the trend features of one lottery. It fills `features` from a stored copy first, then from
 * the network reply, which arrives through RequestCallback.
 */
public class TrendFeatureFragment extends SpecFragment implements RequestCallback {
	public String lotteryKey;
	public String cacheKey;
	public TrendUtil.LotteryGame trendInfo;
	public GridView featureGrid;
	public ClickableItemAdapter featureAdapter;
	public final ArrayList features = new ArrayList<>();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R$layout.fragment_trend_feature, container, false);
		Bundle args = getArguments();
		// getArguments() must not be null. A missing lottery_key leaves lotteryKey null, and
		// cacheKey then ends in "null".
		this.lotteryKey = args.getString("lottery_key");
		this.cacheKey = "TRENDFEATURE_CACHE_KEY" + this.lotteryKey;
		applySpecTitle("走势图", view);

		String packageName = SysInfo.packageName;
		Button shareBtn = view.findViewById(R$id.shareBtn);
		String shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=" + packageName;
		shareBtn.setVisibility(View.VISIBLE);
		shareBtn.setOnClickListener(new TrendShareClickListener(this, shareUrl));
		this.featureGrid = view.findViewById(R$id.featureview);
		ImageView extraBtn = view.findViewById(R$id.extraBtn);
		TextView bigDataLink = view.findViewById(R$id.tvBigData);
		bigDataLink.setOnClickListener(new BigDataSuggestionClickListener(this));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Context context = getActivity();
		int screenWidth = AppUtils.getScreenWidth(getActivity());
		context = getActivity();
		int marginPx = AppUtils.dpToPx(context, 30.f);
		// Height keeps a 249:1080 ratio of the screen width minus 30 dp. A 1080 px screen with a
		// 90 px margin gives 249*990/1080 = 228 px after integer division.
		layoutParams.height = 249 * (screenWidth - marginPx) / 1080;
		int horizontalMargin = AppUtils.dpToPx(getActivity(), 15.0f);
		int bottomMargin = AppUtils.dpToPx(getActivity(), 15.0f);
		layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, bottomMargin);

		TrendUtil.LotteryGame trendInfo = TrendUtil.createGame(TrendUtil.findLotteryType(this.lotteryKey));
		this.trendInfo = trendInfo;
		// When no game matches the key, the view is returned with no name, no grid adapter, no
		// cached data and no network request.
		if (trendInfo == null) {
			return view;
		}

		int iconResId = R$drawable.ic_lottery_default;
		ImageView imgView = view.findViewById(R$id.img);
		imgView.setBackgroundResource(iconResId);

		TextView nameView = view.findViewById(R$id.tv_name);
		nameView.setText(this.trendInfo.displayName);

		FragmentActivity activity = getActivity();
		int layout = R$layout.text_query;
		ArrayList items = this.features;
		byte style = 1;
		// The adapter is given features as its list. Later updates change that list and then
		// notify the adapter.
		ClickableItemAdapter adapter = new ClickableItemAdapter(this, activity, items, layout, style);
		this.featureAdapter = adapter;
		this.featureGrid.setAdapter(adapter);

		// A malformed stored copy only logs its JSONException, and the network request below still
		// runs.
		try {
			String cached = CacheStore.getString(getActivity(), this.cacheKey);
			if (!TextUtils.isEmpty(cached)) {
				JSONObject json = new JSONObject(cached);
				items = JsonReplyParsers.parseKeyNameList(json);

				// A stored copy replaces the list even when parsing yields no items.
				this.features.clear();

				this.features.addAll(items);
				ClickableItemAdapter existingAdapter = this.featureAdapter;
				if (existingAdapter != null) {
					existingAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ApiManager apiManager = MasterApi.instance;
		String lotteryKey = this.lotteryKey;
		// This fragment is passed as the callback, so the reply arrives in onSuccess or onError.
		apiManager.getLotteryTrend(0, this, lotteryKey, false);

		return view;
	}

	@Override
	public final boolean onError(int requestCode, Object response, Object error) {
		ArrayList items = null;
		boolean loaded = false;
		try {
			// Reads a different store than onCreateView does: CacheUtils keyed by the URL built
			// from the trend path, not CacheStore keyed by cacheKey.
			String[] ignore = new String[]{"v6/lottery/trend?lotteryKey=" + this.lotteryKey};
			String url = UrlBuilder.build(ignore);
			String cached = CacheUtils.readCache(getActivity(), url);
			if (!TextUtils.isEmpty(cached)) {
				// Runs before parsing, so loading is dismissed even if the copy then fails to
				// parse.
				dismissLoading();
				JSONObject json = new JSONObject(cached);
				items = JsonReplyParsers.parseKeyNameList(json);
				loaded = true;
			}
		} catch (Exception e) {
			loaded = false;
		}

		if (loaded) {
			try {
				// The cached copy replaces the list when the copy holds items
				if (items.size() > 0) {
					this.features.clear();
					this.features.addAll(items);
					ClickableItemAdapter adapter = this.featureAdapter;
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
				// This returns true whenever the copy parsed, even when the copy was empty and
				// the list left unchanged.
				return true;
			} catch (Exception e) {
				// falls back to the default error handling below
			}
		}

		return super.onError(requestCode, response, error);
	}

	@Override
    public final void onSuccess(int requestCode, Object response, Object error) {
		// The reply text is saved under cacheKey before it is cast and parsed, and the next
		// onCreateView shows that saved copy.
		String jsonString = response.toString();
		String cacheKey = this.cacheKey;
		FragmentActivity activity = this.getActivity();
		CacheStore.saveString(activity, cacheKey, jsonString);

		// response must be a JSONObject, otherwise this cast fails after the text has already been
		// saved.
		JSONObject json = (JSONObject) response;
		ArrayList items = JsonReplyParsers.parseKeyNameList(json);

		int size = this.features.size();
		if (size != 0) {
			this.features.clear();
		}

        ArrayList targetList = (ArrayList) items;
		this.features.addAll(targetList);

		ClickableItemAdapter adapter = this.featureAdapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
    }
}
