/*
 * Lists the user's plans. Each onResume shows loading and requests the product list with request
 * code 0, and onSuccess rebuilds plansLayout from the JSON data array. Each product becomes an
 * inflated row whose optional fields appear only when their counts or times are positive, and rows
 * already ordered show an ordered label instead of the order button. An exception anywhere in
 * building the list is caught once for the whole reply and reported in an error dialog. The
 * introduction button opens a web page under the configured H5 domain.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlansFragment extends SpecFragment
        implements View.OnClickListener, RequestCallback {
    public LinearLayout plansLayout;
    public TextView noPlanText;

    /**
     * Replaced as a whole on each successful load; holds LotteryProduct objects.
     */
    public ArrayList plans = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_plans, container, false);

        applySpecTitle("我的套餐", v);

        plansLayout = v.findViewById(R.id.plans_layout);
        noPlanText = v.findViewById(R.id.des_noplan);

        AppUtils.setClickListeners(v, this, R.id.introduction);

        return v;
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so coming back to this screen reloads the list.
        super.onResume();

        showLoading();
        MasterApi masterApi = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"v5/taocan/products"});
        ApiRequest request = new ApiRequest();
        request.requestCode = 0;
        request.url = url;
        request.params = AppUtils.mapOf("app_channel", SysInfo.channel,
                "app_flag", SysInfo.getAppFlag());
        request.user = User.getCurrentUser();
        // The request carries code 0, which onSuccess checks for, and it is sent with the current
        // user and authType 1.
        request.authType = 1;
        request.callback = this;
        masterApi.makeRequest(request);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.introduction) {
            // The page URL is the online h5Domain plus a fixed path, opened in a reloading web
            // view fragment.
            String URL = OnlineSettings.instance.h5Domain + "/html/taocan.html";
            String title = "套餐说明";

            HostActivity.startFragmentSpec(getContext(), ReloadingWebViewFragment.newInstance(URL, title));
        }
    }

    @Override
    public final void onSuccess(int requestId, Object result, Object extra) {
        // Loading is dismissed for any reply, but only request code 0 is handled.
        dismissLoading();

        if (requestId == 0) {
            try {
                JSONArray array = ((JSONObject) result).getJSONArray("data");
                ArrayList list;
                if (array == null) {
                    list = null;
                } else {
                    list = new ArrayList<>();
                    // A product that fails to parse is logged and skipped, so the others still
                    // show.
                    for (int j = 0; j < array.length(); j++) {
                        try {
                            list.add(LotteryProduct.fromJson(array.getJSONObject(j)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                plans = list;

                // The empty-state text shows only when no product was parsed.
                AppUtils.setVisibility(noPlanText, (list.size() > 0) ? View.GONE : View.VISIBLE);

                LayoutInflater from = LayoutInflater.from(getActivity());
                // Old rows are removed first so that repeated resumes do not stack duplicate rows.
                plansLayout.removeAllViews();

                for (int i = 0; i < plans.size(); i++) {
                    LotteryProduct lotteryProduct = (LotteryProduct) plans.get(i);

                    // Inflated without a parent, so the row's layout params are the defaults that
                    // addView supplies.
                    RelativeLayout itemView = (RelativeLayout) from.inflate(R.layout.item_plan, null);
                    if (!TextUtils.isEmpty(lotteryProduct.iconUrl)) {
                        NetworkImageView icon = itemView.findViewById(R.id.icon);
                        icon.setImageUrl(lotteryProduct.iconUrl, NetworkImages.loader());
                    }

                    AppUtils.setChildVisibility(itemView, R.id.name, View.VISIBLE);
                    AppUtils.setTextView(itemView.findViewById(R.id.name), lotteryProduct.name);
                    // The lottery label is hidden when there is no lottery key.
                    AppUtils.setChildVisibility(itemView, R.id.lottery,
                            TextUtils.isEmpty(lotteryProduct.lotteryKey) ? View.GONE : View.VISIBLE);
                    AppUtils.setTextView(itemView.findViewById(R.id.lottery),
                            TrendUtil.getDisplayName(lotteryProduct.lotteryKey) + "套餐");

                    AppUtils.setChildVisibility(itemView, R.id.price_origin, View.VISIBLE);
                    AppUtils.setTextView(itemView.findViewById(R.id.price_origin),
                            "原价：" + lotteryProduct.price + "元");
                    // The sale price goes into the price view. The original price is struck
                    // through, and setFlags replaces that paint's whole flag set with the
                    // strike-through flag.
                    String salePrice = "现价：" + lotteryProduct.sale + "元";
                    ((TextView) itemView.findViewById(R.id.price)).setText(salePrice);
                    ((TextView) itemView.findViewById(R.id.price_origin)).getPaint()
                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    AppUtils.setChildVisibility(itemView, R.id.price, View.VISIBLE);
                    AppUtils.setChildVisibility(itemView, R.id.days,
                            (lotteryProduct.days > 0) ? View.VISIBLE : View.GONE);
                    AppUtils.setTextView(itemView.findViewById(R.id.days),
                            "订购天数：" + lotteryProduct.days + "天");
                    // Server times are in seconds; multiplying by 1000 gives milliseconds for
                    // formatting and for comparing with currentTimeMillis. The text is set even
                    // when its row is hidden.
                    AppUtils.setChildVisibility(itemView, R.id.days_start, (lotteryProduct.startTime > 0L)
                            ? View.VISIBLE : View.GONE);
                    int timeFlag = TimeFormatUtils.DEFAULT_FLAG;
                    // SimpleDateFormat uses the device's default locale and time zone.
                    AppUtils.setTextView(itemView.findViewById(R.id.days_start),
                            "开始时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Long.valueOf(lotteryProduct.startTime * 1000L)));
                    AppUtils.setChildVisibility(itemView, R.id.days_end, (lotteryProduct.endTime > 0L)
                            ? View.VISIBLE : View.GONE);
                    AppUtils.setTextView(itemView.findViewById(R.id.days_end),
                            "结束时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Long.valueOf(lotteryProduct.endTime * 1000L)));
                    // Worked case: with startTime 100 and endTime 200 seconds, a now of 150000 ms
                    // lies inside the window, so the remaining time is 200000 minus 150000, which
                    // is 50000 ms. Outside the window, or when the end is not after the start, the
                    // row stays hidden.
                    long now = System.currentTimeMillis();
                    if (now > lotteryProduct.startTime * 1000L && now < lotteryProduct.endTime * 1000L) {
                        AppUtils.setTextView(itemView.findViewById(R.id.days_left), "剩余时间：" +
                                TimeFormatUtils.formatDuration(lotteryProduct.endTime * 1000L - now) + "");
                        AppUtils.setChildVisibility(itemView, R.id.days_left, (lotteryProduct.endTime -
                                lotteryProduct.startTime > 0L)
                                ? View.VISIBLE : View.GONE);
                    } else {
                        AppUtils.setChildVisibility(itemView, R.id.days_left, View.GONE);
                    }

                    // Times, issues and their remaining counts each show only when positive.
                    AppUtils.setChildVisibility(itemView, R.id.times, (lotteryProduct.times > 0)
                            ? View.VISIBLE : View.GONE);
                    AppUtils.setTextView(itemView.findViewById(R.id.times),
                            "订购次数：" + lotteryProduct.times + "次");
                    AppUtils.setChildVisibility(itemView, R.id.times_left, (lotteryProduct.timesLeft > 0)
                            ? View.VISIBLE : View.GONE);
                    AppUtils.setTextView(itemView.findViewById(R.id.times_left),
                            "剩余次数：" + lotteryProduct.timesLeft + "次");
                    AppUtils.setChildVisibility(itemView, R.id.issues, (lotteryProduct.issue > 0)
                            ? View.VISIBLE : View.GONE);
                    AppUtils.setTextView(itemView.findViewById(R.id.issues),
                            "订购期数：" + lotteryProduct.issue + "期");
                    AppUtils.setChildVisibility(itemView, R.id.issues_left, (lotteryProduct.issueLeft > 0)
                            ? View.VISIBLE : View.GONE);
                    AppUtils.setTextView(itemView.findViewById(R.id.issues_left),
                            "剩余期数：" + lotteryProduct.issueLeft + "期");
                    // A start time, remaining times or issues, or any master names mark the
                    // product as ordered. The flag is only ever set to true here, so a true value
                    // from parsing is kept.
                    if (lotteryProduct.startTime > 0L || lotteryProduct.timesLeft > 0
                            || lotteryProduct.issueLeft > 0 || !TextUtils.isEmpty(lotteryProduct.masterNames)) {
                        lotteryProduct.hidden = true;
                    }

                    // hidden shows the ordered label in place of the order button, and the
                    // button's listener receives the product it belongs to.
                    AppUtils.setChildVisibility(itemView, R.id.ordered, lotteryProduct.hidden ? View.VISIBLE : View.GONE);
                    AppUtils.setChildVisibility(itemView, R.id.btn_order, lotteryProduct.hidden ? View.GONE : View.VISIBLE);
                    AppUtils.setClickListeners(itemView, new TaocanPurchaseClickListener(
                            this, lotteryProduct), R.id.btn_order);
                    plansLayout.addView(itemView);
                }
            } catch (Exception e1) {
                // Any failure in parsing or in building rows ends up here, and the error dialog
                // gets a dismiss listener bound to this fragment.
                e1.printStackTrace();
                CommonDialog.showDialog(getActivity(), "出错了",
                        "未成功获取数据, 请稍后重试", "确定", true, null)
                        .setOnDismissListener(new DismissListener3(this, (byte) 8));
            }
        }
    }
}
