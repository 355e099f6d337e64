/*
 * Shows a paged ranking and loads it from the rank API, acting as its own request callback.
 * refresh either restarts from offset 0 or asks for the next page while hasMore holds, and
 * requestData builds the query and URL. onSuccess and onError advance offset and hasMore, end the
 * recycler view's refresh or load-more state, and update the tips and status views. entries is the
 * same list given to the base adapter, so pages appended to it are what the rows show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.rank.dom.RankEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RankListAdapter extends BaseItemAdapter implements RequestCallback {
    public FragmentActivity activity;
    public String lotteryCode;
    public String masterType;
    /**
     * Same object as the list passed to the base adapter; the constructor requires an ArrayList.
     */
    public ArrayList entries;
    public String orderBy;
    public NamedSortableItem state;
    public String type;
    /**
     * Cleared once a page returns fewer than pageSize entries; refresh then stops asking for more.
     */
    public boolean hasMore;
    public boolean refreshing;
    public boolean hasPredicted;
    /**
     * Number of entries received so far, sent as the start parameter.
     */
    public int offset;
    public byte pageSize;
    public boolean loadingFirstPage;
    public CommonViewStatusLayout statusLayout;
    public RequestCallback listener;
    public ViewStateCallback adapterHolder;
    public XRecyclerView recyclerView;
    public XRecyclerViewWithTips tipsView;

    @Override
    public final void bindItem(CategoryViewHolder helper, int position, Object itemObject) {
        RankEntry item = (RankEntry) itemObject;
        Context context = this.activity;
        // Reads the row's data from entries at position, so entries and the base list must stay
        // the same list.
        RankEntry entry = (RankEntry) this.entries.get(position);
        helper.rootView.setOnClickListener(new RankItemClickListener(this, position));
        helper.setText(R.id.index, String.valueOf(entry.rank));
        ((HeadPortraitView) helper.getView(R.id.icon)).loadPortrait(entry.user.icon);
        boolean showPaid = false;
        // The paid icon shows only for a priced entry that has not been purchased.
        if (entry.price > 0.0d && entry.purchased == 0) {
            showPaid = true;
        }
        helper.setVisibleOrGone(R.id.icon_paid, showPaid);
        helper.setText(R.id.username, TextUtils.isEmpty(entry.user.name) ? context.getString(R.string.no_name_master) : entry.user.name);
        helper.setText(R.id.views, ("" + String.valueOf(entry.views) + context.getString(R.string.see)));
        helper.setText(R.id.result, entry.recentResult);
        TextView latestRight = (TextView) helper.getView(R.id.latest_right);
        // A recentHit above 1 reads as a streak: 3 gives recent_string + "3" + expect in the
        // highlight colour. Exactly 1 uses a fixed text, and values of 0 or less use another fixed
        // text in grey.
        if (entry.recentHit > 1) {
            latestRight.setText(("" + context.getString(R.string.recent_string) + String.valueOf(entry.recentHit) + context.getString(R.string.expect)));
            latestRight.setTextColor(Color.parseColor(context.getString(R.string.color_e54b00)));
        } else if (entry.recentHit == 1) {
            latestRight.setText(R.string.pre_success);
            latestRight.setTextColor(Color.parseColor(context.getString(R.string.color_e54b00)));
        } else {
            latestRight.setText(R.string.pre_not_success);
            latestRight.setTextColor(Color.parseColor(context.getString(R.string.color_bcbcbc)));
        }

        // Starts with the equal drawable and replaces it when rankChange is non-zero.
        Drawable drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.rank_trend_equal);
        if (entry.rankChange > 0) {
            drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.rank_trend_up);
        } else if (entry.rankChange < 0) {
            drawable = context.getApplicationContext().getResources().getDrawable(R.drawable.rank_trend_down);
        }

        TextView textView = (TextView) helper.getView(R.id.rank_float);
        String rankText = null;
        if (entry.rankChange == 0) {
            rankText = context.getString(R.string.equal_categry);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.category));
            if (entry.rankChange > 0) {
                sb.append(context.getString(R.string.up) + entry.rankChange);
            } else {
                // A drop is shown as a positive count, so a rankChange of -2 appends down + "2".
                sb.append(context.getString(R.string.down) + (-entry.rankChange));
            }
            rankText = sb.toString();
        }
        textView.setText(rankText);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public final int getItemLayout(int i) {
        return R.layout.list_entry_specialist;
    }

    public final void requestData() {
        // The loading state shows only when neither refreshing nor loadingFirstPage is set and no
        // entries are on screen.
        if (!this.refreshing && !this.loadingFirstPage && this.entries.size() <= 0) {
            this.statusLayout.showLoading();
        }
        ApiManager api = MasterApi.instance;
        String code = this.lotteryCode;
        String sortKey = this.state.sortKey;
        String[] strArr = new String[8];
        strArr[0] = "start";
        strArr[1] = Integer.toString(this.offset);

        strArr[2] = "count";
        strArr[3] = Integer.toString(this.pageSize);

        strArr[4] = "master_type";
        strArr[5] = this.masterType;

        strArr[6] = "order_by";
        strArr[7] = this.orderBy;
        String masterType = this.masterType;
        String orderBy = this.orderBy;
        int offset = this.offset;
        byte pageSize = this.pageSize;
        boolean hasPredicted = this.hasPredicted;

        HashMap params;
        // An empty masterType leaves master_type out of the query; otherwise the eight-element
        // key/value array is used.
        if (TextUtils.isEmpty(masterType)) {
            params = AppUtils.mapOf("start", Integer.toString(offset), "count", Integer.toString(pageSize), "order_by", orderBy);
        } else {
            params = AppUtils.mapOf(strArr);
        }
        // has_predicted is sent, as "1", only when the flag is set.
        if (hasPredicted) {
            params.put("has_predicted", "1");
        }

        String path;
        // These three lottery codes use the v2 path and every other code uses the v3 path; the
        // state's sortKey is joined after it.
        if ("shuangseqiu".equals(code) || "daletou".equals(code) || "fucai3d".equals(code)) {
            path = "v2/rank/rank";
        } else {
            path = "v3/rank/rank";
        }
        String[] arrayOfString = {path, sortKey};
        String url = UrlBuilder.build(arrayOfString);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.authType = 0;
        apiRequest.params = params;
        apiRequest.url = url;
        // Results come back to onSuccess or onError on this adapter.
        apiRequest.callback = this;
        apiRequest.parser = new MultiTypeCallback2((byte) 5);
        api.makeRequest(apiRequest);
    }

    public final void refresh(boolean refreshing, boolean loadingFirstPage) {
        this.refreshing = refreshing;
        this.loadingFirstPage = loadingFirstPage;
        NamedSortableItem primaryState;
        String primaryMasterType;
        String primaryOrderby;
        boolean primaryHasPredicted;
        // Any call other than refresh(false, true) requests the next page, and only while hasMore
        // holds; otherwise nothing is requested.
        if (!loadingFirstPage || refreshing) {
            if (this.hasMore) {
                requestData();
            }
            return;
        }
        // restart from the first page with the current filters
        primaryState = this.state;
        primaryMasterType = this.masterType;
        primaryOrderby = this.orderBy;
        primaryHasPredicted = this.hasPredicted;
        this.state = primaryState;
        // Resetting offset and hasMore makes the request fetch the first page again.
        this.offset = 0;
        this.hasMore = true;
        this.masterType = primaryMasterType;
        this.orderBy = primaryOrderby;
        this.hasPredicted = primaryHasPredicted;
        requestData();
    }

    /**
     * An empty list hides the list view and shows the status layout; otherwise the reverse.
     */
    public final void updateStatusView(boolean loaded) {
        CommonViewStatusLayout mNofoundTv = this.statusLayout;
        int isEmpty = this.entries.size();
        View view = this.tipsView;
        // loaded separates an empty successful result, which shows plain error text, from a failed
        // request, which installs a retry callback.
        if (isEmpty <= 0) {
            view.setVisibility(View.GONE);
            mNofoundTv.setVisibility(View.VISIBLE);
            if (loaded) {
                mNofoundTv.showErrorText("");
            } else {
                mNofoundTv.setOnClickToRetry(new ViewStateCallback(this));
                if (AppUtils.isNetworkAvailable()) {
                    mNofoundTv.setLoadingVisible(true);
                } else {
                    mNofoundTv.showContent();
                }
            }
        } else {
            view.setVisibility(View.VISIBLE);
            mNofoundTv.setVisibility(View.GONE);
        }
    }

    public final void updateTipsView(boolean loaded) {
        XRecyclerViewWithTips mFailTips = this.tipsView;
        // Acts only while loadingFirstPage is set. It clears entries, so the page added afterwards
        // replaces the list. On failure the tip is SERVER_ERROR when a network is available and
        // WIFI_ERROR otherwise.
        if (this.loadingFirstPage) {
            this.entries.clear();
            this.recyclerView.refreshComplete();
            if (loaded) {
                mFailTips.showTip(LoadState.NONE, "");
            } else {
                if (AppUtils.isNetworkAvailable()) {
                    mFailTips.showTip(LoadState.SERVER_ERROR, "");
                } else {
                    mFailTips.showTip(LoadState.WIFI_ERROR, "");
                }
            }
        }
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        XRecyclerView recyclerView = this.recyclerView;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        updateTipsView(false);
        updateStatusView(false);
        if (ViewUtils2.debugLogEnabled) {
            LogUtil.debug("=============== Rank list request error==================");
        }
        // Without a listener false is returned; otherwise the listener's answer is returned.
        if (this.listener != null) {
            return this.listener.onError(id, result, extras);
        }
        return false;
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        ArrayList entryList = this.entries;
        XRecyclerView recyclerView = this.recyclerView;
        updateTipsView(true);
        ArrayList rankEntries = (ArrayList) result;
        // With a pageSize of 20, for example, a page of 12 clears hasMore and adds 12 to offset.
        if (rankEntries.size() < this.pageSize) {
            this.hasMore = false;
        }
        this.offset += rankEntries.size();
        // A first-page load that is not a refresh ends both loading animations and empties entries
        // before adding the page.
        if (this.loadingFirstPage && !this.refreshing) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            if (!(this.entries == null || this.entries.size() <= 0)) {
                this.entries.clear();
            }
            notifyDataSetChanged();
            if (entryList != null) {
                entryList.addAll(rankEntries);
            }
        } else {
            // Otherwise the footer either allows another load or is marked as having no more data.
            if (this.hasMore) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.setNoMore(true);
            }
            if (entryList != null) {
                entryList.addAll(rankEntries);
            }
        }
        updateStatusView(true);
        StringBuilder sb = new StringBuilder();
        sb.append("=============== Rank list request success");
        sb.append("========size of data is ==========");
        sb.append(rankEntries.size());
        sb.append("=============");
        String str = sb.toString();
        if (ViewUtils2.debugLogEnabled) {
            LogUtil.debug(str);
        }
        // Both adapterHolder's owner and this adapter are notified once the list has changed.
        adapterHolder.owner.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    public RankListAdapter(Context context, List list, byte b) {
        super(context, list, b);
        this.entries = (ArrayList) list;
        // onSuccess dereferences adapterHolder, so it is set here.
        this.adapterHolder = new ViewStateCallback(this);
    }
}
