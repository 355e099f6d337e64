/*
 * Prediction profile screen that shows the coin count, prediction-package status and recent-view
 * count, and sends its rows to other screens. onCreateView inflates the layout, puts the user's
 * name in the title bar and makes this fragment the click listener of six views. onResume reopens
 * the RecentPreviewDbManager kept in a field, which onDestroy closes, shows the record count, then
 * requests /v7/rank/myinfo. onSuccess fills the coin and package texts from the reply, and onClick
 * picks a destination by view id, checking login for the package, pay-history and collection rows.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.database.RecentPreviewDbManager;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPredictionFragment extends SpecFragment implements RequestCallback, View.OnClickListener {
    public RelativeLayout packagesLayout;
    public RelativeLayout payHistoryLayout;
    public RelativeLayout myCollectionLayout;
    public RelativeLayout recentPreviewLayout;
    public TextView coinsText;
    public TextView recentPreviewCountText;
    public TextView rechargeText;
    public TextView packagesText;
    public ImageView predictionPackageIcon;
    public RecentPreviewDbManager recentPreviewDbManager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The casts to HostActivity that follow need the fragment to be attached to a
        // HostActivity, and the title is the current user's name as read when the view is created.
        View inflate = layoutInflater.inflate(R.layout.fragment_myprediction, viewGroup, false);
        ((HostActivity) getActivity()).showTitleBar();
        ((HostActivity) getActivity()).setTitleText(UserManager.getInstance().getUser().name);
        this.myCollectionLayout = (RelativeLayout) inflate.findViewById(R.id.rl_myprediction_mycollection);
        this.packagesLayout = (RelativeLayout) inflate.findViewById(R.id.rl_myprediction_packages);
        this.recentPreviewLayout = (RelativeLayout) inflate.findViewById(R.id.rl_myprediction_recentpreview);
        this.payHistoryLayout = (RelativeLayout) inflate.findViewById(R.id.rl_myprediction_payhistory);
        this.coinsText = (TextView) inflate.findViewById(R.id.tv_myprediction_coins);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_myprediction_mycollection);
        this.recentPreviewCountText = (TextView) inflate.findViewById(R.id.tv_myprediction_recent_preview);
        this.packagesText = (TextView) inflate.findViewById(R.id.tv_myprediction_packages);
        this.rechargeText = (TextView) inflate.findViewById(R.id.tv_myprediction_to_recharge);
        this.predictionPackageIcon = (ImageView) inflate.findViewById(R.id.iv_myprediction_precitionpackage);
        // All six views share this fragment as listener; onClick tells them apart by view id.
        this.myCollectionLayout.setOnClickListener(this);
        
        this.packagesLayout.setOnClickListener(this);
        this.recentPreviewLayout.setOnClickListener(this);
        this.payHistoryLayout.setOnClickListener(this);
        this.rechargeText.setOnClickListener(this);
        this.predictionPackageIcon.setOnClickListener(this);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Closes the database opened in onResume(). The null check covers onDestroy() running
        // before onResume() has opened one.
        super.onDestroy();
        // 释放最近浏览记录数据库
        RecentPreviewDbManager recentPreviewDbManager = this.recentPreviewDbManager;
        if (recentPreviewDbManager != null) {
            recentPreviewDbManager.mDBConn.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new manager is opened on every onResume(). The count shows the number of stored records, or
        // "暂无浏览" when there are none.
        if (this.recentPreviewDbManager != null) {
            // The previous onResume()'s connection is closed before the field is replaced, so the
            // replaced manager is not left open.
            this.recentPreviewDbManager.mDBConn.close();
        }
        this.recentPreviewDbManager = new RecentPreviewDbManager(getActivity());
        int size = this.recentPreviewDbManager.queryAll().size();
        TextView textView = this.recentPreviewCountText;
        if (size > 0) {
            textView.setText(String.valueOf(size));
        } else {
            textView.setText("暂无浏览");
        }
        // showLoading() runs only while the fragment is added; the request below is sent either
        // way.
        if (isAdded()) {
            showLoading();
        }
        MasterApi instance = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"/v7/rank/myinfo"});
        ApiRequest request = new ApiRequest();
        // onSuccess ignores the request tag. Both onSuccess and onError call dismissLoading()
        // first.
        request.authType = 1;
        request.url = url;
        request.callback = this;
        instance.makeRequest(request);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The recharge text and the recent-preview row navigate without any login check, while the
        // package icon and package row share the same login-dependent branch.
        if (id == R.id.tv_myprediction_to_recharge) {
            HostActivity.startFragmentClass(getActivity(), CoinRechargeFragment.class, null);
        } else if (id == R.id.iv_myprediction_precitionpackage) {
            UserManager.getInstance().getUser();
            if (User.isCurrentUserLogin()) {
                // Logged-in users get the package web view; others go to login with a null spec.
                AppUtils.openTaocanWebView(this.getActivity());
            } else {
                LoginActivity.startLoginWithSpec(this.getActivity(), null);
            }
        } else if (id == R.id.rl_myprediction_packages) {
            UserManager.getInstance().getUser();
            if (User.isCurrentUserLogin()) {
                AppUtils.openTaocanWebView(this.getActivity());
            } else {
                LoginActivity.startLoginWithSpec(this.getActivity(), null);
            }
        } else if (id == R.id.rl_myprediction_payhistory) {
            // The target screen is passed as a FragmentSpec, so UserManager.ensureLogin handles
            // both the login check and the navigation.
            UserManager.getInstance().ensureLogin(view.getContext(), new FragmentSpec(BuyRecordFragment.class.getName(), null));

        } else if (id == R.id.rl_myprediction_mycollection) {
            UserManager.getInstance().ensureLogin(view.getContext(), new FragmentSpec(MyPredictionCollectionFragment.class.getName(), null));

        } else if (id == R.id.rl_myprediction_recentpreview) {
            HostActivity.startFragmentClass(getActivity(), CollectionListFragment.class, null);
        }
    }

    @Override
    public final boolean onError(int id, Object result, Object extras) {
        dismissLoading();
        return super.onError(id, result, extras);
    }

    @Override
    public final void onSuccess(int i, Object result, Object obj) {
        dismissLoading();
        // The reply must be a JSONObject with a data object; a JSONException is printed and
        // whatever fields were set before it are kept.
        JSONObject jSONObject = (JSONObject) result;
        LotteryPlay lotteryPlay = new LotteryPlay();
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            lotteryPlay.index = jSONObject2.optInt("caibi");
            jSONObject2.optInt("myfavs");
            LotteryPlay.PlayItem playItem = new LotteryPlay.PlayItem();
            // Inside taocan, minutes goes to item.title, is_opened to item.id and lottery_name to
            // item.code; optInt gives 0 when is_opened is missing.
            JSONObject taocanJSONObject = jSONObject2.getJSONObject("taocan");
            playItem.title = taocanJSONObject.optString("minutes");
            playItem.id = taocanJSONObject.optInt("is_opened");
            playItem.code = taocanJSONObject.optString("lottery_name");
            lotteryPlay.item = playItem;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.coinsText.setText("我的星点币 " + lotteryPlay.index);
        int i1 = lotteryPlay.item.id;
        TextView textView3 = this.packagesText;
        // Only is_opened equal to 1 shows the lottery name and remaining time; any other value
        // shows the noopen string.
        if (i1 == 1) {
            StringBuilder sb = new StringBuilder().append(lotteryPlay.item.code).append(" 剩余");
            // The minutes text must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            long minutes = Long.parseLong(lotteryPlay.item.title);
            // 剩余时长以天、小时或分钟中最大的非零单位显示
            int days = (int) (minutes / 1440L);
            String remaining = "";
            if (days > 0) {
                remaining = StringHelper.appendIntAndString(days, "", "天");
            } else {
                int hours = (int) (minutes / 60L);
                if (hours > 0) {
                    remaining = StringHelper.appendIntAndString(hours, "", "小时");
                } else {
                    int mins = (int) minutes;
                    if (mins > 0) {
                        remaining = StringHelper.appendIntAndString(mins, "", "分钟");
                    }
                }
            }
            textView3.setText(sb.append(remaining).toString());
        } else {
            textView3.setText(R.string.noopen);
        }
    }
}
