/*
 * Payment screen for one order. onCreateView requests the order details and the pay channels, then
 * draws the channels as tapped rows. A tap either creates an order through the presenter or opens
 * a confirmation dialog. Results return through the callbacks: onJsonReceived starts payment work
 * for a created order, and onSuccess handles the purchase result (1006) and the order status
 * (1007). While the status is not 1, scheduleResult re-posts a check on the handler every 2000 ms.
 * onPause clears the handler, which stops that loop.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.TwoButtonDialog;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;
import mango.common.a.HostActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PreSingleBuyFragment extends SpecFragment implements View.OnClickListener,
        RequestCallback, PaymentListener {

    /**
     * Runs the delayed result checks posted by scheduleResult; onPause clears it.
     */
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, (byte) 5);
    /**
     * When true, the price detail text is hidden and the next switch tap shows it.
     */
    public boolean priceDetailExpanded = true;
    /** Set while the screen is paused. */
    public boolean paused;
    public View rootView;
    public PaymentRequester presenter;
    /**
     * Taken from the create-order response and returned to the caller in the result intent once
     * the order status reaches 1.
     */
    public String ordersId;
    /**
     * Request parameters from the "data" argument. onClick adds "channel" and "user_ip" to this
     * map in place before creating an order.
     */
    public HashMap params;
    public boolean showPriceDetail = false;
    /**
     * Null until onBeanParsed delivers the order; the coin dialogs read its weight as the cost.
     */
    public FilterEntity order;
    public ImageView productImage;

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, final ViewGroup paramViewGroup,
                             Bundle paramBundle) {
        this.rootView = paramLayoutInflater.inflate(R.layout.fragment_buy_presingle, paramViewGroup, false);

        applySpecTitle("支付订单", this.rootView);

        // The arguments must hold a serializable HashMap under "data"; without it, the params.get
        // call below fails.
        this.params = (HashMap) getArguments().getSerializable("data");
        boolean bool = getArguments().getBoolean("hidetaocan", false);
        this.showPriceDetail = getArguments().getBoolean("price_detail", false);

        String channels = (String) this.params.get("business");
        this.presenter = new PaymentRequester();
        this.presenter.listener = this;
        this.presenter.handler = new PayInfo();

        // The order-info result goes to the presenter through these wrapper callbacks, not to this
        // fragment directly.
        ProviderHolder requesterCallback = new ProviderHolder(this.presenter);
        UserManager.getInstance();
        MultiModeCallback listenerDecorator = new MultiModeCallback(requesterCallback, (byte) 13);

        new OrderApi().getOrderInfo(listenerDecorator, this.params);

        this.presenter.requestPayChannels(channels);
        // The loading state stays until a success or error callback calls dismissLoading.
        showLoading();

        productImage = (ImageView) this.rootView.findViewById(R.id.iv_buy_presingle_img);

        AppUtils.setClickListeners(this.rootView, this, R.id.buy);
        AppUtils.setClickListeners(this.rootView, this, R.id.buy2);
        AppUtils.setClickListeners(this.rootView, this, R.id.iv_pay_fragment_ad);
        AppUtils.setClickListeners(this.rootView, this, R.id.ll_buy_presingle_switch);

        // The "hidetaocan" argument hides the package section.
        if (bool) {
            ((LinearLayout) this.rootView.findViewById(R.id.show_taocan)).setVisibility(View.GONE);
        }

        // The "price_detail" argument shows the price-detail block and the ad image.
        if (this.showPriceDetail) {
            ((LinearLayout) this.rootView.findViewById(R.id.ll_buy_presingle_detail)).setVisibility(View.VISIBLE);
            AppUtils.setChildVisibility(this.rootView, R.id.iv_pay_fragment_ad, View.VISIBLE);
        }

        return this.rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2001 reloads the order info with this fragment as the direct callback.
        if (requestCode == 2001) {
            UserManager.getInstance();
            new OrderApi().getOrderInfo(this, this.params);
            showLoading();
            return;
        }
        // 2000 with RESULT_OK starts the result check at once.
        if ((requestCode == 2000) && (resultCode == Activity.RESULT_OK)) {
            scheduleResult(0);
            return;
        }
        // Code 0 returns a payment result in the extras. "00" shows success and starts the status
        // check at once. "02" shows cancelled. "01" and "03" show failure or unknown, with the
        // error code and reason. Any other non-empty code gives a toast with empty text.
        if ((requestCode == 0) && (data != null)) {
            String respCode = data.getExtras().getString("respCode");
            String errorCode = data.getExtras().getString("errorCode");
            String respMsg = data.getExtras().getString("respMsg");

            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(respCode)) {
                if (respCode.equals("00")) {
                    sb.append("交易状态:成功");
                    scheduleResult(0);
                }
                if (respCode.equals("02")) {
                    sb.append("交易状态:取消");

                }
                if (respCode.equals("01")) {
                    sb.append("交易状态:失败\n");
                    sb.append("错误码:" + errorCode);
                    sb.append("原因:" + respMsg);
                }
                if (respCode.equals("03")) {
                    sb.append("交易状态:未知\n");
                    sb.append("错误码:" + errorCode);
                    sb.append("原因:" + respMsg);
                }

                AppUtils.showToastSafe(sb.toString(), getActivity());
            }
        }
    }

    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.buy) {
            HostActivity.startFragmentClass(getContext(), PlansFragment.class, null);
            return;
        }

        if (paramView.getId() == R.id.buy2) {
            HostActivity.startFragmentClass(getContext(), CoinRechargeFragment.class, null);
            return;
        }

        if (paramView.getId() == R.id.iv_pay_fragment_ad) {
            if (User.isCurrentUserLogin()) {
                AppUtils.openTaocanWebView(getActivity());
                return;
            }

            LoginActivity.startLoginWithSpec(getActivity(), null);
            return;
        }

        // 支付订单点击内容自动伸缩的代码
        if (paramView.getId() == R.id.ll_buy_presingle_switch) {
            // Toggles the detail text, arrow image and switch label, then flips the flag.
            if (this.priceDetailExpanded) {
                AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_price_detail, View.VISIBLE);
                productImage.setBackgroundResource(R.drawable.iconfont_fanhui_up);
                AppUtils.setTextById(R.id.tv_buy_presingle_switch, "收起价格明细", getActivity());
                this.priceDetailExpanded = false;
            } else {
                AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_price_detail, View.GONE);
                productImage.setBackgroundResource(R.drawable.iconfont_fanhui_down);
                AppUtils.setTextById(R.id.tv_buy_presingle_switch, "展开价格明细", getActivity());
                this.priceDetailExpanded = true;
            }
            return;
        }

        // i is the request code passed to createOrder: 1001 for "alipay", 0 for other channels.
        // onJsonReceived only acts on 1001.
        int i = 0;

        // The tag is the channel key set in onListLoaded.
        String channel = (String) paramView.getTag();
        if (channel.equalsIgnoreCase("alipay")) {
            System.currentTimeMillis();
            i = 1001;
        } else if (channel.equalsIgnoreCase("caibi")) {
            // Coin payment asks for confirmation with the cost from order.weight, using dialog
            // mode 0. If the order has not loaded yet, the tap does nothing.
            if (this.order != null) {
                TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                dialog.hideTitle();
                dialog.contentView.setText("查看本次专家预测需消耗" + this.order.weight + "旺彩币，是否继续进行查看");
                dialog.setButtonTexts("确定", "取消");
                dialog.buttonListener = new ModeDialogClickListener(this, dialog, (byte) 0);
                dialog.show();
                return;
            }
            return;
        } else if (channel.equalsIgnoreCase("caibi_lack")) {
            TwoButtonDialog dialog = new TwoButtonDialog(getContext());
            dialog.hideTitle();
            dialog.contentView.setText("查看本次专家预测需消耗" + this.order.weight + "旺彩币，您的旺彩币不足，是否进行购买");
            dialog.setButtonTexts("确定", "取消");
            dialog.buttonListener = new ModeDialogClickListener(this, dialog, (byte) 1);
            dialog.show();
            return;
        }

        // The map keeps these values, so a later tap overwrites the channel.
        this.params.put("channel", channel);
        this.params.put("user_ip", AppUtils.getIpAddress2(getActivity()));

        this.presenter.createOrder(i, this.params);
        showLoading();
    }

    @Override
    public void onSuccess(int requestCode, Object data, Object resultCode) {
        dismissLoading();

        try {
            // For 1006, a "status" of "0" counts as bought. The default "1" treats a missing
            // status as failure. In both cases the activity finishes with a result.
            if (requestCode == 1006) {
                final JSONObject response = (JSONObject) data;
                final String status = response.optString("status", "1");

                if (status.equals("0")) {
                    AppUtils.showToastSafe("已成功购买预测号码", getActivity());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    return;
                }

                AppUtils.showToastSafe("未成功购买, 请稍后重试", getActivity());
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
                return;
            }

            // Order-status poll. When orders_status is 1, it stops pending checks, returns orderId
            // and dispatches a success event. Any other value, including a missing one read as 0,
            // posts another check in 2000 ms.
            if (requestCode == 1007) {
                final JSONObject response = (JSONObject) data;
                final int status = response.optInt("orders_status");

                if (status == 1) {
                    handler.removeMessages(1007);
                    Intent intent = new Intent();
                    intent.putExtra("orderId", ordersId);

                    TypedDelegate.getInstance().dispatch(
                            "_by_plan_success_");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return;
                }

                scheduleResult(2000);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog();
        }
    }

    @Override
    public void onJsonReceived(int requestCode, JSONObject json) {
        dismissLoading();

        try {
            // For a created order, orders_id defaults to "". A non-empty "data" string is handed
            // to a new background thread; an empty one shows a toast and goes back.
            if (requestCode == 1001) {
                ordersId = json.optString("orders_id", "");
                String info = json.optString("data", "");

                if (TextUtils.isEmpty(info)) {
                    AppUtils.showToastSafe("未成功获取数据", getActivity());
                    getActivity().onBackPressed();
                } else {
                    Thread thread = new Thread(new TaggedRunnable(this, info, (byte) 10, false));
                    thread.start();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                showErrorDialog();
            }
        }
    }

    @Override
    public void onBeanParsed(FilterEntity data) {
        this.order = data;
        AppUtils.setTextById(R.id.order_name, "" + this.order.name, getContext());
        // Double.toString formats the price, so a weight of 10 shows as "￥10.0元" and 9.9 shows as
        // "￥9.9元".
        AppUtils.setTextById(R.id.order_price, "￥" + Double.toString(this.order.weight) + "元", getContext());

        // Each optional row is shown and filled only when its text is non-empty; otherwise it
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(this.order.label)) {
            AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_basic_charge, View.VISIBLE);
            AppUtils.setTextById(R.id.tv_buy_presingle_basic_charge, this.order.label, getContext());
        }

        if (!TextUtils.isEmpty(this.order.code)) {
            AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_w_detail, View.VISIBLE);
            AppUtils.setTextById(R.id.tv_buy_presingle_w_detail, this.order.code, getContext());
        }

        if (!TextUtils.isEmpty(this.order.desc)) {
            AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_m_detail, View.VISIBLE);
            AppUtils.setTextById(R.id.tv_buy_presingle_m_detail, this.order.desc, getContext());
        }

        boolean flag = this.order.enabled;
    }

    @Override
    public void onListLoaded(ArrayList list) {
        dismissLoading();

        LayoutInflater layoutInflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final LinearLayout payableList = rootView.findViewById(R.id.payalbe_list);
        // Clears earlier rows so that a repeated channel load does not duplicate them.
        payableList.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            final PayChannelBean channel = (PayChannelBean) list.get(i);
            // Channels with an empty key are skipped; the key becomes the row tag that onClick
            // reads.
            if (!TextUtils.isEmpty(channel.key)) {
                final LinearLayout item = (LinearLayout) layoutInflater.
                        inflate(R.layout.pay_item, payableList, false);

                item.setTag(channel.key);
                NetworkImageView payIcon = item.findViewById(R.id.payicon);
                payIcon.setImageUrl(channel.icon, NetworkImages.loader());

                TextView name = item.findViewById(R.id.name);

                // The coin channel gets a discount note appended to its name.
                if (channel.name.equals("旺彩币")) {
                    name.setText(channel.name + "   (最高可享受九折优惠)");
                } else {
                    name.setText(channel.name);
                }

                item.setOnClickListener(this);
                payableList.addView(item);
            }
        }
    }

    @Override
    public void onItemUpdated(int requestCode, Object data, Object oldValue) {
        // This and the two callbacks below all forward to the superclass onError, then replace the
        // loading state with the error dialog.
        super.onError(requestCode, data, oldValue);

        dismissLoading();
        showErrorDialog();
    }

    @Override
    public void onPageChanged(int requestCode, Object data, Object resultCode) {
        super.onError(requestCode, data, resultCode);

        dismissLoading();
        showErrorDialog();
    }

    @Override
    public void onStateChanged(int requestCode, Object data, Object resultCode) {

        super.onError(requestCode, data, resultCode);

        dismissLoading();
        showErrorDialog();
    }

    public final void showErrorDialog() {

        Dialog dialog = CommonDialog.showDialog(getActivity(), "出错了", "未成功获取数据, 请稍后重试",
                "确定", true, null);

        if (dialog != null) {
            // The dismiss listener is attached only when CommonDialog returned a dialog.
            dialog.setOnDismissListener(new DismissListener3(this, (byte) 7));
        }
    }

    @Override
    public void onPause() {
        // Marks the screen paused and resets the detail flag to true. Removing every handler
        // callback also cancels a pending status poll.
        paused = true;

        if (!this.priceDetailExpanded) {
            this.priceDetailExpanded = true;
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts the status-check task after paramLong ms: 0 to check at once, 2000 to retry.
     */
    public final void scheduleResult(int paramLong) {

        WheelRunnable task = new WheelRunnable(this, (byte) 28);
        this.handler.postDelayed(task, paramLong);
    }
}
