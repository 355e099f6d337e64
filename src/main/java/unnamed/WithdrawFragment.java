/*
 * Builds a list page with load-more paging and handles two navigation buttons. onCreateView reads
 * the type argument, 101 when absent. It sets up the XRecyclerView with pull-to-refresh off and
 * load-more on, and wires a loading listener and a WithdrawAdapter that shares the items list. It
 * then starts the first page load right away. onClick opens the master home web page after a login
 * check, or sends a redirect within the app's own package and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;

public class WithdrawFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
   public int type;
   public FrameLayout rootView;
   public LayoutInflater inflater;
   public XRecyclerView recyclerView;
   public WithdrawAdapter adapter;
   public ArrayList items;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // getArguments() must be non-null here, because getInt is called on its result directly.
      this.type = getArguments().getInt("type_key", 101);
      this.inflater = inflater;
      rootView = (FrameLayout) inflater.inflate(R.layout.withdraw_child_layout, group, false);
      recyclerView = (XRecyclerView) this.inflater.inflate(R.layout.xrecycle_list, null);
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.setPullRefreshEnabled(false);
      recyclerView.setLoadingMoreEnabled(true);
      recyclerView.setHomeStyle(true);
      recyclerView.setRefreshProgressStyle(-1);
      recyclerView.setLoadingMoreProgressStyle(-1);
      recyclerView.setLoadingListener(new ResultLoadingListener(this, (byte) 22));
      this.items = new ArrayList<>();
      WithdrawAdapter withdrawAdapter = this.adapter = new WithdrawAdapter(this, getActivity(), this.items);
      recyclerView.setAdapter(withdrawAdapter);
      this.adapter.loadNextPage();
      return this.rootView;
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.goto_forecast) {
         // The web page spec hides its header and is passed to ensureLogin rather than opened
         // directly.
         FragmentSpec spec = ReloadingWebViewFragment.newInstance(MasterApi.getMasterHomeUrl(), "加载中...");
         spec.putBoolean("ksenfp_c0032_", true);
         spec.putBoolean("KUWTAST_c0032_", true);
         spec.showHeader = false;
         UserManager.getInstance().ensureLogin(getActivity(), spec);
      } else if (id == R.id.goto_community) {
         Intent intent = new Intent();
         intent.setAction("com.pelmebex.push.redirect");
         // setPackage limits the implicit redirect intent to this app's package. The activity is
         // finished after the intent is started.
         intent.setPackage(SysInfo.packageName);
         intent.putExtra("withdraw_flag", true);
         startActivity(intent);
         getActivity().finish();
      }
   }
}
