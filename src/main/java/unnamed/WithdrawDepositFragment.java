/*
 * Cash screen that shows four cash figures fetched from /v7/cashout/rmb above two WithdrawFragment
 * tabs, type 101 and type 102, in a ViewPager linked to an XTabLayout. onCreateView builds the
 * views and sends the first request, and onSuccess fills cashInfo and the four TextViews for
 * request code 1001. onResume reads the cached withdrawflag, clearing it as it goes, to reload the
 * figures and jump to the second tab with its list reset. Clicks show a maintenance notice, open
 * the commission description page, or finish the activity.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;

public class WithdrawDepositFragment extends SpecFragment implements View.OnClickListener, RequestCallback {
    public TextView commissionText;
    public TextView availableCashText;
    public TextView cashIngText;
    public TextView cumulativeCashText;
    public CashInfo cashInfo;
    public ViewPager viewPager;
    public LotteryPagerAdapter pagerAdapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.withdrawdepost_layout, viewGroup, false);
        applySpecTitle("我的现金", inflate);
        ((ActivityBase) getActivity()).showTitleBar();
        ((ActivityBase) getActivity()).setTitleText("我的现金");
        this.commissionText = (TextView) inflate.findViewById(R.id.my_commission);
        this.availableCashText = (TextView) inflate.findViewById(R.id.available_cash);
        this.cashIngText = (TextView) inflate.findViewById(R.id.cash_ing);
        this.cumulativeCashText = (TextView) inflate.findViewById(R.id.cumulative_cash);
        this.viewPager = (ViewPager) inflate.findViewById(R.id.viewpager);
        // A limit of 2 keeps up to two pages on each side of the current one, so with two tabs
        // both stay created.
        this.viewPager.setOffscreenPageLimit(2);
        ViewPager viewPager2 = this.viewPager;
        this.pagerAdapter = new LotteryPagerAdapter(getChildFragmentManager(), (byte) 1);
        LotteryPagerAdapter lotteryPagerAdapter = this.pagerAdapter;
        // The fragments and titles lists are created here and filled in matching order, so title i
        // labels fragment i.
        lotteryPagerAdapter.fragments = new ArrayList();
        lotteryPagerAdapter.titles = new ArrayList();
        WithdrawFragment withdrawFragment = new WithdrawFragment();
        Bundle bundle2 = new Bundle();
        // Tab order matters: onResume() takes fragments.get(1) as the withdrawal-record tab added second.
        bundle2.putInt("type_key", 101);
        withdrawFragment.setArguments(bundle2);
        lotteryPagerAdapter.fragments.add(withdrawFragment);
        lotteryPagerAdapter.titles.add("收入明细");
        LotteryPagerAdapter lotteryPagerAdapter2 = this.pagerAdapter;
        WithdrawFragment withdrawFragment2 = new WithdrawFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type_key", 102);
        withdrawFragment2.setArguments(bundle3);
        lotteryPagerAdapter2.fragments.add(withdrawFragment2);
        lotteryPagerAdapter2.titles.add("提现明细");
        viewPager2.setAdapter(this.pagerAdapter);
        viewPager2.addOnPageChangeListener(new PagerPageChangeListener());
        ((XTabLayout) inflate.findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
        // The operation button, the description link and the back button all go to onClick.
        AppUtils.setClickListeners(inflate, this, R.id.opt_btn, R.id.desc_withdraw_detail, R.id.back_btn);

        // Cash figures load here, and again in onResume() only when withdrawflag is set.
        loadCashInfo();
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (CacheStore.getBoolean(getActivity(), "withdrawflag")) {
            // The flag is reset before reloading, so one set flag triggers one refresh.
            CacheStore.saveBoolean(getActivity(), "withdrawflag", false);
            loadCashInfo();
            // When viewPager is null, only the cash figures reload.
            if (this.viewPager != null) {
                ViewPager viewPager2 = this.viewPager;
                // Passing false jumps to the second tab without the scroll animation.
                viewPager2.setCurrentItem(1, false);
                WithdrawFragment withdrawFragment = (WithdrawFragment) this.pagerAdapter.fragments.get(1);
                if (withdrawFragment != null) {
                    // 重置提现明细列表并重新加载
                    WithdrawAdapter adapter = withdrawFragment.adapter;
                    // The cursor, item list and load-more footer are all reset before
                    // loadNextPage() is called.
                    adapter.maxId = 0;
                    adapter.items.clear();
                    adapter.setRefreshState(true);
                    adapter.loadNextPage();
                }
            }
        }
    }

    /**
     * Shows the loading indicator and requests the cash figures with request code 1001, the only
     * code onSuccess acts on.
     */
    public final void loadCashInfo() {
        showLoading();
        MasterApi instance = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"/v7/cashout/rmb"});
        ApiRequest request = new ApiRequest();
        request.requestCode = 1001;
        request.url = url;
        request.callback = this;
        instance.makeRequest(request);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The operation button only shows a notice dialog saying withdrawal is under maintenance,
        // with a WithdrawNoticeDismissListener for the dialog on its OK button; no request is
        // sent.
        if (id == R.id.opt_btn) {
            FragmentActivity activity = this.getActivity();
            Dialog dialog = new Dialog(activity, R.style.common_dialog);
            dialog.setContentView(R.layout.error_tip_dialog);
            WithdrawNoticeDismissListener dismissListener = new WithdrawNoticeDismissListener(dialog);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(dismissListener);
            ((TextView) dialog.findViewById(R.id.content)).setText("提现功能正在维护中");
            dialog.show();
        } else if (id == R.id.desc_withdraw_detail) {
            // Opens the commission description page in a JsBridgeWebViewFragment titled 佣金说明 with
            // its header hidden.
            FragmentSpec fragmentSpec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
            UrlBuilder urlBuilder = UrlBuilder.instance;
            String[] crumbs = {"/v7/cashout/description"};
            fragmentSpec.putString("url", UrlBuilder.build(crumbs));
            fragmentSpec.putBoolean("ksenfp_c0032_", false);
            fragmentSpec.title = "佣金说明";
            fragmentSpec.showHeader = false;
            HostActivity.startFragmentSpec(this.getActivity(), fragmentSpec);
        } else if (id == R.id.back_btn) {
            this.getActivity().finish();
        }
    }

    @Override
    public final void onSuccess(int id, Object result, Object extras) {
        dismissLoading();
        // dismissLoading runs for every request code, but only 1001 updates the figures.
        if (id == 1001) {
            this.cashInfo = new CashInfo();
            JSONObject data = ((JSONObject) result).optJSONObject("data");
            // Without a data object, cashInfo keeps the values of a new instance; keys missing
            // from data become empty strings.
            if (data != null) {
                this.cashInfo.commission = data.optString("commission", "");
                this.cashInfo.availableCash = data.optString("available_cash", "");
                this.cashInfo.cashIng = data.optString("cash_ing", "");
                this.cashInfo.cumulativeCash = data.optString("cumulative_cash", "");
            }
            if (this.cashInfo != null) {
                this.commissionText.setText(this.cashInfo.commission);
                this.availableCashText.setText(this.cashInfo.availableCash);
                this.cashIngText.setText(this.cashInfo.cashIng);
                this.cumulativeCashText.setText(this.cashInfo.cumulativeCash);
            }
        }
    }
}
