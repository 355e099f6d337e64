/*
 * Shows a paged list for one lottery key, under a header with the latest draw; type 0 or any other
 * value chooses between two title suffixes. onCreate reads the arguments and creates a
 * TuzimiListLoader, which reports back through respond and handleError. onCreateView sends the
 * draw detail request (id 256), resets and requests the first page, and binds the three required
 * views. onViewCreated sets up the recycler for refresh and load-more and subscribes a
 * ReloadCallback to a String event stream, which onPause disposes and onResume renews. respond
 * routes page results by isRefreshing and isLoadingMore to replace, append or load first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;

import mango.common.a.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TuzimiListFragment extends SpecFragment implements JsBridgeCallback {
    public String lotteryKey;
    /**
     * Next page number: reset to 1 before the first request, and 2 once a refresh or the first
     * page arrives.
     */
    public int page = 1;
    /**
     * Holds the bound views; null before onCreateView and after onDestroyView. respond then
     * returns at once, and handleError only clears its loading flags.
     */
    public ResourceHelper binding;
    public InformationListAdapter adapter;
    public TuzimiListLoader presenter;
    public XRecyclerView recyclerView;
    public CallbackObserver subscription;
    public int type;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    public String lotteryName;
    /**
     * Passed to the adapter in onCreate; respond clears and fills it and then notifies the
     * adapter.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new TuzimiListLoader();
        this.presenter.fragment = this;
        // Missing arguments give type 0 and no key. Without a key the activity finishes and no
        // adapter is created.
        this.type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        this.lotteryKey = getArguments() != null ? getArguments().getString("lotteryKey") : null;
        if (TextUtils.isEmpty(this.lotteryKey)) {
            getActivity().finish();
            return;
        }
        this.lotteryName = TrendUtil.getDisplayName(this.lotteryKey);
        FragmentActivity activity = getActivity();
        String displayName = TrendUtil.getDisplayName(this.lotteryKey);
        // Throws NullPointerException if no display name is found for the key.
        displayName.getClass();
        this.adapter = new InformationListAdapter(activity, this.items, displayName);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The answer to request 256 is handled in respond to fill the header.
        if (this.presenter != null && this.lotteryKey != null && this.lotteryKey.length() != 0) {
            MasterApi.instance.getLotteryDetail(256, this.presenter, this.lotteryKey);
        }
        if (this.presenter != null) {
            this.items.clear();
            this.page = 1;
            this.presenter.requestTuzimiList(this.type, 1, this.lotteryKey);
        }
        ((HostActivity) getActivity()).showTitleBar();
        ((HostActivity) getActivity()).setTitle(this.lotteryName + "-" + (this.type == 0 ? "图谜" : "字谜"));
        View view = inflater.inflate(R.layout.infromation_frash_this_layout, null, false);
        // missingId always names the view being looked up, so the failure names the first one not
        // found. All three must exist before the binding is built.
        int missingId = R.id.lotteryView;
        LotteryResultView2 lotteryView = (LotteryResultView2) ViewUtils2.findViewByIdRecursive(view, R.id.lotteryView);
        if (lotteryView != null) {
            missingId = R.id.title;
            TextView titleView = (TextView) ViewUtils2.findViewByIdRecursive(view, R.id.title);
            if (titleView != null) {
                missingId = R.id.xRecyclerViewWithLoading;
                XRecyclerListWithLoadingView loadingView = (XRecyclerListWithLoadingView) ViewUtils2.findViewByIdRecursive(view, R.id.xRecyclerViewWithLoading);
                if (loadingView != null) {
                    this.binding = new ResourceHelper((LinearLayout) view, lotteryView, titleView, loadingView, (byte) 10);
                    return view;
                }
            }
        }
        // Reached only when a view is missing; the method then returns null.
        ErrorHelper.fail("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        return null;
    }

    @Override
    public final void onPause() {
        // Disposes the event subscription; onResume subscribes again.
        super.onPause();
        if (this.subscription != null && !this.subscription.isDisposed() && this.subscription != null) {
            this.subscription.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-subscribes only if onPause disposed the earlier subscription; a null subscription is
        // left as it is.
        if (this.subscription != null && this.subscription.isDisposed()) {
            CallbackObserver observer = new CallbackObserver(new ReloadCallback(this), CommonUtils.FACTORY);
            TypedDelegate.getInstance().buildDeserializer(String.class).subscribe(observer);
            this.subscription = observer;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // Without a key the activity is finished. The event subscription after this if/else is
        // made in both cases.
        if (TextUtils.isEmpty(this.lotteryKey)) {
            getActivity().finish();
        } else {
            // Needs the binding that onCreateView set; its extra holder is the loading view that
            // wraps the recycler.
            this.recyclerView = ((XRecyclerListWithLoadingView) this.binding.extra).getRecyclerViewWithTips().getRecyclerView();
            if (this.recyclerView != null) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            }
            if (this.recyclerView != null) {
                this.recyclerView.setLoadingMoreEnabled(true);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setLoadingMoreProgressStyle(-1);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setRefreshProgressStyle(-1);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setLoadingListener(new ConsumerAction(this, (byte) 14));
            }
            if (this.recyclerView != null) {
                this.recyclerView.setAdapter(this.adapter);
            }
        }
        SubscribeTask stream = TypedDelegate.getInstance().buildDeserializer(String.class);
        ReloadCallback reloadCallback = new ReloadCallback(this);
        CallbackObserver observer = new CallbackObserver(reloadCallback, CommonUtils.FACTORY);
        stream.subscribe(observer);
        this.subscription = observer;
    }

    @Override
    public final void handleError(int code, Object code1, Object message) {
        // Ends whichever of refresh or load-more is in progress, refresh being checked first. It
        // then updates the loading view with the current items, even if neither flag was set.
        if (this.isRefreshing) {
            if (this.recyclerView != null) {
                this.recyclerView.refreshComplete();
            }
            this.isRefreshing = false;
        } else if (this.isLoadingMore) {
            if (this.recyclerView != null) {
                this.recyclerView.loadMoreComplete();
            }
            this.isLoadingMore = false;
        }
        if (this.binding == null) {
            return;
        }
        ((XRecyclerListWithLoadingView) this.binding.extra).updateState(this.items, false, null, code1, new ReloadCallback(this));
    }

    @Override
    public final void respond(int requestId, Object response) throws JSONException {
        // A response that arrives after onDestroyView is dropped.
        if (this.binding == null) {
            return;
        }
        ArrayList list = null;
        Object parsed = null;
        if (256 == requestId) {
            // The config for this key comes from LotteryCache. Without one the result is null, and
            // the header shows an empty issue.
            LotteryConfig config = (LotteryConfig) LotteryCache.configs.get(this.lotteryKey);
            LotteryResult result =
                    config != null ? config.parseSalesResult(((JSONObject) response).optJSONObject("data")) : null;
            ((TextView) this.binding.source).setText(
                    String.format("上期%s开奖：%s期", this.lotteryName,
                    result != null ? result.issue : ""));
            this.binding.getClass();
            ((LotteryResultView2) this.binding.host).setLotteryResult(result);
            return;
        }
        if (512 == requestId) {
            if (this.presenter != null) {
                ((JSONObject) response).getClass();
                // With no presenter the list stays null and the response is ignored.
                list = TuzimiListLoader.parseTuzimiList((JSONObject) response);
            }
            if (list != null) {
                // A refresh replaces all items and sets page to 2, so the next load-more asks for
                // page 2.
                if (this.isRefreshing) {
                    this.items.clear();
                    this.isRefreshing = false;
                    if (this.presenter != null) {
                        ((JSONObject) response).getClass();
                        list = TuzimiListLoader.parseTuzimiList((JSONObject) response);
                        parsed = list;
                    }
                    parsed.getClass();
                    this.items.addAll(list);
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                    if (this.recyclerView != null) {
                        this.recyclerView.refreshComplete();
                    }
                    this.binding.getClass();
                    ((XRecyclerListWithLoadingView) this.binding.extra).updateState(this.items, true, null, null, null);
                    this.page = 2;
                    return;
                }
                // Load-more appends the page. Fewer than 20 results stop further loading;
                // otherwise loading completes and page advances.
                if (this.isLoadingMore) {
                    if (this.presenter != null) {
                        ((JSONObject) response).getClass();
                        list = TuzimiListLoader.parseTuzimiList((JSONObject) response);
                    }
                    list.getClass();
                    this.items.addAll(list);
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                    if (this.presenter != null) {
                        ((JSONObject) response).getClass();
                        list = TuzimiListLoader.parseTuzimiList((JSONObject) response);
                        parsed = list;
                    }
                    parsed.getClass();
                    // Example: a page of 15 sets no-more; a full page of 20 calls
                    // loadMoreComplete.
                    if (list.size() < 20) {
                        if (this.recyclerView != null) {
                            this.recyclerView.setNoMore(true);
                        }
                    } else if (this.recyclerView != null) {
                        this.recyclerView.loadMoreComplete();
                    }
                    this.page++;
                    this.isLoadingMore = false;
                    return;
                }
                // First load: appends, then sets the adapter's selected flag and the event's
                // finished flag together by whether fewer than 20 results came back.
                if (this.presenter != null) {
                    ((JSONObject) response).getClass();
                    list = TuzimiListLoader.parseTuzimiList((JSONObject) response);
                    parsed = list;
                }
                parsed.getClass();
                this.items.addAll(list);
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                // AccountService is used here as an event carrying the items, the lottery name and
                // the finished flag, dispatched through TypedDelegate.
                AccountService event = new AccountService();
                event.items = this.items;
                event.lotteryName = this.lotteryName;
                if (list.size() < 20) {
                    if (this.recyclerView != null) {
                        this.recyclerView.setNoMore(true);
                    }
                    if (this.adapter != null) {
                        this.adapter.selected = true;
                    }
                    event.finished = true;
                    TypedDelegate.getInstance().dispatch(event);
                } else {
                    if (this.adapter != null) {
                        this.adapter.selected = false;
                    }
                    event.finished = false;
                    TypedDelegate.getInstance().dispatch(event);
                }
                // An empty list goes to updateState; otherwise the recycler list is shown.
                if (this.items.size() == 0) {
                    this.binding.getClass();
                    ((XRecyclerListWithLoadingView) this.binding.extra).updateState(this.items, true, null, null, null);
                } else {
                    this.binding.getClass();
                    ((XRecyclerListWithLoadingView) this.binding.extra).showRecyclerList();
                }
                // After the first page, page goes from 1 to 2.
                this.page++;
            }
        }
    }

    @Override
    public final Context getContext() {
        // getActivity is null when the fragment is detached, and this line then throws
        // NullPointerException.
        FragmentActivity activity = getActivity();
        activity.getClass();
        return activity;
    }
}
