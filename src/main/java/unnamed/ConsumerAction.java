/*
 * Routes many kinds of callback through one class: network request results, Glide request
 * listener, decoder and fetcher hooks, an RxJava consumer, load-more handlers and dialog confirm
 * or cancel handlers. The final byte `kind`, fixed at construction, chooses which branch a method
 * runs and what type `target` is cast to. An instance is therefore only usable through the
 * interface methods its kind was built for, and a mismatch fails with ClassCastException.
 * onSuccess and onError turn replies into updates on the fragment reached through `target`, such
 * as prediction details, favourites, previous predictions, live draw results and master-prediction
 * submission. createExecutor is the only method here that writes `target` after construction,
 * caching a thread pool in it.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.Dialog;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.AndroidUtil;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.RecentPreviewDbManager;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.doubleball.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.functions.Consumer;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Glide's ResourceDecoder and DataFetcher both declare getId(), so the single getId below serves
 * both roles and picks its source by kind.
 */
public final class ConsumerAction implements RequestCallback, LoadingListener, ResourceDecoder, DataFetcher, Consumer, RequestListener, Disposable, OnLoadMoreListener, AttributeSource {
	public static ConsumerAction sharedInstance;
	/**
	 * Each switch below tests this value. Kinds a switch does not list fall to its default branch,
	 * and each method's default expects a different target type.
	 */
	public final byte kind;
	/**
	 * The object a callback acts on. Its required type depends on both kind and the method called:
	 * for example a PhotoLoadCallback for the Glide listener methods, or an ExecutorService or
	 * null for createExecutor.
	 */
	public Object target;

	/**
	 * The no-argument form fixes `kind` to 9, so onError and onSuccess take their default branches
	 * and cast `target` to QilecaiMasterSelectionFragment.
	 */
	public ConsumerAction() {
		kind = 9;
	}

	/**
	 * The LinearLayout argument is not stored; only the parent ViewGroup becomes target.
	 */
	public ConsumerAction(LinearLayout layout, ViewGroup parent, byte kind) {
		this.kind = kind;
		target = parent;
	}

	public ConsumerAction(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void noop() {
	}

	/** Glide's request listener (kind 11): the photo's loading view goes away either way; false lets the target show the result. */
	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, boolean fromMemoryCache, boolean firstResource) {
		hideLoading(resource, model);
		return false;
	}

	/**
	 * Returning false lets Glide still pass the failure on to its target after showLoadError has
	 * hidden the loading view.
	 */
	@Override
	public boolean onException(Exception ex, Object model, Target target, boolean firstResource) {
		showLoadError(ex, model);
		return false;
	}

	/**
	 * Called from onResourceReady. target must be a PhotoLoadCallback, and resource and model must
	 * be a Bitmap and a String, or the casts throw.
	 */
	public void hideLoading(Object resource, Object model) {
		Bitmap result = (Bitmap)resource;
		String imageUrl = (String)model;
		PhotoLoadCallback callback = (PhotoLoadCallback)target;
		// The bitmap and URL arguments are not used, and the view is hidden once
		// the image has loaded.
		callback.loadingView.setVisibility(View.GONE);
	}

