/*
 * Shows a list of joint purchase records with pull-to-refresh and load-more, plus a header back
 * button and a right-side container. onCreate builds the page loader, which keeps this fragment as
 * its host, and an adapter around the items list. onCreateView inflates the binding, and
 * onViewCreated wires up the recycler and requests the first page. Results come back through
 * respond and handleError, keyed by data type: 16 for the record list and 48 for the message
 * indicator. The isRefresh and isLoadMore flags decide whether a page replaces or extends items,
 * and lastId follows the last item's id.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public final class JointBuyFragment extends SpecFragment implements JsBridgeCallback {

	/**
	 * When true, a non-empty type-16 page replaces the list contents and the recycler's refresh
	 * state is reset.
	 */
	public boolean isRefresh;
	/**
	 * Id of the last item after the latest type-16 response, or null when items is empty.
	 */
	public Integer lastId;

	public FragmentBuyLotteryBinding binding;
	public CoPurchaseManager pageLoader;
	public LotteryItemAdapter adapter;
	public XRecyclerView recyclerView;
	/**
	 * This exact instance is handed to the adapter, so edits made in respond show up after
	 * notifyDataSetChanged; reassigning it would detach it from the adapter.
	 */
	public ArrayList items;
	/**
	 * When true, respond ends the load-more spinner, and an empty page while items is non-empty
	 * marks the list as having no more.
	 */
	public boolean isLoadMore;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pageLoader = new CoPurchaseManager();
		pageLoader.host = this;

		new ArrayList<>();

		items = new ArrayList<>();
		// requireNonNull throws if the fragment is not yet attached to a context.
		adapter = new LotteryItemAdapter(Objects.requireNonNull(getContext()), items, false, false);
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = FragmentBuyLotteryBinding.inflate(inflater, container);
		return (LinearLayout) binding.rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// respond and handleError dereference binding, so they return early once it is null.
		binding = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ImageView) binding.pageHeaderBackButton).setVisibility(View.VISIBLE);
		((ImageView) binding.pageHeaderBackButton).setOnClickListener(
				new ToolbarClickListener(this, (byte) 0));

		((TextView) binding.pageHeaderTitle).setText("中奖合买墙");
		((RelativeLayout) binding.rightContainer).setOnClickListener(
				new ToolbarClickListener(this, (byte) 1));

		// Either step of the recycler lookup may give null, and then all recycler setup below is
		// skipped.
		XRecyclerViewWithTips recyclerViewWithTips =
				((XRecyclerListWithLoadingView) binding.listWithLoadingView).getRecyclerViewWithTips();
		recyclerView = recyclerViewWithTips != null ? recyclerViewWithTips.getRecyclerView() : null;
		if (recyclerView != null) {
			recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
			recyclerView.setPullRefreshEnabled(true);
			recyclerView.setLoadingMoreEnabled(true);
			recyclerView.setLoadingMoreProgressStyle(-1);
			recyclerView.setHomeStyle(true);
			recyclerView.setAdapter(adapter);
			// Pull-to-refresh and load-more events from the recycler go to this watcher.
			recyclerView.setLoadingListener(new LoadingDataWatcher(this, (byte) 14));
		}

		// On first creation lastId is still null.
		updateTips(lastId);

		if (pageLoader != null) {
			// The first page request is made only after the recycler and adapter are in place, so
			// a response can be shown at once.
			pageLoader.loadUserBuyRecords(true, null);
		}
	}

	@Override
	public final void handleError(int dataType, Object o, Object params) {
		if (binding == null) {
			return;
		}
		// Only list errors (type 16) are handled: the refresh spinner is stopped and the loading
		// view shows a state built from the current items, with a retry callback. Other types are
		// ignored.
		if (16 == dataType) {
			onError(dataType, o, params);
			if (recyclerView != null) {
				recyclerView.reset();
			}

			((XRecyclerListWithLoadingView) binding.listWithLoadingView).updateState(
					items,
					false,
					"",
					o,
					new SwitchingCallback(this, (byte) 2));
		}
	}

	/**
	 * Does nothing without a page loader; otherwise a null lastId becomes an empty string, which
	 * selects the first branch.
	 */
	public final void updateTips(Integer lastId) {
		if (pageLoader == null) {
			return;
		}

		String lastIdStr = lastId == null ? "" : String.valueOf(lastId);
		if (TextUtils.isEmpty(lastIdStr)) {
			ServiceLocator.getInstance().get(JointBuyModel.class).getClass();
			ServiceLocator.fail();

		} else {
			ServiceLocator.getInstance().get(JointBuyModel.class).getClass();
			ServiceLocator.fail();
		}
	}

	@Override
	public final void respond(int dataType, Object data) {
		if (binding == null) {
			return;
		}
		// The list is shown first, and the refresh and load-more indicators are ended before the
		// new data is applied.
		if (16 == dataType) {
			((XRecyclerListWithLoadingView) binding.listWithLoadingView).showRecyclerList();
			if (isRefresh && recyclerView != null) {
				recyclerView.reset();
			}
			if (isLoadMore && recyclerView != null) {
				recyclerView.loadMoreComplete();
			}
			if (data != null) {
				// The data must be an ArrayList, or the cast throws.
				ArrayList list = (ArrayList) data;
				// An empty page on an empty list shows the error text in the status layout; an
				// empty page on a non-empty list only sets no-more during load-more.
				if (CollectionUtils.isNullOrEmpty(list)) {
					if (items == null || items.size() == 0) {
						CommonViewStatusLayout statusLayout =
								((XRecyclerListWithLoadingView) binding.listWithLoadingView).getStatusLayout();
						if (statusLayout != null) {
							statusLayout.showErrorText("");
						}
					} else {
						if (isLoadMore && recyclerView != null) {
							recyclerView.setNoMore(true);
						}
					}
				} else {
					// A refresh replaces the contents, while any other page is appended.
					if (isRefresh) {

						if (items != null) {
							items.clear();
						}
						if (items != null) {
							items.addAll(list);
						}
					} else {
						if (items != null) {
							items.addAll(list);
						}
					}
				}
			}

			// This runs even when data is null. lastOrNull gives null for an empty list, so lastId
			// becomes null; items must hold BuyItemInfo, or the cast throws. Example: a last item
			// with id 57 makes lastId 57.
			BuyItemInfo buyItemInfo = items != null ? (BuyItemInfo) CollectionsKt.lastOrNull(items) : null;
			this.lastId = buyItemInfo != null ? Integer.valueOf(buyItemInfo.id.intValue()) : null;

			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

		} else if (48 == dataType) {
			if (data == null) {
				return;
			}

			// The message check (type 48) must deliver a JSONObject. optString gives "" for a
			// missing key, and the literal text "null" is also treated as no message, so the icon
			// is hidden in both cases.
			JSONObject success = (JSONObject) data;
			String info = success.optString("data");
			if (info == null || TextUtils.isEmpty(info) || "null".equals(info)) {
				((ImageView) binding.messageInfoIcon).setVisibility(View.GONE);
			} else {
				((ImageView) binding.messageInfoIcon).setVisibility(View.VISIBLE);
			}
		}
	}

	public final Context getHostContext() {
		// Throws if the fragment is detached, instead of returning null.
		return Objects.requireNonNull(getContext());
	}

}
