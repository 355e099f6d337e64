/*
 * Shows the user's coin balance and its transaction list, and links to a recharge screen.
 * onCreateView sets up the host's title bar, shows the balance passed in the arguments, fills the
 * list through CaibiAdapter, and asks UserManager for account data with an AccountCallback. A tap
 * on the button handled in onClick opens CoinRechargeFragment through HostActivity. The host
 * activity must be an ActivityBase, because each title-bar call casts to it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.UserManager;
import mango.common.a.HostActivity;

public class AccountCaibiFragment extends SpecFragment implements android.view.View.OnClickListener {
	public CaibiAdapter adapter;
	public ListView listView;
	public View emptyView;
	public View rootView;
	@Override
	public void onClick(View view) {
		// Only opt_btn is registered with this listener in onCreateView, so other ids fall through
		// with no action.
		if (view.getId() == R.id.opt_btn) {
			HostActivity.startFragmentClass(getContext(), CoinRechargeFragment.class, null);
		}
	}
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle)
	{
		this.rootView = layoutInflater.inflate(R.layout.fragment_account_caibi, container, false);
		((ActivityBase)this.getActivity()).showTitleBar();
		((ActivityBase)this.getActivity()).setTitleText("我的旺彩币");
		((ActivityBase)this.getActivity()).showRightLayout();
		ActivityBase hostActivity = (ActivityBase)this.getActivity();
		String text = "旺彩币说明";
		hostActivity.showRightText(text);
		((ActivityBase)this.getActivity()).resultHandler = new AccountCallback(this);
		AppUtils.setClickListeners(this.rootView, this, R.id.opt_btn);
		// getArguments() must be non-null here. A missing "caibi_amount" key leaves the layout's
		// default text in place.
		String amount = getArguments().getString("caibi_amount");
		if (amount != null) {
			TextView amountText = (TextView)this.rootView.findViewById(R.id.opt_text);
			amountText.setText(amount);
		}
		this.listView = (ListView)this.rootView.findViewById(R.id.list);
		this.emptyView = this.rootView.findViewById(R.id.list_empty_des);
		// The field and the local refer to the same adapter. The list is bound before the first
		// page is requested, so loaded rows have a view to appear in.
		CaibiAdapter newAdapter = this.adapter = new CaibiAdapter(this);
		this.listView.setAdapter(newAdapter);
		this.adapter.loadNextPage();
		UserManager manager = UserManager.getInstance();
		manager.asyncLoadUserAccountPredcition(1002, new AccountCallback(this));
		boolean expredict = SysInfo.isexpredict();
		// When the flag is set, the right-side text set above is replaced and a title description
		// is shown in the header.
		if (expredict) {
			((ActivityBase)this.getActivity()).showRightLayout();
			((ActivityBase)this.getActivity()).showRightText("彩币商城");
			TextView titleText = (TextView)this.rootView.findViewById(R.id.tv_ac_title);
			titleText.setText("旺彩币用来购买专家预测和兑换商品，不可购彩");
		}
		return this.rootView;
	}
}