	@Override
	public void accept(Object response) {
		// Kind 19 receives an issue string. Every other kind receives an AccountService page of
		// images for an ImageBrowserFragment.
		if (kind == 19) {
			// An issue chosen for a history note: `target` is WheelRunnable kind 21, whose CodecHolder holds the
			// diary and the lottery picked before; its number page opens for a note of that issue.
			CodecHolder picked = (CodecHolder) ((WheelRunnable) target).target;
			FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
			spec.putString("lottery_key", (String) picked.primary);
			spec.putBoolean("ComFromLotteryNote", true);
			spec.putString("FixIssue", (String) response);
			HostActivity.startFragmentSpec(((LotteryDiaryFragment) picked.secondary).getActivity(), spec);
			return;
		}
		// Both fragment lists are cleared and then filled in the same loop, so position i in
		// itemList and position i in secretPictures describe the same image.
		AccountService imageLoadResponse = (AccountService)response;
        ArrayList imageItems = imageLoadResponse.items;
		ImageBrowserFragment fragment = (ImageBrowserFragment)target;

        fragment.itemList.clear();
        fragment.secretPictures.clear();
		
		for (Object item : imageItems) {
			StringBundle tempItem = (StringBundle)item;
			fragment.itemList.add(tempItem.second);
			// Caption is lotteryName, then first, then "期 ", then third. For example, name "X",
			// first "101" and third "abc" give "X101期 abc".
			fragment.secretPictures.add(imageLoadResponse.lotteryName + tempItem.first + "期 " + tempItem.third);
		}
		// The fragment's flag takes the reply's finished value, replacing whatever the previous
		// page set.
		fragment.flagged = imageLoadResponse.finished;
		// 通知适配器数据已变更
		fragment.pagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadMore() {
		switch (kind) {
			// Kind 17 reloads by the LotteryWinAdapter's userId; every other kind treats `target` as a
			// HistoryListAdapter and reloads by its userId.
			case 17: 
				LotteryWinAdapter winAdapter = (LotteryWinAdapter)target;
				// The status layout switches to loading before the request is made, and the
				// adapter itself is passed to getUserPredict along with its userId.
				winAdapter.statusLayout.showLoading();
				MasterApi.instance.getUserPredict(winAdapter, winAdapter.userId);
				break;
			default: 
				HistoryListAdapter adapter = (HistoryListAdapter)target;
				adapter.statusLayout.showLoading();
				MasterApi.instance.getUserPredict(adapter, adapter.userId);
				break;
		}
	}

	@Override
	public void onItemSelected(ItemConfig config, int index) {
		// Here `target` is an WheelRunnable whose own target must be the LotteryDiaryFragment; the
		// index argument is not used.
		LotteryDiaryFragment lotteryDiaryFragment = (LotteryDiaryFragment)((WheelRunnable) target).target;
		String lotteryKey = config.lotteryKey;
		// The reply of the recent-numbers request goes to this CodecHolder of kind 4, which
		// carries the diary fragment and the lottery key just chosen.
		CodecHolder responseHandler = new CodecHolder(lotteryDiaryFragment, lotteryKey, (byte)4, false);
		MasterApi masterApi = MasterApi.instance;
		UrlBuilder urlBuilder = UrlBuilder.instance;
		// For lotteryKey "daletou" the path is
		// "v6/lotterynums/recentlistsimple?lottery_key=daletou", which UrlBuilder.build then turns
		// into the full URL.
		String aString = ("v6/lotterynums/recentlistsimple?lottery_key=" + lotteryKey);
		String url = UrlBuilder.build(aString);

		ApiRequest apiRequest = new ApiRequest();
		apiRequest.authType = 0;
		apiRequest.url = url;
		apiRequest.cacheable = false;
		// The callback must be set before makeRequest, since the request object is what carries
		// the handler that receives the reply.
		apiRequest.callback = responseHandler;

		masterApi.makeRequest(apiRequest);
	}

	/**
	 * There is nothing to stop, because loadData below hands back the GifDecoder already held in
	 * target without fetching anything.
	 */
	@Override
	public void cancel() {

	}

	/**
	 * target must be an ImageBrowserAdapter. Disposing finishes the activity that hosts its
	 * fragment, so that fragment must still be attached when this runs.
	 */
	@Override
	public void dispose() {
		ImageBrowserAdapter imagePagerAdapter = (ImageBrowserAdapter) target;
		imagePagerAdapter.fragment.getActivity().finish();
	}

	public void showLoadError(Exception ex, Object model) {
		String imageUrl = (String)model;
		PhotoLoadCallback callback = (PhotoLoadCallback)target;
		callback.loadingView.setVisibility(View.GONE);
		androidx.fragment.app.Fragment fragment = callback.adapter.fragment;
		// A failure that arrives after the fragment has lost its activity only hides the loading
		// view, with no toast.
		if (fragment.getActivity() != null) {
			AppUtils.showToastSafe("加载错误", fragment.getActivity());
		}
	}

	/**
	 * Creates a fixed pool of 4 threads on the first call and stores it in target, so later calls
	 * return the same pool. The PoolThreadFactory built on each call is used only when the pool is
	 * created.
	 */
	public Executor createExecutor() {
		PoolThreadFactory factory = new PoolThreadFactory((byte)1);
		factory.mCounter = 0;
		ExecutorService executorService = (ExecutorService)target;
		// Any non-null target has to be an ExecutorService, or the cast above throws before this
		// check.
		if (executorService == null) {
			executorService = Executors.newFixedThreadPool(4, factory);
			target = executorService;
		}
		return executorService;
	}

	@Override
	public void onConfirm() {
		// Kind 3 loads more fans, and kind 14 loads the next Tuzimi page. Other kinds load more
		// previous forecasts of a CurrentForecastFragment.
		switch (kind) {
			case 3: {
				MasterFansFragment fansFragment = (MasterFansFragment) target;
				UserListAdapter listPresenter = fansFragment.listPresenter;
				listPresenter.requestUsers(false);
				break;
            }
			case 14:
				TuzimiListFragment listFragment = (TuzimiListFragment) target;
				// isLoadingMore is set even when no presenter exists, in which case no request is
				// made.
				listFragment.isLoadingMore = true;
				TuzimiListLoader tuzimiListLoader = listFragment.presenter;
				if (tuzimiListLoader != null) {
					int type = listFragment.type;
					String lotteryKey = listFragment.lotteryKey;
					int page = listFragment.page;
					tuzimiListLoader.requestTuzimiList(type, page, lotteryKey);
				}
				break;
			default: {
				CurrentForecastFragment fragment = (CurrentForecastFragment) target;
				// hitFilter "1" pairs the maxId cursor with checkedItems, and any other value
				// pairs pageIndex with selectedItems. onSuccess kind 16 advances the same cursor
				// from the last item of each page, so each cursor stays with its own list.
				if (fragment.hitFilter.equals("1")) {
					ArrayList<ForecastInfo> maxId_ = fragment.checkedItems;
					fragment.onLoadMore(fragment.maxId, maxId_);
				} else {
					ArrayList<ForecastInfo> maxId_ = fragment.selectedItems;
					fragment.onLoadMore(fragment.pageIndex, maxId_);
				}
				break;
			}
		}
	}

	@Override
	public String getId() {
		// Kind 7 forwards the id of the wrapped ResourceDecoder. Other kinds use the GifDecoder's
		// current frame index as text, for example frame 3 gives "3".
		switch (kind) {
			case 7: {
				ResourceDecoder holder = (ResourceDecoder) target;
				String id = holder.getId();
				return id;
			}
			default: {
				GifDecoder holder = (GifDecoder) target;
				int id = holder.getCurrentFrameIndex();
				return String.valueOf(id);
			}
		}
	}

	/**
	 * Glide receives the GifDecoder in target as the loaded data itself, which is why cancel and
	 * cleanup have no work.
	 */
	@Override
	public Object loadData(Priority priority) {
		GifDecoder holder = (GifDecoder) target;
		return holder;
	}

	@Override
	public void onCancel() {
		// Kind 3 refreshes the fans list and kind 14 refreshes the Tuzimi list. There is no
		// default branch, so other kinds do nothing.
		switch (kind) {
			case 3: {
				MasterFansFragment fansFragment = (MasterFansFragment) target;
				UserListAdapter listPresenter = fansFragment.listPresenter;
				// Clearing maxId and resetting the recycler view before requestUsers(true) makes
				// the refresh start again from the top instead of continuing the old cursor.
				listPresenter.maxId = "";
				listPresenter.recyclerView.reset();
				listPresenter.requestUsers(true);
				break;
			}
			case 14 :
				TuzimiListFragment listFragment = (TuzimiListFragment) target;
				listFragment.isRefreshing = true;
				TuzimiListLoader tuzimiListLoader = listFragment.presenter;
				if (tuzimiListLoader != null) {
					int type = listFragment.type;
					String lotteryKey = listFragment.lotteryKey;
					// A refresh asks for page 1, whereas onConfirm asks for the fragment's current
					// page.
					tuzimiListLoader.requestTuzimiList(type, 1, lotteryKey);
				}
				break;
		}
	}

	@Override
	public Resource decode(Object inputStream, int width, int height) throws IOException {
		// target must be a ResourceDecoder that accepts an ImageVideoWrapper.
		ResourceDecoder holder = (ResourceDecoder) target;
		java.io.InputStream in = (java.io.InputStream)inputStream;
		// The raw stream is wrapped with no file descriptor, so the wrapped decoder only ever sees
		// stream input from this path.
		ImageVideoWrapper imageVideoData = new ImageVideoWrapper(in, null);
		Resource ret = holder.decode(imageVideoData, width, height);
		return ret;
	}

	/**
	 * Reads two bytes from the InputStream in target, high byte first. For bytes 0x12 then 0x34:
	 * 0x12<<8 masked gives 0x1200, and OR 0x34 gives 0x1234 = 4660.
	 */
	public int readUnsignedShort() throws IOException {
		java.io.InputStream dis = (java.io.InputStream) target;
		// The masks keep each part within its byte. If either read returns -1 at end of stream,
		// its bits become 0xFF, so two end-of-stream reads give 65535.
		int first = (dis.read() << 8) & 0xff00;
		return ((dis.read()) & 0xFF) | first;
	}

	@Override
	public void cleanup() {
	}

	public long skipBytes(long count) throws IOException {
		java.io.InputStream dis = (java.io.InputStream) target;
        // A negative count skips nothing and returns 0.
        if (count < 0L) {
            return 0L;
        }

        long skipped = 0L;
        while (skipped < count) {
            long n = dis.skip(count - skipped);
            // When skip makes no progress, one byte is read instead so the loop keeps advancing.
            // If that read returns -1 the stream is exhausted and the loop stops early.
            if (n <= 0L) {
                // 无法跳过，尝试读取一个字节
                if (dis.read() == -1) {
                    // 到达流末尾
                    break;
                }
                skipped += 1L;
            } else {
                skipped += n;
            }
        }
        // The result is the number of bytes actually passed. For example, count 10 on a stream
        // with 6 bytes left returns 6.
        return skipped;
	}
	
	@Override
	public boolean onError(int id, Object result, Object extras) {
		// The returned boolean comes from the fragment's own onError where one is called.
		// Otherwise it is false.
		switch (kind) {
			case 0: {
				ExpertPredictionDetailFragment expertPredictionDetailFragment = ((ForecastLoadCallback) target).owner.primary;
				expertPredictionDetailFragment.onError(id, result, extras);
				String content = "获取预测详情数据失败";
				AppUtils.showToastSafe(content, expertPredictionDetailFragment.getContext());
				return false;
			}
			case 1: {
				ExpertPredictionDetailFragment expertPredictionDetailFragment = ((ForecastLoadCallback) target).owner.primary;
				expertPredictionDetailFragment.onError(id, result, extras);
				// Request id 1001 marks the favourite request, and any other id marks unfavourite.
				// onSuccess kind 1 makes the same test.
				if (id == 1001) {
					String content = "收藏失败";
					AppUtils.showToastSafe(content, expertPredictionDetailFragment.getContext());
				} else {
					String content = "取消收藏失败";
					AppUtils.showToastSafe(content, expertPredictionDetailFragment.getContext());
				}
				return false;

			}
			case 16:
			{
				CurrentForecastFragment currentForecastFragment = ((ForecastResponseHandler) target).presenter.view;
				currentForecastFragment.onError(id, result, extras);
				String content = "获取往期数据失败";
				AppUtils.showToastSafe(content, currentForecastFragment.getContext());
				return false;

			}
			case 21:
			{
				// The deletion error is passed on with id -1 and null extras instead of the values
				// received.
				LotteryDiaryFragment fragment = ((OnClickDelegate) target).editListener.fragment;
				fragment.onError(-1, result, null);
				return false;
			}
			case 22:
			{
				return ((FeedbackSubmitListener) target).fragment.onError(-1, result, null);
			}
			case 23:
			{
				LotteryLiveFragment fragment = (LotteryLiveFragment) target;
                // The post-increment lets the first three errors reach the fragment (counts 0, 1
                // and 2). From the fourth error on, false is returned without calling it. The
                // counter is not reset in this method.
                if (fragment.pendingCount++ < 3) {
                    return fragment.onError(-1, result, null);
                }
				return false;
			}
			case 24: {
				LotteryQueryFragment fragment = (LotteryQueryFragment) target;
				String content = "请联网后重试";
				AppUtils.showToastSafe(content, fragment.activity);
				// dataLoaded flips on every call, and refreshAdapters runs only when it was false.
				// For example false becomes true with a refresh, then true becomes false without
				// one. onSuccess kind 24 flips it the same way.
				boolean loaded = fragment.dataLoaded;
				fragment.dataLoaded = !loaded;
				if (!loaded) {
					fragment.refreshAdapters();
				}
				return false;
			}
			case 25: {
				// A failed request for the main-activity dialog shows nothing.
				return false;
			}
			case 26: {
				// 大师选号预测
				MasterSelectionFragment fragment = (MasterSelectionFragment) target;
				// The submit button is re-enabled on failure here and on success in onSuccess, so
				// it is usable again after any reply.
				fragment.setBtn.setEnabled(true);
				return fragment.onError(id, result, extras);

			}
			case 27: {
				Lottery3dSelectFragment fragment = (Lottery3dSelectFragment) target;
				fragment.setButton.setEnabled(true);
				return fragment.onError(id, result, extras);

			}
			case 28: {
				// 大乐透大师选择
				DaletouSelectionFragment fragment = (DaletouSelectionFragment) target;
				fragment.setBtn.setEnabled(true);
				return fragment.onError(id, result, extras);
			}
			// Covers every kind not listed, including 9 from the no-argument constructor.
			default: {
				// 七乐彩大师
				QilecaiMasterSelectionFragment fragment = (QilecaiMasterSelectionFragment) target;
				fragment.setBtn.setEnabled(true);
				return fragment.onError(id, result, extras);
			}
		}
	}

	@Override
	public void onSuccess(int requestId, Object reply, Object extras) throws UnsupportedEncodingException {
		// Each case reads reply in the shape its request returns: a JSONObject for kinds 0, 16, 23
		// and 25, and any object whose toString is JSON for kind 24.
		switch (kind) {
			case 0: {
				JSONObject root = (JSONObject) reply;
				PickerState predictionInfo = new PickerState();
				// Without "data", predictionInfo keeps its defaults and config stays null. The
				// cache write, badge and head image are then skipped, and the honor area shows
				// noWinText.
				JSONObject response = root.optJSONObject("data");
                if (response != null) {
                    // The PickerState fields carry other meanings here. total holds fav_count,
                    // current holds honor_count, loading holds is_fav and count holds
                    // review_count, and later code reads them with these meanings.
                    predictionInfo.total = response.optInt("fav_count");
                    predictionInfo.current = response.optInt("honor_count");
                    predictionInfo.loading = response.optBoolean("is_fav");
                    predictionInfo.count = response.optInt("review_count");
                    // 当前预测的荣誉信息
                    JSONArray medalsJsonArray = response.optJSONArray("medals");
                    if (medalsJsonArray != null) {
                        for (int j = 0; j < medalsJsonArray.length(); j++) {
                            JSONObject jsonObject = medalsJsonArray.optJSONObject(j);
                            PickerState.OrderInfo orderInfo = new PickerState.OrderInfo();
                            jsonObject.optString("content");
                            // Medal fields are reused too. title holds honor_text, summary holds
                            // the icon URL, id holds count and imageUrl holds times. The honor
                            // cells below read them back in that sense.
                            orderInfo.title = jsonObject.optString("honor_text");
                            jsonObject.optString("lottery_key");
                            orderInfo.summary = jsonObject.optString("icon");
                            jsonObject.optInt("id");
                            orderInfo.id = jsonObject.optInt("count");
                            orderInfo.imageUrl = jsonObject.optString("times");
                            jsonObject.optInt("user_id");
                            // 获取奖期数据
                            JSONArray issues = jsonObject.optJSONArray("issues");
                            // Each issue entry becomes a tag with the issue as key and p_name as
                            // value, and the tags go to the honor detail listener.
                            if (issues != null) {
                                for (int i = 0; i < issues.length(); i++) {
                                    JSONObject issue = issues.optJSONObject(i);
                                    PickerState.KeyValue keyValue = new PickerState.KeyValue();
                                    keyValue.key = issue.optString("issue");
                                    keyValue.value = issue.optString("p_name");
                                    orderInfo.tags.add(keyValue);

                                }
                            }
                            predictionInfo.items.add(orderInfo);
                        }
                    }
                    JSONObject user = response.optJSONObject("user");
                    // StyleConfig is filled from the user object. color holds the user id,
                    // fontName the name, caption the icon, and width through gravity hold the five
                    // per-lottery prices used by the badge switch.
                    PickerState.StyleConfig config = new PickerState.StyleConfig();
                    config.color = user.optInt("id");
                    config.fontName = user.optString("name");
                    config.caption = user.optString("icon");
                    user.optString("device_id");
                    user.optString("reg_ip");
                    user.optInt("v_tag");
                    config.width = user.optInt("shuangseqiu_price");
                    config.height = user.optInt("daletou_price");
                    config.marginLeft = user.optInt("fucai3d_price");
                    config.marginTop = user.optInt("pailie3_price");
                    config.gravity = user.optInt("qilecai_price");
                    predictionInfo.config = config;
                }
                ExpertPredictionDetailFragment currentFragment = ((ForecastLoadCallback) target).owner.primary;
                currentFragment.predictionInfo = predictionInfo;
                ExpertPredictionPresenter presenter = currentFragment.presenter;
                String lotteryKey = currentFragment.lotteryKey;
                String predictId = currentFragment.predictId;
                final PredictionDetailData cacheStore = presenter.secondary;
				// A new RecentPreviewDbManager is assigned to the presenter's store on each detail
				// load and is then used for the upsert below.
				cacheStore.dbManager = new RecentPreviewDbManager(DoubleBallApplication.instance);
                DataBean dataBean = new DataBean();
                if (predictionInfo.config != null) {
                    // An empty name is stored as "(无名大神)". The bean also holds the user id,
                    // lottery key, predictId and icon, with code set to the current time in
                    // milliseconds as text.
                    dataBean.name = TextUtils.isEmpty(predictionInfo.config.fontName) ? "(无名大神)" : predictionInfo.config.fontName;
                    dataBean.index = predictionInfo.config.color;
                    dataBean.url = lotteryKey;
                    dataBean.code = String.valueOf(System.currentTimeMillis());
                    dataBean.icon = predictionInfo.config.caption;
                    dataBean.description = predictId;
					cacheStore.dbManager.upsert(dataBean);
                }
				// The click listeners are attached only after a successful detail load, so the
				// fragment's buttons do nothing before the reply arrives.
				currentFragment.honorCount = String.valueOf(predictionInfo.current);
				currentFragment.honorList.addAll(predictionInfo.items);
				currentFragment.collectText.setOnClickListener(currentFragment);
				currentFragment.moreText.setOnClickListener(currentFragment);
				currentFragment.winNumberText.setOnClickListener(currentFragment);
				currentFragment.headView.setOnClickListener(currentFragment);

				// The favourite state comes from is_fav. The collected look uses grey text, the
				// off background and a hidden icon, while the other look changes only the text.
				currentFragment.isCollected = predictionInfo.loading;
				if (currentFragment.isCollected) {
					currentFragment.collectText.setTextColor(Color.rgb(136, 136, 136));
					currentFragment.collectText.setText("已收藏");
					currentFragment.collectLayout.setBackgroundResource(R.drawable.bg_current_forecast_tv_fav_off);
					currentFragment.collectImage.setVisibility(View.GONE);
				} else {
					currentFragment.collectText.setText("收藏");
				}

                if (predictionInfo.config != null) {
				    currentFragment.headView.setImageUrl(predictionInfo.config.caption);
                    // The key gets "_price" appended to choose which price decides the badge. For
                    // example "daletou" gives "daletou_price", which reads config.height. The
                    // badge appears only for a positive price, and a key matching no case leaves
                    // it unchanged.
                    switch (currentFragment.lotteryKey + "_price") {
                        case "shuangseqiu_price":
                            if (predictionInfo.config.width > 0) {
                                currentFragment.badgeLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "daletou_price":
                            if (predictionInfo.config.height > 0) {
                                currentFragment.badgeLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "fucai3d_price":
                            if (predictionInfo.config.marginLeft > 0) {
                                currentFragment.badgeLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "pailie3_price":
                            if (predictionInfo.config.marginTop > 0) {
                                currentFragment.badgeLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "qilecai_price":
                            if (predictionInfo.config.gravity > 0) {
                                currentFragment.badgeLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
                // With no config, or an empty name, nameText keeps its previous text.
                String nickname = predictionInfo.config != null ? predictionInfo.config.fontName : null;
                int winCount = predictionInfo.current;

				currentFragment.readNumberText.setText(predictionInfo.count + "");
				currentFragment.readCollectText.setText(predictionInfo.total + "");
				if (!TextUtils.isEmpty(nickname)) {
					currentFragment.nameText.setText(nickname);
				}
				// For example, 7 honors give "   (7个)".
				currentFragment.winNumberText.setText("   (" + winCount + "个)");
				if (!TextUtils.isEmpty(currentFragment.reason)) {
					currentFragment.reasonLayout.setVisibility(View.VISIBLE);
					currentFragment.reasonText.setText(currentFragment.reason);
				}

				// At most 4 honors are drawn. With 6 honors, moreText appears and only the first 4
				// get cells.
				if (predictionInfo.items.size() <= 0) {
					currentFragment.noWinText.setVisibility(View.VISIBLE);
				} else {
					int size = predictionInfo.items.size();
					// Each honor gets its own horizontal LinearLayout added to honorLayout,
					// holding a single vertical cell.
					if (size > 4) {
						currentFragment.moreText.setVisibility(View.VISIBLE);
						size = 4;
					}
					for (int i = 0; i < size; i++) {
						final LinearLayout layout = new LinearLayout(currentFragment.getContext());
						layout.setOrientation(LinearLayout.HORIZONTAL);
						currentFragment.honorLayout.addView(layout);
						String imgUrl = predictionInfo.items.get(i).summary;
						String text1 = predictionInfo.items.get(i).title;
						String text2 = predictionInfo.items.get(i).imageUrl;
						ArrayList issues = predictionInfo.items.get(i).tags;
						int id = predictionInfo.items.get(i).id;

						LinearLayout ll = new LinearLayout(currentFragment.getContext());
						ll.setOrientation(LinearLayout.VERTICAL);
						DisplayMetrics metrics = currentFragment.getResources().getDisplayMetrics();
						int width = metrics.widthPixels;
						// The cell is a quarter of the screen width, for example 270 px on a 1080
						// px wide display. Its padding of 5 is in raw pixels.
						ll.setLayoutParams(new LinearLayout.LayoutParams(width / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
						ll.setPadding(5, 5, 5, 5);
						ll.setGravity(Gravity.CENTER);

						ImageView imageView = (ImageView) LayoutInflater.from(currentFragment.getContext()).inflate(R.layout.item_live_prediction_img, ll, false);
						com.bumptech.glide.Glide.with(currentFragment.getActivity()).load(imgUrl).into(imageView);
						TextView tv1 = new TextView(currentFragment.getContext());
						TextView tv2 = new TextView(currentFragment.getContext());
						tv1.setText(text1);
						tv1.setTextColor(currentFragment.getResources().getColor(R.color.color_444444));
						tv1.setTextSize(11);
						tv1.setGravity(Gravity.CENTER);
						tv2.setText(text2);
						tv2.setTextColor(currentFragment.getResources().getColor(R.color.color_222222));
						tv2.setTextSize(13);
						tv2.setGravity(Gravity.CENTER);
						ll.addView(imageView);
						ll.addView(tv1);
						ll.addView(tv2);

						// The click listener captures this medal's icon URL, title, times text,
						// issue tags and count.
						ll.setOnClickListener(new HonorDetailClickListener(currentFragment, imgUrl, text1, text2, issues, id));
						layout.addView(ll);
					}
				}
				break;
			}
			case 1: {
				ExpertPredictionDetailFragment fragment = ((ForecastLoadCallback) target).owner.primary;
				TextView textView = fragment.collectText;
				// Request id 1001 is the favourite request, the same test onError uses. The two
				// branches switch the view between its collected and uncollected looks.
				if (requestId == 1001) {
					textView.setText("已收藏");
					fragment.collectText.setTextColor(Color.rgb(136, 136, 136));
					fragment.collectLayout.setBackgroundResource(R.drawable.bg_current_forecast_tv_fav_off);
					fragment.collectImage.setVisibility(View.GONE);
					// The shown count is parsed back from readCollectText and moved by one, for
					// example "12" becomes "13". The text must hold a plain integer, as kind 0
					// sets it, or Integer.valueOf throws NumberFormatException.
					int collectCount = Integer.valueOf(fragment.readCollectText.getText().toString()).intValue();
					collectCount = collectCount + 1;
					fragment.readCollectText.setText(collectCount + "");
					fragment.isCollected = true;
					String content = "已收藏";
					AppUtils.showToastSafe(content, fragment.getContext());
				} else {
					textView.setText("收藏");
					// Unfavouriting restores the red text, the normal background and the icon that
					// kind 0 and the favourite branch hide.
					fragment.collectText.setTextColor(Color.rgb(218, 84, 84));
					fragment.collectLayout.setBackgroundResource(R.drawable.bg_current_forecast_tv_fav);
					fragment.collectImage.setVisibility(View.VISIBLE);
					int collectCount = Integer.valueOf(fragment.readCollectText.getText().toString()).intValue();
					collectCount = collectCount - 1;
					fragment.readCollectText.setText(collectCount + "");
					fragment.isCollected = false;

					String content = "取消收藏";
					AppUtils.showToastSafe(content, fragment.getContext());
				}
				break;
			}
			case 16: {
				// 往期预测数据
				JSONObject root = (JSONObject) reply;

				// The page is parsed first, then merged according to the fragment's hitFilter.
				ArrayList<ForecastInfo> pendingData = parsePreviousPredicts(root);

				CurrentForecastFragment currentForecastFragment = ((ForecastResponseHandler) target).presenter.view;
				// 加载更多
				ArrayList<ForecastInfo> pendingItems = currentForecastFragment.pendingItems;
				ArrayList<ForecastInfo> loadedItems = currentForecastFragment.loadedItems;
				ArrayList<ForecastInfo> forecastItems = currentForecastFragment.forecastItems;
				ArrayList<ForecastInfo> selectedItems = currentForecastFragment.selectedItems;
				ArrayList<ForecastInfo> checkedItems = currentForecastFragment.checkedItems;

				CurrentForecastHolder.getInstance().getClass();

				// The recycler view is reset before the merge, whether or not the page holds any
				// items.
				currentForecastFragment.recyclerView.reset();
				// Pages accumulate: checkedItems holds only the newest page, loadedItems collects
				// every page, and forecastItems is rebuilt from loadedItems. For example, pages of
				// 3 and then 2 items leave 5 rows.
				if (currentForecastFragment.hitFilter.equals("1")) {
					checkedItems.clear();
					checkedItems.addAll(pendingData);
					if (checkedItems.size() > 0) {
						// The next maxId cursor comes from an element of this page, read through
						// CollectionsKt.last (its last element).
						currentForecastFragment.maxId = ((ForecastInfo) CollectionsKt.last(checkedItems)).id;
						forecastItems.clear();
						loadedItems.addAll(checkedItems);
						forecastItems.addAll(loadedItems);
						currentForecastFragment.scrollView.setVisibility(View.GONE);
						currentForecastFragment.adapter.notifyDataSetChanged();
					} else {
						// An empty page shows scrollView only while maxId is still 0, that is
						// before any page has set the cursor. An empty later page leaves the rows
						// in place.
						if (currentForecastFragment.maxId == 0) {
							currentForecastFragment.scrollView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					selectedItems.clear();
					selectedItems.addAll(pendingData);
					if (selectedItems.size() > 0) {
						currentForecastFragment.pageIndex = ((ForecastInfo) CollectionsKt.last(selectedItems)).id;
						forecastItems.clear();
						pendingItems.addAll(selectedItems);
						forecastItems.addAll(pendingItems);
						currentForecastFragment.scrollView.setVisibility(View.GONE);
						currentForecastFragment.adapter.notifyDataSetChanged();
					} else {
						if (currentForecastFragment.pageIndex == 0) {
							currentForecastFragment.scrollView.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
			}
			case 21: {

                // The toast uses the application context, so it does not depend on the fragment
                // still being attached.
                String content = "删除成功";
				AppUtils.showToastSafe(content,DoubleBallApplication.instance);
				// After a deletion the notes are reloaded by calling loadNotes with true.
				LotteryDiaryFragment fragment = ((OnClickDelegate) target).editListener.fragment;
				fragment.loadNotes(true);
				break;
			}
			case 22: {
				FeedbackSubmitListener listener = (FeedbackSubmitListener) target;
				Activity wrapper = listener.fragment.getActivity();
				String title = "提示";
				String msg = "反馈成功";
				String ok = "确定";
				// The feedback dialog's OK listener receives this instance.
				OkClickListener okClickListener = new OkClickListener(this);
				CommonDialog.showDialog(wrapper, title, msg, ok, true, okClickListener);
				break;
			}
			case 23: {
				// 彩票直播
				JSONObject root = (JSONObject) reply;
				LotteryLiveFragment fragment = (LotteryLiveFragment) target;
				Object lock = fragment.lock;
				// The list is rebuilt from scratch on each reply.
				fragment.shareResults.clear();


				AppPrefs appPrefs = AppPrefs.settings;

				// 声音模式
				boolean openSound = appPrefs.preferences.getBoolean("live_open_sound", false);
				// isPlaySound becomes true if any lottery with a result has changed since the last
				// stored value, and one sound plays per reply however many changed.
				boolean isPlaySound = false;
				JSONObject object = root.optJSONObject("data");
				// The reply has a national section "quanguo" and a local section "difang". Each
				// non-empty section adds a header, its items, and then fragment.lock as a final
				// element.
				if (object != null && object.length() > 0) {
					JSONArray quanguo = object.optJSONArray("quanguo");
					if (quanguo != null && quanguo.length() > 0) {
						SectionHeader header = new SectionHeader("全国");
						fragment.shareResults.add(header);
						for (int i = 0; i < quanguo.length(); i++) {
							JSONObject jsonObject = quanguo.optJSONObject(i);
                            if (jsonObject == null) {
                                continue;
                            }
							String category = jsonObject.optString("category");
							String issue = jsonObject.optString("issue");
							String key = jsonObject.optString("key");
							long openTime = jsonObject.optLong("open_time");
							String result = jsonObject.optString("result", "");

							LotteryIssueItem lotteryIssueItem = new LotteryIssueItem(category, issue, key, result, openTime);

							// 读取本地缓存的最新数据判断是否更新
							String temp = appPrefs.getString("sound_lottery_live_" + key);
							// The stored value is issue and result joined with no separator, under
							// "sound_lottery_live_" plus the key. For example, stored "100ABC"
							// against issue "101" with result "ABC" gives "101ABC", which differs,
							// so the sound flag is set and the new value is stored.
							if (!TextUtils.isEmpty(result)) { // 有开奖结果
								if (TextUtils.isEmpty(temp)) {  // 本地缓存数据为空
									isPlaySound = true;
									appPrefs.putString("sound_lottery_live_" + key, issue + result);
								} else {
									boolean playSound = !temp.equals(issue + result);
									if (playSound) {
										isPlaySound = true;
										appPrefs.putString("sound_lottery_live_" + key, issue + result);
									}
								}
							}

							fragment.shareResults.add(lotteryIssueItem);
							// itemCount is the list size right after the selected lottery's item
							// is added. For example it is 2 when that lottery is the first
							// national item after the header.
							if (key.equals(fragment.lotteryKey)) { // 当前选中的彩种
								fragment.itemCount = fragment.shareResults.size();
							}
						}
						fragment.shareResults.add(lock);
					}

					JSONArray difang = object.optJSONArray("difang");
					if (difang != null && difang.length() > 0) {
						// openedCount is the size after the local header is added. For example a
						// national header, 5 items and lock make 7, so the local header makes it
						// 8.
						SectionHeader header = new SectionHeader("地方");
						fragment.shareResults.add(header);
						// 地方彩开奖记录开始位置
						fragment.openedCount = fragment.shareResults.size();
						for (int i = 0; i < difang.length(); i++) {
							JSONObject jsonObject = difang.optJSONObject(i);
							if (jsonObject == null) {
								continue;
							}
							String category = jsonObject.optString("category");
							String issue = jsonObject.optString("issue");
							String key = jsonObject.optString("key");
							long openTime = jsonObject.optLong("open_time");
							String result = jsonObject.optString("result", "");

							LotteryIssueItem lotteryIssueItem = new LotteryIssueItem(category, issue, key, result, openTime);
							// 读取本地缓存的最新数据判断是否更新
							String temp = appPrefs.getString("sound_lottery_live_" + key);
							if (!TextUtils.isEmpty(result)) { // 有开奖结果
								if (TextUtils.isEmpty(temp)) {  // 本地缓存数据为空
									isPlaySound = true;
									appPrefs.putString("sound_lottery_live_" + key, issue + result);
								} else {
									boolean playSound = !temp.equals(issue + result);
									if (playSound) {
										isPlaySound = true;
										appPrefs.putString("sound_lottery_live_" + key, issue + result);
									}
								}
							}
							fragment.shareResults.add(lotteryIssueItem);
							if (key.equals(fragment.lotteryKey)) { // 当前选中的彩种
								fragment.itemCount = fragment.shareResults.size();
							}
						}
						fragment.shareResults.add(lock);
					}

				}

				// 开启了声音模式
				if (openSound && isPlaySound) {
                    // The notification ringtone plays only when the user enabled sound and at
                    // least one result changed.
                    Activity owner = fragment.getActivity();
                    Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone ringtone = RingtoneManager.getRingtone(owner, defaultUri);
                    ringtone.play();
				}

				fragment.adapter.notifyDataSetChanged();

				// The loadingListView tag marks that an automatic scroll has happened, so only the
				// first reply that finds a target scrolls. A later itemCount uses the selected
				// lottery. Failing that, jumpDiFang scrolls to the local section.
				if (fragment.itemCount != 0) {
					if (fragment.loadingListView.getTag() == null) {
						fragment.loadingListView.getRecyclerViewWithTips().getRecyclerView().scrollToPosition(fragment.itemCount);
						fragment.loadingListView.setTag(true);
					}
				} else {
					if (fragment.jumpDiFang) {
						if (fragment.loadingListView.getTag() == null) {
							fragment.loadingListView.getRecyclerViewWithTips().getRecyclerView().scrollToPosition(fragment.openedCount);
							fragment.loadingListView.setTag(true);
						}
					}
				}

				// An empty list means the reply had no non-empty sections. The list is then hidden
				// and the empty status text is shown instead.
				if (fragment.shareResults.size() == 0) {
					fragment.loadingListView.setVisibility(View.GONE);
					fragment.emptyStatusLayout.setVisibility(View.VISIBLE);
					fragment.emptyStatusLayout.showErrorText("暂无开奖记录~");
				} else {
					fragment.emptyStatusLayout.setVisibility(View.GONE);
					fragment.loadingListView.setVisibility(View.VISIBLE);
					fragment.loadingListView.showRecyclerList();
				}

				break;
			}
			case 24: {
				// This conversion is the source of the UnsupportedEncodingException that onSuccess
				// declares.
				String json = new String(reply.toString().getBytes(), "UTF-8");
				LotteryQueryFragment fragment = (LotteryQueryFragment) target;
				// The reply is cached before it is parsed, so the cache gets it even when parsing
				// fails.
				CacheStore.saveString(fragment.activity, fragment.cacheKey, json);

				try {
					// If parsing throws, lotteryJsonData keeps its previous value and the refresh
					// after it is skipped.
					fragment.lotteryJsonData = JsonReplyParsers.parseNamedGroups(json, fragment.dataRange);
					fragment.refreshAdapters();
				} catch (JSONException jsonException) {
					jsonException.printStackTrace();
				}

				// refreshAdapters can run twice for one reply: once after parsing and again when
				// dataLoaded was false.
				boolean isDataLoaded = fragment.dataLoaded;
				fragment.dataLoaded = !isDataLoaded;

				if (!isDataLoaded) {
					fragment.refreshAdapters();
				}
				break;
			}
			case 25: {
                MainActivity mainActivity = (MainActivity) target;
                JSONObject jsonObject = ((JSONObject) reply).optJSONObject("data");
                final Dialog dialog;

                String imageUrl = jsonObject.optString("image");

                dialog = new Dialog(mainActivity, R.style.common_dialog);
                // A JSON null comes back from optString as the text "null", so an empty string and
                // "null" both choose the layout without an image.
                if (TextUtils.isEmpty(imageUrl) || "null".equals(imageUrl)) {
                    dialog.setContentView(R.layout.dialog_wang_cai_kou_ling_layout_1);
                } else {
                    dialog.setContentView(R.layout.dialog_wang_cai_kou_ling_layout);
                }

                ImageView imageView = (ImageView) dialog.findViewById(R.id.rv_banner);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tv_desc);
                TextView tvButton = (TextView) dialog.findViewById(R.id.tvButton);

                if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                    AndroidUtil.displayImageToImageView(imageUrl, imageView, null, mainActivity, null);
                }
                String title = jsonObject.optString("title");
                tvTitle.setText(title);
                String desc = jsonObject.optString("desc");
                tvDesc.setText(desc);
                String buttonText = jsonObject.optString("buttonText");
                tvButton.setText(buttonText);

                // The button receives the whole data object, the activity and the dialog. The
                // close icon gets a listener holding the dialog.
                tvButton.setOnClickListener(new OpenTargetClickListener(jsonObject, mainActivity, dialog));
                dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogCancelListener(dialog));
                dialog.show();
                AppUtils.copyToClipboard(mainActivity, "");
				break;
			}
			case 26: {
				// 大师预测
				MasterSelectionFragment fragment = (MasterSelectionFragment) target;

				// The master tag is enabled only when the fragment still has a context.
				if (fragment.getContext() != null) {
					ProvinceTagRegistry.getInstance();
					ProvinceTagRegistry.enableMasterTag();
				}

				fragment.setBtn.setEnabled(true);
				String content = "提交成功";
				AppUtils.showToastSafe(content, fragment.getActivity());
				// With the share box ticked, the activity stays open for the share dialog. That
				// dialog is shown only for a signed-in user with a non-empty id; otherwise nothing
				// further happens and the activity is not finished.
				if (fragment.shareCheckBox.isChecked()) {
					// 进入分享页面
					String name = TrendUtil.getDisplayName("shuangseqiu");
					name = name + "大师预测";

					// 拼接跳转url
					if (!TextUtils.isEmpty("shuangseqiu") && User.getCurrentUser() != null
							&& !TextUtils.isEmpty(User.getCurrentUser().id)) {
						UrlBuilder urlBuilder = UrlBuilder.instance;
						// For user id "42" the path is
						// "v8/share/prediction?lottery_key=shuangseqiu&master_id=42&max_id=0&is_hit=0&packageName="
						// followed by SysInfo.packageName, which UrlBuilder.build then expands.
						String apiUrl = String.format(Locale.CHINA,
								"v8/share/prediction?lottery_key=%s&master_id=%s&max_id=0&is_hit=0&packageName=" + SysInfo.packageName,
								"shuangseqiu", User.getCurrentUser().id);
						String finalUrl = UrlBuilder.build(apiUrl);
						ShareContent shareContent = new ShareContent("", name,
								"3000位真实专家实时预测，命中率超高。", finalUrl);
						// The byte given to DismissListener3 tells the submitting screens apart: 2
						// here, 3 for kind 27, 4 for kind 28 and 5 for the default.
						LotteryDialogs.showShareDialog(fragment.getActivity(), shareContent,
								"向你的朋友炫耀一下，让他们来见证你的神预测！！！", new DismissListener3(this, (byte)2));
					}
				} else {
					fragment.getActivity().finish();
				}
				break;
			}
			case 27: {
				Lottery3dSelectFragment fragment = (Lottery3dSelectFragment) target;

				if (fragment.getContext() != null) {
					ProvinceTagRegistry.getInstance();
					ProvinceTagRegistry.enableMasterTag();
				}

				fragment.setButton.setEnabled(true);
				String content = "提交成功";
				AppUtils.showToastSafe(content, fragment.getActivity());
				// Unlike kinds 26 and 28, this screen shares its own lotteryKey, and an empty key
				// also prevents the share dialog.
				if (fragment.shareCheckBox.isChecked()) {
					// 进入分享页面
					String name = TrendUtil.getDisplayName(fragment.lotteryKey);
					name = name + "大师预测";

					// 拼接跳转url
					if (!TextUtils.isEmpty(fragment.lotteryKey) && User.getCurrentUser() != null
							&& !TextUtils.isEmpty(User.getCurrentUser().id)) {
						UrlBuilder urlBuilder = UrlBuilder.instance;
						String apiUrl = String.format(Locale.CHINA,
								"v8/share/prediction?lottery_key=%s&master_id=%s&max_id=0&is_hit=0&packageName=" + SysInfo.packageName,
								fragment.lotteryKey, User.getCurrentUser().id);
						String finalUrl = UrlBuilder.build(apiUrl);
						ShareContent shareContent = new ShareContent("", name,
								"3000位真实专家实时预测，命中率超高。", finalUrl);
						TrendUtil.getDisplayName(fragment.lotteryKey);
						LotteryDialogs.showShareDialog(fragment.getActivity(), shareContent,
								"向你的朋友炫耀一下，让他们来见证你的神预测！！！", new DismissListener3(this, (byte)3));
					}
				} else {
					fragment.getActivity().finish();
				}
				break;
			}
			case 28: {
				// 大乐透大师选择
				DaletouSelectionFragment fragment = (DaletouSelectionFragment) target;

				if (fragment.getContext() != null) {
					ProvinceTagRegistry.getInstance();
					ProvinceTagRegistry.enableMasterTag();
				}

				fragment.setBtn.setEnabled(true);
				String content = "提交成功";
				AppUtils.showToastSafe(content, fragment.getActivity());
				// With the lottery fixed as "daletou", only the signed-in user is checked before
				// sharing.
				if (fragment.shareCheckBox.isChecked()) {
					// 进入分享页面
					String name = TrendUtil.getDisplayName("daletou");
					name = name + "大师预测";

					// 拼接跳转url
					if (User.getCurrentUser() != null
							&& !TextUtils.isEmpty(User.getCurrentUser().id)) {
						UrlBuilder urlBuilder = UrlBuilder.instance;
						String apiUrl = String.format(Locale.CHINA,
								"v8/share/prediction?lottery_key=%s&master_id=%s&max_id=0&is_hit=0&packageName=" + SysInfo.packageName,
								"daletou", User.getCurrentUser().id);
						String finalUrl = UrlBuilder.build(apiUrl);
						ShareContent shareContent = new ShareContent("", name,
								"3000位真实专家实时预测，命中率超高。", finalUrl);
						TrendUtil.getDisplayName("daletou");
						LotteryDialogs.showShareDialog(fragment.getActivity(), shareContent,
								"向你的朋友炫耀一下，让他们来见证你的神预测！！！", new DismissListener3(this, (byte)4));
					}
				} else {
					fragment.getActivity().finish();
				}
				break;
			}
			default: {
				// 七乐彩大师
				QilecaiMasterSelectionFragment fragment = (QilecaiMasterSelectionFragment) target;

				if (fragment.getContext() != null) {
					ProvinceTagRegistry.getInstance();
					ProvinceTagRegistry.enableMasterTag();
				}

				fragment.setBtn.setEnabled(true);
				String content = "提交成功";
				AppUtils.showToastSafe(content, fragment.getActivity());
				if (fragment.shareCheckBox.isChecked()) {
					// 进入分享页面
					String name = TrendUtil.getDisplayName("qilecai");
					name = name + "大师预测";


					// 拼接跳转url
					if (!TextUtils.isEmpty("qilecai") && User.getCurrentUser() != null
							&& !TextUtils.isEmpty(User.getCurrentUser().id)) {
						UrlBuilder urlBuilder = UrlBuilder.instance;
						String apiUrl = String.format(Locale.CHINA,
								"v8/share/prediction?lottery_key=%s&master_id=%s&max_id=0&is_hit=0&packageName=" + SysInfo.packageName,
								"qilecai", User.getCurrentUser().id);
						String finalUrl = UrlBuilder.build(apiUrl);
						ShareContent shareContent = new ShareContent("", name,
								"3000位真实专家实时预测，命中率超高。", finalUrl);
						LotteryDialogs.showShareDialog(fragment.getActivity(), shareContent,
								"向你的朋友炫耀一下，让他们来见证你的神预测！！！", new DismissListener3(this, (byte)5));
					}
				} else {
					fragment.getActivity().finish();
				}
				break;
			}

		}
	}

	/** The previous predictions of a master in a /v7/rank/previouspredict reply (its "data"). */
	public static ArrayList<ForecastInfo> parsePreviousPredicts(JSONObject root) {
		// A missing "data" array gives an empty list, which onSuccess kind 16 treats as an empty
		// page.
		ArrayList<ForecastInfo> pendingData = new ArrayList<ForecastInfo>();

		JSONArray jsonArray = root.optJSONArray("data");
        if (jsonArray != null) {
            ForecastInfo forecastInfo = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                forecastInfo = new ForecastInfo();
                // This id is what onSuccess kind 16 takes from the last item as the next maxId or
                // pageIndex cursor.
                forecastInfo.id = jsonObject.optInt("id");
                forecastInfo.issue = jsonObject.optString("issue");
                jsonObject.optInt("predict_id");
                forecastInfo.wRank = jsonObject.optInt("w_rank");
                forecastInfo.result = jsonObject.optInt("result");
                jsonObject.optInt("hit_size");
                forecastInfo.hit = jsonObject.optString("hit");
                forecastInfo.openResult = jsonObject.optString("open_result");
                forecastInfo.mRank = jsonObject.optInt("m_rank");
                forecastInfo.data = jsonObject.optString("data");
                jsonObject.optString("create_time");
                forecastInfo.predictName = jsonObject.optString("predict_name");
                jsonObject.optInt("user_id");
                forecastInfo.evenIn = jsonObject.optInt("even_in");
                jsonObject.optString("tr");
                jsonObject.optString("sale_exp");
                // Items keep the order of the JSON array, so the last element of the list is the
                // reply's last prediction.
                pendingData.add(forecastInfo);
            }
        }
		return pendingData;
	}
}
