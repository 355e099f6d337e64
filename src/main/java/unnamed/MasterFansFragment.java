/*
 * Shows a user's fans or followed users in a refreshable, pageable list. launch packs the flags
 * and user id into the arguments and opens this fragment class in a host activity. onCreateView
 * reads them back, builds the UserListAdapter, wires a retry action on the status layout, starts
 * the first load, and then sets up the recycler's layout, paging and adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;

public class MasterFansFragment extends SpecFragment {

    public String userId = "";
    public boolean isSelf = false;
    public boolean isFans = true;
    public CommonViewStatusLayout statusLayout;
    public XRecyclerViewWithTips recyclerWithTips;
    public XRecyclerView recyclerView;
    public UserListAdapter listPresenter;

    /**
     * The bundle keys must match those read in onCreateView; isConcern is stored as "ik_is_fans".
     */
    public static void launch(Context context, String uuiId, boolean isConcern, boolean isSelf){
        Bundle extras = new Bundle();
        extras.putBoolean("ik_is_fans", isConcern);
        extras.putString("ik_userid", uuiId);
        extras.putBoolean("ik_is_me", isSelf);
        mango.common.a.HostActivity.startFragmentClass(context, MasterFansFragment.class, extras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_master, container, false);

        // The arguments must be present, as launch sets them; a fragment created without a bundle
        // throws here.
        isFans = getArguments().getBoolean("ik_is_fans");
        userId = getArguments().getString("ik_userid");
        isSelf = getArguments().getBoolean("ik_is_me");

        // For the current user, the id from the arguments is replaced by the signed-in user's id.
        if(isSelf){
            userId = User.getCurrentUser().id;
        }

        // The title is "粉丝" in fans mode and "关注" otherwise.
        applySpecTitle(isFans == true ? "粉丝" : "关注", v);
        statusLayout = (CommonViewStatusLayout)v.findViewById(R.id.view_status);


        recyclerWithTips = (XRecyclerViewWithTips) v.findViewById(R.id.list);
        recyclerView = recyclerWithTips.getRecyclerView();

        FragmentActivity activity = getActivity();
        // isSelf and isFollowers start with defaults and get the fragment's real values below, before
        // requestUsers is called. The first load is therefore issued with this fragment's userId
        // and flags.
        UserListAdapter adapter = new UserListAdapter(activity, null, (byte) 1);
        adapter.maxId = "";
        adapter.isSelf = Boolean.FALSE;
        adapter.isFollowers = Boolean.TRUE;
        adapter.recyclerView = recyclerView;
        adapter.activity = activity;
        adapter.userId = userId;
        adapter.recyclerViewWithTips = recyclerWithTips;
        adapter.statusLayout = statusLayout;
        // Retry taps on the status layout go to the adapter through the kind-11 listener.
        statusLayout.setOnClickToRetry(new ResultLoadingListener(adapter, (byte) 11));
        adapter.isSelf = isSelf;
        adapter.isFollowers = isFans;
        adapter.requestUsers(false);
        listPresenter = adapter;

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setHomeStyle(true);
        // Pull-to-refresh and load-more events go through the kind-3 action bound to this
        // fragment.
        recyclerView.setLoadingListener(new ConsumerAction(this, (byte) 3));
        // The adapter already had its first request issued above, before it is attached here.
        recyclerView.setAdapter(listPresenter);

        return v;
    }
}
