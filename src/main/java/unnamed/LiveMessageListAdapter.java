/*
 * Shows a user's live messages in a paged RecyclerView, loaded from the social user-list endpoint.
 * refreshMessagesAtPage sends a request keyed by lastId with this adapter as callback. onSuccess,
 * or onError through the cache, passes the JSON to setupInitialData, which appends messages,
 * advances lastId and tells the list whether more pages exist. A lastId of "0" marks the first
 * page throughout, and resetAndRefresh returns to it. A pinned message is kept at the top of
 * items, and binding reads praise and comment counts through PraiseCountCache.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.util.PraiseUtil;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.EditView;
import com.pelmebex.core.view.LiveMessageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveMessageListAdapter extends RecyclerView.Adapter implements RequestCallback {
    public final Activity activity;
    /**
     * Rows in display order. Only LiveMsg entries are bound; onBindViewHolder skips any other
     * object, which also gets the default view type.
     */
    public final ArrayList items = new ArrayList();
    public LiveMsg pinnedMsg;
    public XRecyclerViewWithTips tipsRecyclerView;
    public XRecyclerView recyclerView;
    public CommonDialog commonDialog;
    public CommonViewStatusLayout statusLayout;
    public EditView editView;
    public final String userId;
    /**
     * Id of the last entry of the most recent page, sent as max_id. "0" means nothing has been
     * loaded yet.
     */
    public String lastId;
    public int page;
    /**
     * On a first-page response this flag decides whether a tip is cleared (on success) or shown
     * (on offline cache fallback). Each response resets it to false.
     */
    public boolean wifiErrorPending;

    public LiveMessageListAdapter(FragmentActivity activity, String userId) {
        this.activity = activity;
        lastId = "0";
        this.userId = userId;
        page = 1;
        wifiErrorPending = false;
    }

    /**
     * Requests the next 10 messages for userId after lastId. "0" is not empty, so the first page
     * also sends max_id=0. The response comes back through onSuccess or onError, because the
     * callback is this adapter.
     */
    public final void refreshMessagesAtPage() {
        String maxId = lastId;
        String url = UrlBuilder.build(new String[]{"v6/social/userlist?version_key=1"});
        HashMap map = new HashMap<>();
        map.put("user_id", userId);
        if (!TextUtils.isEmpty(maxId)) {
            map.put("max_id", maxId);
        }
        map.put("count", String.valueOf(10));
        ApiRequest request = new ApiRequest();
        request.authType = 2;
        request.url = url;
        request.params = map;
        request.callback = this;
        MasterApi.instance.makeRequest(request);
    }

    /**
     * Appends one page parsed from the response's data array. On the first page the pinned message
     * goes first, unless its subType is 1. If data is missing, nothing changes and the load-more
     * state is left as it was. An empty page ends paging through setNoMore. A first page with a
     * pinned message and an empty array still counts one message, so it completes loading instead.
     */
    public final void setupInitialData(JSONObject response, boolean fromCache) throws JSONException {
        int index;
        boolean isFirstPage = lastId.equals("0");
        JSONArray dataArray = response.optJSONArray("data");
        if (dataArray == null) return;
        
        ArrayList<LiveMsg> newMessages = new ArrayList<>();
        if (isFirstPage && pinnedMsg != null && pinnedMsg.subType != 1) {
            newMessages.add(pinnedMsg);
        }
        
        for (index = 0; index < dataArray.length(); index++) {
            JSONObject jsonObject = dataArray.getJSONObject(index);
            JSONObject predictData = jsonObject.optJSONObject("predict_data");
            // Entries whose predict_data type is the string "0" are left out. Entries without
            // predict_data are kept.
            if (predictData == null || !predictData.optString("type").equals("0")) {
                LiveMsg msg = LiveMsg.fromJson(jsonObject);
                newMessages.add(msg);
                
                // lastId moves to the final array entry. If that entry is dropped, its id is still
                // read below, so the next request moves past it.
                if (index == dataArray.length() - 1) {
                    lastId = msg.id;
                }
                if (index == dataArray.length() - 1) {
                    lastId = msg.id;
                }
            } else if (index == dataArray.length() - 1) {
                lastId = LiveMsg.fromJson(jsonObject).id;
            }
        }
        
        items.addAll(newMessages);
        notifyDataSetChanged();
        
        if (newMessages.size() == 0) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * Refreshes the first row's counts from PraiseCountCache. The praise count comes from
     * maxCounts. When absent, it is seeded as 1 or 0 from PraiseUtil.isPraised and stored with
     * putCount, so later calls read it from the cache. The comment count defaults to 0 when not
     * cached.
     */
    public final void syncPraiseState() {
        if (items.size() == 0) return;
        int headerCount = recyclerView.getmHeaderViews().size();
        if (items.size() + headerCount <= 0 || items.size() <= 0) return;
        
        if (!(items.get(0) instanceof LiveMsg)) return;

        LiveMsg msg = (LiveMsg) items.get(0);
        PraiseCountCache cache = PraiseCountCache.instance;
        String msgId = msg.id;
        
        int praiseCount;
        if (cache.maxCounts.get(msgId) != null) {
            praiseCount = (Integer) cache.maxCounts.get(msgId);
        } else {
            if (PraiseUtil.isPraised(msgId)) {
                praiseCount = 1;
                cache.putCount(1, msgId);
            } else {
                praiseCount = 0;
                cache.putCount(0, msgId);
            }
        }
        msg.thumbUpCount = praiseCount;
        
        int commentCount;
        if (cache.commentCounts.get(msg.id) != null) {
            commentCount = (Integer) cache.commentCounts.get(msg.id);
        } else {
            commentCount = 0;
        }
        msg.commentCount = commentCount;
        
        try {
            // The change is notified at the position equal to the header-view count, which offsets
            // item 0 by the headers. Any exception is printed and ignored.
            notifyItemChanged(recyclerView.getmHeaderViews().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the first page. It resets lastId and page, resets the list, empties items and
     * then requests again.
     */
    public final void resetAndRefresh() {
        lastId = "0";
        page = 1;
        recyclerView.reset();
        items.size();
        items.clear();
        notifyDataSetChanged();
        refreshMessagesAtPage();
    }

    /**
     * Replaces the pinned message; null is ignored. The old message is removed from items. The new
     * one is inserted at index 0 only when items is non-empty; otherwise setupInitialData adds it
     * on the next first page.
     */
    public final void setPinnedMsg(LiveMsg pinnedMsg) {
        if (pinnedMsg != null) {
            LiveMsg oldMsg = this.pinnedMsg;
            items.remove(oldMsg);
            this.pinnedMsg = pinnedMsg;
            if (items.size() > 0) {
                items.add(0, this.pinnedMsg);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing until both views are set. With no items, the list is hidden and the status
     * layout shows a fixed text after a successful load. After a failure it calls showContent when
     * offline and shows the loading indicator when online. With items present, the list is shown
     * and the status layout is hidden.
     */
    public final void updateEmptyState(boolean isSuccess) {
        if (tipsRecyclerView == null) return;
        if (statusLayout == null) return;
        
        if (items.size() <= 0) {
            tipsRecyclerView.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);
            
            if (isSuccess) {
                statusLayout.showErrorText("\u8fd8\u6ca1\u6709\u52a8\u6001\u54e6");
            } else {
                boolean networkAvailable = AppUtils.isNetworkAvailable();
                CommonViewStatusLayout layout = statusLayout;
                if (!networkAvailable) {
                    layout.showContent();
                } else {
                    layout.setLoadingVisible(true);
                }
            }
        } else {
            tipsRecyclerView.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * LiveMsg rows get type 3. onCreateViewHolder ignores viewType and always inflates the message
     * layout.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof LiveMsg) return 3;
        return super.getItemViewType(position);
    }

    /**
     * Binds one message row. New listeners are created on every bind, each holding this adapter or
     * view together with the message.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (!(item instanceof LiveMsg)) return;
        
        LiveMsg msg = (LiveMsg) item;
        LiveMessageViewHolder viewHolder = (LiveMessageViewHolder) holder;
        
        // The first row hides its divider.
        viewHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        
        AppUtils.setTextView(viewHolder.content, TimeFormatUtils.formatRelativeTime(msg.publishTime));
        viewHolder.liveMessage.bindMessage(msg);
        viewHolder.liveMessage.mediaHelper = this;
        
        LiveMessageClickListener reportListener = new LiveMessageClickListener(this, msg);
        viewHolder.liveMessage.setOnReportClickListener(reportListener);
        
        LiveMsgClickListener headerListener = new LiveMsgClickListener(this, msg);
        viewHolder.liveMessage.setOnHeaderClickListener(headerListener);
        
        viewHolder.itemRoot.setOnClickListener(new LiveMessageNoOpClickListener(viewHolder.liveMessage, msg));
        
        // resolveCount combines the message's own count with the cache. Counts from 20000 up show
        // count/10000 with a suffix: 25000 gives 2 plus the suffix. For 15000, 15000/10000 = 1,
        // which is not above 1, so the full 15000 is shown. A count of 0 shows a fixed label.
        PraiseCountCache cache = PraiseCountCache.instance;
        String msgId = msg.id;
        int resolvedCount = cache.resolveCount(msg.thumbUpCount, msgId);
        String countText;
        if (resolvedCount == 0) {
            countText = "\u8d5e";
        } else if (resolvedCount / 10000 > 1) {
            countText = String.valueOf(resolvedCount / 10000) + "\u4e07";
        } else {
            countText = String.valueOf(resolvedCount);
        }
        viewHolder.nickname.setText(countText);
        
        // The praise state sets the icon's selected state and the text color. In this holder,
        // nickname holds the praise-count text.
        boolean isPraised = PraiseUtil.isPraised(msg.id);
        viewHolder.avatar.setSelected(isPraised);
        
        TextView praiseText = viewHolder.nickname;
        Resources res = activity.getResources();
        int colorRes = isPraised ? R.color.color_d91d36 : R.color.color_999999;
        praiseText.setTextColor(res.getColor(colorRes));
        
        viewHolder.rewardLayout.setOnClickListener(new PraiseClickListener(this, msg, viewHolder));
        
        // The link row is hidden when linkUrl is empty, and timeText holds the link name.
        viewHolder.bottomLayout.setVisibility(TextUtils.isEmpty(msg.linkUrl) ? View.GONE : View.VISIBLE);
        viewHolder.bottomLayout.setOnClickListener(new LiveMsgLinkListener(this, msg));
        viewHolder.timeText.setText(msg.linkName);
        
        // The comment label follows the same thresholds as the praise label but reads
        // msg.commentCount directly, without the cache.
        String commentText;
        if (msg.commentCount == 0) {
            commentText = "评论";
        } else if (msg.commentCount / 10000 > 1) {
            commentText = String.valueOf(msg.commentCount / 10000) + "\u4e07";
        } else {
            commentText = String.valueOf(msg.commentCount);
        }
        viewHolder.rewardText.setText(commentText);
        
        if (editView != null) {
            editView.setOnSoftKeyScrollListener(new SoftKeyScrollListener(this));
        }
        
        // A client message disables the comment layout, and its click listener is still attached.
        if (msg.clientMessage) {
            viewHolder.ruleLayout.setEnabled(false);
        } else {
            viewHolder.ruleLayout.setEnabled(true);
        }
        
        viewHolder.ruleLayout.setOnClickListener(new CommentNoOpClickListener());
    }

    /**
     * Inflates item_live_message and stores its child views in the holder. Holder field names
     * differ from the views they hold: avatar is the praise icon, content is the publish time and
     * rewardLayout is the praise button.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_live_message, parent, false);
        LiveMessageViewHolder holder = new LiveMessageViewHolder(itemView);
        holder.itemRoot = itemView;
        holder.liveMessage = (LiveMessageView) itemView.findViewById(R.id.live_message);
        holder.avatar = (ImageView) itemView.findViewById(R.id.btn_praise_icon);
        holder.nickname = (TextView) itemView.findViewById(R.id.btn_praise_text);
        holder.content = (TextView) itemView.findViewById(R.id.publish_time);
        holder.rewardLayout = (LinearLayout) itemView.findViewById(R.id.btn_praise_layout);
        holder.ruleLayout = (LinearLayout) itemView.findViewById(R.id.btn_comment_layout);
        holder.rewardText = (TextView) itemView.findViewById(R.id.btn_comment_text);
        ImageView imgCommunity = (ImageView) itemView.findViewById(R.id.img_community);
        holder.timeText = (TextView) itemView.findViewById(R.id.linkName);
        holder.bottomLayout = (LinearLayout) itemView.findViewById(R.id.llLink);
        holder.divider = itemView.findViewById(R.id.view);
        return holder;
    }

    /**
     * Always returns true. On later pages it only ends the refresh and load-more states. On the
     * first page it tries cached JSON keyed by status code. If that fails, the status layout shows
     * content when offline or an empty error text when online, and then updateEmptyState(false)
     * runs.
     */
    @Override
    public final boolean onError(int statusCode, Object response, Object request) {
        TypedDelegate.getInstance().dispatch("end");
        
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        
        if ("0".equals(lastId)) {
            String cacheKey = "";
            // Only codes 0, 1, 3, 4 and 5 map to a cache key. Any other code leaves the key empty
            // and skips the cache.
            if (statusCode == 0) cacheKey = "nullcommunit0";
            else if (statusCode == 1) cacheKey = "nullcommunit1";
            else if (statusCode == 5) cacheKey = "nullcommunit5";
            else if (statusCode == 4) cacheKey = "nullcommunit4";
            else if (statusCode == 3) cacheKey = "nullcommunit3";
            
            // On the first page, fall back to cached data when the request fails
            if (!TextUtils.isEmpty(cacheKey)) {
                Log.e("LiveMessageListAdapter", "LiveMessageListAdapter load data from cache!!");
                String cachedData = CacheUtils.readCache(activity, cacheKey);
                boolean loadedFromCache = false;
                
                try {
                    if (!TextUtils.isEmpty(cachedData)) {
                        JSONObject json = new JSONObject(cachedData);
                        setupInitialData(json, true);
                        loadedFromCache = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                // With cached data shown, an offline device gets the WIFI_ERROR tip if
                // wifiErrorPending was set. The flag is cleared before returning.
                if (loadedFromCache) {
                    if (!AppUtils.isNetworkAvailable() && tipsRecyclerView != null) {
                        if (this.wifiErrorPending) {
                            tipsRecyclerView.showTip(LoadState.WIFI_ERROR, "");
                        }
                    }
                    this.wifiErrorPending = false;
                    return true;
                }
            }
            
            if (statusLayout != null) {
                boolean networkAvailable = AppUtils.isNetworkAvailable();
                CommonViewStatusLayout layout = statusLayout;
                if (!networkAvailable) {
                    layout.showContent();
                } else {
                    layout.showErrorText("");
                }
            }
            updateEmptyState(false);
        }
        return true;
    }

    /**
     * Clears a pending tip on the first page, ends the refresh, appends the page and advances
     * page. setupInitialData runs before updateEmptyState(true), so the empty check sees the new
     * items. A JSONException from parsing propagates before page is incremented.
     */
    @Override
    public final void onSuccess(int statusCode, Object response, Object request) throws JSONException {
        if (lastId.equals("0") && tipsRecyclerView != null && this.wifiErrorPending) {
            tipsRecyclerView.showTip(LoadState.NONE, "");
        }
        this.wifiErrorPending = false;
        
        TypedDelegate.getInstance().dispatch("end");
        recyclerView.refreshComplete();
        
        JSONObject json = (JSONObject) response;
        setupInitialData(json, false);
        
        page++;
        updateEmptyState(true);
    }
}
