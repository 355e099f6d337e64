/*
 * Loads and binds a paged list of users: the followers or the followed accounts of userId, as
 * isFollowers selects. requestUsers sends the request with maxId as a paging cursor and this
 * adapter as the callback. onSuccess parses the data array into UserBundle items, appends them,
 * moves maxId to the last item's id, and updates the footer and status view. onError only updates
 * the views. maxId, isFollowers, isSelf and the view fields must be set before the first request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.domain.UserProfile;
import com.pelmebex.core.view.HeadPortraitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserListAdapter extends BaseItemAdapter implements RequestCallback {


    /**
     * The paging cursor. "" requests the first page, and onSuccess then clears the old items.
     * After a reply with users it holds the last user's id; if that id is missing it becomes ""
     * again, so the next reply replaces the list.
     */
    public String maxId;
    /**
     * Recorded by each requestUsers call. updateLoadingState acts only when it is true.
     */
    public boolean isLoadingMore;
    /**
     * Unboxed in onSuccess when a reply leaves the list empty, so it must be non-null by then.
     */
    public Boolean isSelf;
    public Boolean isFollowers;
    public String userId;
    public XRecyclerViewWithTips recyclerViewWithTips;
    public XRecyclerView recyclerView;
    public FragmentActivity activity;
    public CommonViewStatusLayout statusLayout;

    public UserListAdapter(Context activity, List list, byte Byte) {
        super(activity, list, Byte);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_user;
    }


    @Override
    public void bindItem(CategoryViewHolder holder, int position, Object data) {
        // Each item is a UserBundle that pairs a user with a profile. Both are dereferenced, so
        // neither may be null.
        UserBundle bundle = (UserBundle) data;

        UserInfo info = bundle.userInfo;
        UserProfile profile = bundle.userProfile;

        HeadPortraitView photoView = (HeadPortraitView) holder.getView(R.id.icon);
        photoView.loadPortrait(info.icon);

        LinearLayout groupLayout = (LinearLayout) holder.getView(R.id.ll_group);
        TextView nameView = (TextView) holder.getView(R.id.name);

        TextView groupNameView = (TextView) holder.getView(R.id.group_name);
        TextView groupDesView = (TextView) holder.getView(R.id.group_desc);

        String description = profile.description;
        // With no profile description, only the plain name row is shown. With one, the group
        // layout shows the name and the description instead. An empty user name falls back to a
        // fixed placeholder in both cases.
        if (TextUtils.isEmpty(description)) {
            groupLayout.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            AppUtils.setTextView(nameView, !TextUtils.isEmpty(info.name) ? info.name : "无名大神");
        } else {
            nameView.setVisibility(View.GONE);
            groupLayout.setVisibility(View.VISIBLE);
            groupNameView.setText(!TextUtils.isEmpty(info.name) ? info.name : "无名大神");
            groupDesView.setText(description);
        }

        // A new listener is made on every bind and captures this row's user.
        holder.rootView.setOnClickListener(new UserListClickListener(this, info));
    }

    public void requestUsers(boolean isLoadingMore) {

        CommonViewStatusLayout statusLayout = this.statusLayout;

        this.isLoadingMore = isLoadingMore;
        // The full loading state appears only for the first page while nothing is listed; later
        // pages keep the list visible.
        if (items.size() == 0 && maxId.equals("")) {
            statusLayout.setVisibility(View.VISIBLE);
            statusLayout.showLoading();
        }

        ApiManager manager = MasterApi.instance;
        String userId = this.userId;
        String maxId = this.maxId;
        // Unboxed here, so it must be non-null. True selects the follower list endpoint; false
        // selects the follow list.
        boolean isFollowers = this.isFollowers;
        String path;
        if (isFollowers)
            path = UrlBuilder.build("v6/social/followerlist");
        else
            path = UrlBuilder.build("v6/social/followlist");

        HashMap params = new HashMap();
        // An empty cursor or user id is left out of the query. The first page therefore has no
        // max_id, and an empty userId sends no user_id.
        if (!TextUtils.isEmpty(maxId)) {
            params.put("max_id", maxId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = path;
        request.params = params;
        request.callback = this;
        manager.makeRequest(request);
    }

    public void updateLoadingState(boolean isSuccess) {
        XRecyclerViewWithTips listView = this.recyclerViewWithTips;
        // The refresh header is finished and a tip shown only when the last request was a
        // load-more. The tip is NONE on success, WIFI_ERROR when offline, and SERVER_ERROR
        // otherwise.
        if (isLoadingMore) {
            recyclerView.refreshComplete();
            if (isSuccess) {
                listView.showTip(LoadState.NONE, "");
            } else if (!AppUtils.isNetworkAvailable()) {
                listView.showTip(LoadState.WIFI_ERROR, "");
            } else {
                listView.showTip(LoadState.SERVER_ERROR, "");
            }
        }
    }

    @Override
    public boolean onError(int code, Object result, Object requestId) {
        // On failure, refresh and load-more are both ended and the status view is shown. It
        // displays a loading indicator when the network is up, or its content state when offline,
        // and the method returns true.
        updateLoadingState(false);

        CommonViewStatusLayout statusLayout = this.statusLayout;
        statusLayout.setVisibility(View.VISIBLE);

        XRecyclerView recyclerView = this.recyclerView;
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        if (AppUtils.isNetworkAvailable()) {
            statusLayout.setLoadingVisible(true);
        } else {
            statusLayout.showContent();
        }

        return true;
    }

    @Override
    public void onSuccess(int code, Object message, Object result) throws JSONException {

        List items;
        XRecyclerView recyclerView = this.recyclerView;
        CommonViewStatusLayout statusLayout = this.statusLayout;
        // A first-page reply replaces the list: old items are cleared and shown as cleared before
        // the new ones are added.
        if (maxId.equals("")) {
            this.items.clear();
            notifyDataSetChanged();
        }

        updateLoadingState(true);
        recyclerView.refreshComplete();

        JSONObject response = (JSONObject) message;
        JSONArray data = response.optJSONArray("data");

        if (data != null) {

            List parsed = new ArrayList();
            for (int i = 0; i < data.length(); i++) {
                JSONObject itemJson = data.getJSONObject(i);
                UserInfo user = UserInfo.parse(itemJson.optJSONObject("user"));
                UserProfile profile = UserProfile.parse(itemJson.optJSONObject("profile"));

                UserBundle itemBundle = new UserBundle();
                itemBundle.userInfo = user;
                itemBundle.userProfile = profile;
                parsed.add(itemBundle);

                // Only the last element's id becomes the next cursor. Example: users with ids 31,
                // 32 and 33 leave maxId at 33.
                if (i == data.length() - 1) {
                    this.maxId = itemJson.optString("id", "");
                }
            }
            items = this.items;
            items.addAll(parsed);
            notifyDataSetChanged();

            // An empty page turns off load-more; otherwise the footer is completed, ready for the
            // next page.
            if (parsed.size() > 0)
                recyclerView.loadMoreComplete();
            else
                recyclerView.setNoMore(true);

            // With no items at all, one of four fixed messages is shown: isSelf picks between the
            // viewer's own list and someone else's, and isFollowers picks between followers and
            // followed.
            if (items.size() > 0) {
                statusLayout.setVisibility(View.GONE);
            } else {
                statusLayout.setVisibility(View.VISIBLE);

                if (isSelf) {
                    if (isFollowers) {
                        statusLayout.showErrorText("好可惜呀，您还没有粉丝哦~\n\n积极发言或评论，\n就能成为社区红人儿，\n您的粉丝数量肯定会爆增！");
                    } else {
                        statusLayout.showErrorText("您还没有关注其他人哦~\n\n关注后就能及时看到他的动态，\n还有可能吸引他来关注您哦！");
                    }
                } else {
                    if (isFollowers) {
                        statusLayout.showErrorText("没有粉丝\n可能是发言或评论不够积极吧！");
                    } else {
                        statusLayout.showErrorText("没有关注其他人，简直太懒了！");
                    }
                }
            }

        } else {
            // A reply without a data array shows the status view with an empty message and leaves
            // maxId unchanged.
            statusLayout.setVisibility(View.VISIBLE);
            statusLayout.showErrorText("");
        }
    }

}
