/*
 * Shows the current user's favourite experts as a paged list with load-more. onCreateView wires a
 * request presenter and the recycler, then loadFavourites asks for the page after maxId. The
 * response comes back to this fragment through onSuccess or onError. onSuccess appends the page,
 * moves maxId to the last entry's id, and turns load-more off once a page is short. Both callbacks
 * call resetList, which clears the list only in the loading state, and then updateEmptyView, which
 * switches between the list and the status layout.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;

public class FavouriteSpecialistFragment extends SpecFragment implements RequestCallback {

    /**
     * Backing list given to the adapter; each successful page is appended to it, and resetList
     * clears it.
     */
    public ArrayList items;
    public XRecyclerView recyclerView;
    public MultiTypeAdapter4 adapter;
    public XRecyclerViewWithTips recyclerWithTips;
    public CommonViewStatusLayout statusLayout;
    public View rootView;
    public UserManagerRequest presenter;
    /**
     * When true, resetList clears the list so that the next result replaces it instead of being
     * appended.
     */
    public boolean loading = false;
    /**
     * Paging cursor sent as max_id: 0 asks for the first page, and each non-empty success moves it
     * to the last loaded id.
     */
    public int maxId = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.favourite_specialist_fragment, container, false);
        UserManager userManager = UserManager.getInstance();
        UserManagerRequest userManagerRequest = new UserManagerRequest();
        userManagerRequest.userManager = userManager;
        presenter = userManagerRequest;
        applySpecTitle("收藏专家列表",rootView);
        items = new ArrayList<>();
        //获取控件
        recyclerWithTips = (XRecyclerViewWithTips) rootView.findViewById(R.id.xrecycle_list);
        statusLayout = (CommonViewStatusLayout) rootView.findViewById(R.id.empty_view);
        recyclerView = recyclerWithTips.getRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setHomeStyle(true);
        adapter = new MultiTypeAdapter4(this, getActivity(), items, (byte)0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new FragmentStateListener(this));
        // maxId is reset before the first load so that a recreated view starts again from the
        // first page.
        maxId = 0;
        loadFavourites();
        return rootView;
    }

    @Override
    public final boolean onError(int requestType, Object param1, Object param2){
        // A failure turns load-more off, and the empty view then gets a retry handler through
        // updateEmptyView(false).
        recyclerView.setNoMore(true);
        resetList(false);
        updateEmptyView(false);
        AppUtils.showToastSafe("未成功获取数据, 请稍后重试",getContext());
        return true;
    }

    @Override
    public final void onSuccess(int requestType, Object extra1, Object extra2) {
        resetList(true);

        ArrayList<MasterMessage> allSpecialists = (ArrayList) extra1;
        allSpecialists.size();

        // A page of fewer than 5 entries is taken as the last one. With 3 results load-more is
        // disabled, while 5 results finish the current load and allow another. An empty page also
        // ends paging.
        if (allSpecialists.size() < 5) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.loadMoreComplete();
        }


        items.addAll(allSpecialists);
        updateEmptyView(true);

        // maxId only moves when the list is non-empty, so an empty first page leaves it at 0.
        int listSize = items.size();
        if (listSize > 0) {
            maxId = ((MasterMessage) CollectionsKt.last(items)).id;
        }

        adapter.notifyDataSetChanged();
    }

    public final void loadFavourites() {

        UserManagerRequest presenter = this.presenter;

        UserManager userManager = presenter.userManager;

        ApiRequest request = new ApiRequest();
        request.requestCode = 1001;
        request.callback = this;
        request.authType = 1;
        request.user = userManager.getUser();
        request.url = UrlBuilder.build(new String[]{"v2/rank/favlist"});

        // Parameters are given as alternating keys and values; here there is one pair, max_id and
        // the current cursor.
        String[] paramPairs = new String[2];
        paramPairs[0] = "max_id";
        paramPairs[1] = Integer.toString(maxId);

        request.params = AppUtils.mapOf(paramPairs);

        request.parser = new TypedCallback((byte)12);
        // The result arrives through onSuccess or onError, because this fragment is set as the
        // request callback.
        presenter.makeRequest(request);
    }

    /**
     * 处于 loading 状态时清空列表并按结果显示提示
     * @param isSuccessful
     */
    public final void resetList(boolean isSuccessful) {
        // Outside the loading state this does nothing, so normal load-more pages keep the entries
        // already shown.
        if (loading) {
            items.clear();
            recyclerView.reset();

            if(isSuccessful){
                recyclerWithTips.showTip(LoadState.NONE, "");
            }else {
                // On failure the tip shows whether the network is missing or the server returned
                // an error.
                boolean networkAvailable = AppUtils.isNetworkAvailable();
                XRecyclerViewWithTips recyclerWithTips = this.recyclerWithTips ;
                if(!networkAvailable){
                    recyclerWithTips.showTip(LoadState.WIFI_ERROR, "");
                }else {
                    recyclerWithTips.showTip(LoadState.SERVER_ERROR, "");
                }
            }
        }
    }


    /**
     * 更新emptyView
     * @param success
     *
     */
    public final void updateEmptyView(boolean success) {
        int size = items.size();
        View recycler = (View) recyclerWithTips;
        // With entries, the list is shown and the status layout hidden; the status branches below
        // only run for an empty list.
        if (size > 0) {
            recycler.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.GONE);
            statusLayout.setVisibility(View.VISIBLE);

            CommonViewStatusLayout statusLayout = this.statusLayout;
            // An empty successful result shows blank error text; a failed one installs a retry
            // click handler and then picks the status display based on the network state.
            if(success){
                statusLayout.showErrorText("");
            }else {
                statusLayout.setOnClickToRetry(new FragmentStateListener(this));

                boolean networkAvailable = AppUtils.isNetworkAvailable();

                if(networkAvailable) {
                    statusLayout.setLoadingVisible(true);
                } else {
                    statusLayout.showContent();
                }
            }
        }
    }

}
