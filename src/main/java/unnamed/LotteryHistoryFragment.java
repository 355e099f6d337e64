/*
 * Shows a paged list of the user's co-purchase lottery records, with pull-to-refresh and
 * load-more. onCreate creates the CoPurchaseManager with this fragment as its host, plus the
 * dataList and the adapter that wraps that same list. onCreateView builds binding. onViewCreated
 * sets up the activity title bar, the customer-service action and the XRecyclerView, then asks the
 * presenter for records from lastId. Results arrive in respond, which parses the JSON page,
 * replaces or appends rows according to the isRefreshing and isLoadingMore flags, and stores the
 * last row's id as the next cursor. Failures arrive in handleError.
 */
package unnamed;

import android.util.Log;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryHistoryFragment extends SpecFragment implements JsBridgeCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView. Both callbacks treat null as "no view to
     * update".
     */
    public ConsumerAction binding;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    public XRecyclerView recyclerView;

    /**
     * This is the same list instance the adapter was built with, so rows are changed in place and
     * then notifyDataSetChanged redraws them.
     */
    public ArrayList dataList;
    public LotteryItemAdapter adapter;
    /**
     * Paging cursor holding the id of the last row shown. It is null until a non-empty result has
     * been merged.
     */
    public Long lastId;
    public CoPurchaseManager presenter;

    @Override
    public final void handleError(int code, Object data, Object extra) {
        // Error handling in the base fragment runs first. The loading view then gets the current
        // rows and a SwitchingCallback for this fragment so it can show the error state.
        this.onError(code, data, extra);
        ConsumerAction binding = this.binding;
        // binding is null once G has run, so a callback arriving after that returns early.
        if (binding == null) {
            return;
        }
        ((XRecyclerListWithLoadingView) binding.target).updateState(this.dataList, false, "", data, new SwitchingCallback(this, (byte) 0));
    }

    /**
     * Receives one page of records as a JSONObject. It finishes any running refresh or load-more
     * animation, merges the page into dataList, updates lastId and redraws the adapter.
     */
    @Override
    public final void respond(int code, Object data) throws JSONException {
        ConsumerAction binding = this.binding;
        if (binding == null) {
            return;
        }
        ((XRecyclerListWithLoadingView) binding.target).showRecyclerList();

        // Both flags are checked on their own, so each one ends only its own animation.
        if (this.isRefreshing) {
            if (this.recyclerView != null) {
                this.recyclerView.refreshComplete();
            }
        }

        if (this.isLoadingMore) {
            if (this.recyclerView != null) {
                this.recyclerView.loadMoreComplete();
            }
        }


        if (data != null) {
            ArrayList dataList;
            // Without a presenter, the page is treated as empty.
            if (this.presenter == null) {
                dataList = null;
            } else {
                dataList = CoPurchaseManager.parseLotteryItems((JSONObject) data);
            }

            if (CollectionUtils.isNullOrEmpty(dataList)) {

                // An empty page after earlier data means the end was reached, and setNoMore is
                // shown only during load-more. An empty first page or refresh clears the rows and
                // swaps the list for the empty text instead.
                if (this.isRefreshing && this.dataList != null) {
                    this.dataList.clear();
                }
                if (this.dataList != null && this.dataList.size() != 0) {
                    if (this.isLoadingMore) {
                        if (this.recyclerView != null) {
                            this.recyclerView.setNoMore(true);
                        }
                    }
                } else {
                    binding = this.binding;
                    // getClass() acts as a null check here and throws NullPointerException if
                    // binding has been cleared.
                    binding.getClass();
                    XRecyclerListWithLoadingView loadingView = (XRecyclerListWithLoadingView) binding.target;
                    loadingView.recyclerViewWithTips.setVisibility(View.GONE);
                    loadingView.scrollView.setVisibility(View.VISIBLE);
                    binding = this.binding;
                    binding.getClass();
                    CommonViewStatusLayout statusLayout = ((XRecyclerListWithLoadingView) binding.target).getStatusLayout();
                    if (statusLayout != null) {
                        statusLayout.showErrorText("");
                    }
                }
            } else if (dataList != null && dataList.size() > 0) {

                // A refresh replaces every row with the new page. Otherwise the page is appended,
                // so 20 existing rows plus a 20-row page give 40.
                if (this.isRefreshing) {

                    if (this.dataList != null) {
                        this.dataList.clear();
                    }

                    ArrayList items = this.dataList;
                    if (items != null) {
                        items.addAll(dataList);
                    }
                } else if (this.dataList != null) {
                    this.dataList.addAll(dataList);
                }
            }

        }

        // The cursor is read after the merge. When a refresh empties the list, lastId keeps its
        // old value.
        if (this.dataList != null && this.dataList.size() > 0) {
            Long id = null;
            ArrayList items = this.dataList;
            if (items != null) {
                BuyItemInfo lastItem = (BuyItemInfo) CollectionsKt.last(items);
                if (lastItem != null) {
                    id = lastItem.id;
                }
            }

            this.lastId = id;
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // getClass() throws when there is no context, so this override never returns null.
        context.getClass();
        return context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its host before any request is made.
        this.presenter = new CoPurchaseManager();
        CoPurchaseManager presenter = this.presenter;
        presenter.host = this;
        this.dataList = new ArrayList<>();
        this.adapter = new LotteryItemAdapter(Objects.requireNonNull(getContext()), this.dataList, true, true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_history_lottery, container, false);

        int id = R.id.recyclerViewWithLoading;
        // Searches the whole inflated layout for the loading view. If it is missing, the resource
        // name is logged and a null view is returned, so binding is not created.
        XRecyclerListWithLoadingView rootView = (XRecyclerListWithLoadingView) ViewUtils2.findViewByIdRecursive(view, id);
        if (rootView == null) {
            Log.e("LotteryHistoryFragment", "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            view = null;
        } else {
            this.binding = new ConsumerAction((LinearLayout) view, rootView, (byte) 5);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes callbacks that arrive after the view is destroyed return early
        // instead of touching old views.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        // The host activity must be an ActivityBase, or each cast below throws ClassCastException.
        FragmentActivity activity = getActivity();
        activity.getClass();
        ((ActivityBase) activity).showTitleBar();

        activity = getActivity();
        activity.getClass();
        ((ActivityBase) activity).setTitleText("我参与的合买");

        activity = getActivity();
        activity.getClass();
        ((ActivityBase) activity).showRightLayout();

        activity = getActivity();
        activity.getClass();
        ((ActivityBase) activity).showRightText("联系客服");

        TextHolder holder = new TextHolder();
        // The service id comes from the "wechat" setting. A fixed default is used when the setting
        // is null or empty.
        holder.value = AppPrefs.settingsPrefs.getString("wechat");
        if (TextUtils.isEmpty(holder.value)) {
            holder.value = "example_service";
        }

        activity = getActivity();
        activity.getClass();
        ((ActivityBase) activity).resultHandler = new WeChatServiceAction(this, holder, (byte) 0);

        ConsumerAction binding = this.binding;
        binding.getClass();
        XRecyclerViewWithTips tips = ((XRecyclerListWithLoadingView) binding.target).getRecyclerViewWithTips();
        // recyclerView stays null when the tips view is missing, which is why every setup step
        // below checks it.
        this.recyclerView = tips == null ? null : tips.getRecyclerView();

        if (this.recyclerView != null) {
            this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        XRecyclerView recycler;

        if (this.recyclerView != null) {
            recycler = this.recyclerView;
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setPullRefreshEnabled(true);
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setLoadingMoreEnabled(true);
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setLoadingMoreProgressStyle(-1);
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setHomeStyle(true);
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setAdapter(this.adapter);
        }

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.buy_lottery_history_header_item, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.recyclerView != null) {
            recycler = this.recyclerView;
            recycler.setLayoutParams(params);
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            recycler.addHeaderView(headView);
        }

        recycler = this.recyclerView;
        if (recycler != null) {
            // Pull-refresh and load-more gestures are handed to a TypedDelegate bound to this
            // fragment.
            recycler.setLoadingListener(new TypedDelegate(this, (byte) 11));
        }

        // On a fresh fragment lastId is null here. If only the view is recreated, the stored
        // cursor is reused for this request.
        Long lastId = this.lastId;
        CoPurchaseManager presenter = this.presenter;
        if (presenter != null) {
            presenter.loadUserBuyRecords(false, lastId);
        }
    }
}
