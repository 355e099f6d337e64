/*
 * Payment page for a prediction order. onCreateView reads the arguments, makes a PaymentRequester
 * with this fragment as listener, and starts the order-info and pay-channel requests. onListLoaded
 * and onBeanParsed fill the page. A pay row click adds the channel to params and calls
 * createOrder, while the coin channels first open a confirmation dialog. A successful payment
 * result posts order checks on delayedHandler. onSuccess finishes the activity when a check
 * reports status 1, otherwise it posts another check after 2000 ms.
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

import java.util.ArrayList;
import java.util.HashMap;

import mango.common.a.HostActivity;

import org.json.JSONObject;

/**
 * A BuyPreSingleFragment
 */
public class PredictionBuyFragment extends SpecFragment implements View.OnClickListener, RequestCallback, PaymentListener {

    // The presenter
    // 控制器
    public PaymentRequester presenter;
    // 价格明细展开箭头
    public ImageView     imageView;
    // price switch
    // 价格展开标识
    public boolean       showPriceDetail;
    // Price switch status flag
    // 价格展开状态标识
    public boolean       priceDetailCollapsed = true;

    public View rootView;

    /**
     * Order-status checks are posted here. isTitleBarVisible and F remove every pending callback
     * and message.
     */
    public final MessageDispatchHandler delayedHandler = new MessageDispatchHandler(this, (byte) 4);

    public FilterEntity purchaseOrder;

    public String orderId;

    public HashMap params;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // applySpecTitle sets the page title on the freshly inflated root.
        this.rootView = inflater.inflate(R.layout.fragment_buy_presingle, container, false);
        applySpecTitle("支付订单", this.rootView);
        this.getArguments().getString("type");                                                   // type

        this.getArguments().getString("lottery_key");

        this.getArguments().getString("issue");                                     // issue

        this.getArguments().getString("category_id");                                            // category_id

        this.getArguments().getString("user_id") ;                     // user_id

        // The arguments must hold a HashMap under "data": params is read right after and is sent
        // with every later order request.
        this.params = (HashMap) this.getArguments().getSerializable("data");
        boolean hidetaocan = this.getArguments().getBoolean("hidetaocan", false);        // 是否隐藏套餐
        // 是否显示价格明细
        this.showPriceDetail = this.getArguments().getBoolean("price_detail", false);

        // business is passed to requestPayChannels at the end of this setup.
        String business = (String) this.params.get("business");        // business

        if (this.params.get("master_id") != null) {
            String masterId = (String) this.params.get("master_id");
        }

        // 获取支付数据
        this.presenter = new PaymentRequester();
        // Set before any request starts, so every later result reaches this fragment.
        this.presenter.listener = this;

        this.presenter.handler = new PayInfo();
        PaymentRequester paymentHolder = this.presenter;
        HashMap dataParams = this.params;
        PayInfo payInfo = paymentHolder.handler;
        ProviderHolder holder = new ProviderHolder(paymentHolder);
        payInfo.getClass();
        UserManager.getInstance();
        // Two requests run at once: order info through OrderApi, with a callback bound to the
        // presenter's holder, and the pay channel list for business. The loading view stays up
        // until a result or error callback dismisses it.
        new OrderApi().getOrderInfo(new MultiModeCallback(holder, (byte) 13), dataParams);
        this.presenter.requestPayChannels(business);

        showLoading();

        this.imageView = (ImageView) this.rootView.findViewById(R.id.iv_buy_presingle_img);
        AppUtils.setClickListener(this.rootView, R.id.buy, this);
        AppUtils.setClickListener(this.rootView, R.id.buy2, this);
        AppUtils.setClickListener(this.rootView, R.id.iv_pay_fragment_ad, this);
        AppUtils.setClickListener(this.rootView, R.id.ll_buy_presingle_switch, this);
        // hidetaocan hides the package section, and price_detail reveals the detail block and the
        // ad image.
        if (hidetaocan) {
            ((LinearLayout) this.rootView.findViewById(R.id.show_taocan)).setVisibility(View.GONE);
        }
        if (this.showPriceDetail) {
            ((LinearLayout) this.rootView.findViewById(R.id.ll_buy_presingle_detail)).setVisibility(View.VISIBLE);
            AppUtils.setChildVisibility(this.rootView, R.id.iv_pay_fragment_ad, View.VISIBLE);
        }
        return this.rootView;
    }

    @Override
    public final boolean isTitleBarVisible() {
        // Leaving the page stops the pending order check. When getActivity() is non-null, the host gets
        // RESULT_CANCELED and finishes.
        this.delayedHandler.removeCallbacksAndMessages(null);
        if (null != getActivity()) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the handler drops any queued order check, so none runs after the fragment is
        // destroyed.
        if (!this.priceDetailCollapsed) {
            this.priceDetailCollapsed = true;
        }
        this.delayedHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2001 reloads order info with this fragment as callback and shows loading.
        // Request 2000 with RESULT_OK starts a check at once. Request 0 builds a status message
        // from the respCode, errorCode and respMsg extras.
        if (requestCode == 2001) {
            UserManager.getInstance();
            new OrderApi().getOrderInfo(this, this.params);
            showLoading();
        } else {
            if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
                this.scheduleOrderCheck(0);
                return;
            }

            if (requestCode == 0) {
                if (data != null) {
                    String queryOrderId = data.getExtras().getString("respCode");
                    String errorCode = data.getExtras().getString("errorCode");
                    String respMsg = data.getExtras().getString("respMsg");
                    StringBuilder stringBuilder = new StringBuilder();
                    // An empty respCode shows no toast. A code other than the four handled leaves
                    // the message empty.
                    if (!TextUtils.isEmpty(queryOrderId)) {
                        // Only "00" starts the order check. "01" and "03" also add the error code
                        // and reason; "02" only adds the status.
                        if (queryOrderId.equals("00")) {
                            stringBuilder.append("交易状态:");
                            stringBuilder.append("成功");
                            this.scheduleOrderCheck(0);

                        }

                        if (queryOrderId.equals("02")) {
                            stringBuilder.append("交易状态:");
                            stringBuilder.append("取消");
                        }

                        if (queryOrderId.equals("01")) {
                            stringBuilder.append("交易状态:");
                            stringBuilder.append("失败");
                            stringBuilder.append("\n");
                            stringBuilder.append("错误码:" + errorCode);
                            stringBuilder.append("原因:" + respMsg);
                        }

                        if (queryOrderId.equals("03")) {
                            stringBuilder.append("交易状态:");
                            stringBuilder.append("未知");
                            stringBuilder.append("\n");
                            stringBuilder.append("错误码:" + errorCode);
                            stringBuilder.append("原因:" + respMsg);
                        }
                        AppUtils.showToastSafe(stringBuilder.toString(), this.getActivity());
                    }
                }
            }
        }
    }

    /**
     * Each call posts a new runnable after delay ms, so repeated calls can queue several.
     * removeCallbacksAndMessages(null) drops all of them.
     */
    public final void scheduleOrderCheck(int delay) {
        WheelRunnable orderCheckTask = new WheelRunnable(this, (byte) 27);
        this.delayedHandler.postDelayed(orderCheckTask, (long) delay);
    }

    @Override
    public final void onListLoaded(ArrayList payChannels) {
        // Rebuilds the pay list from scratch each time. Rows are removed, then one row is added
        // per channel with a non-empty key, skipping nowpay_alipay and nowpay_qq. The key becomes
        // the row tag that onClick reads to pick the payment path.
        this.dismissLoading();
        // 获取布局填充器
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取布局控件 支付列表
        LinearLayout llContainer = (LinearLayout) this.rootView.findViewById(R.id.payalbe_list);
        // 清除布局中的所有view
        llContainer.removeAllViews();

        // 遍历初始化支付列表
        for (int i = 0; i < payChannels.size(); ++i) {
            final PayChannelBean channel = (PayChannelBean) payChannels.get(i);
            if (!TextUtils.isEmpty(channel.key) && !channel.key.equals("nowpay_alipay") && !channel.key.equals("nowpay_qq")) {

                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.pay_item, llContainer, false);

                // 布局设置tag
                linearLayout.setTag(channel.key);
                // 初始化item控件
                ((NetworkImageView) linearLayout.findViewById(R.id.payicon)).setImageUrl(channel.icon, NetworkImages.loader());
                TextView payMethodName = (TextView) linearLayout.findViewById(R.id.name);
                // This one channel gets a discount note appended to its name.
                if (channel.name.equals("旺彩币")) {
                    payMethodName.setText(channel.name + "   (最高可享受九折优惠)");
                } else {
                    payMethodName.setText(channel.name);
                }

                // 点击事件 本类实现
                linearLayout.setOnClickListener(this);
                // 列表容器中添加一个item
                llContainer.addView(linearLayout);
            }
        }
    }

    @Override
    public final void onJsonReceived(int requestCode, JSONObject jsonObject) {
        // Only request 1001 is handled. It stores orders_id, empty if missing, for the later
        // result intent. A non-empty data string goes to a TaggedRunnable on a new thread; an
        // empty one shows a toast and goes back.
        this.dismissLoading();
        if (requestCode == 1001) {
            try {
                this.orderId = jsonObject.optString("orders_id", "");
                String payData = jsonObject.optString("data", "");
                if (TextUtils.isEmpty(payData)) {
                    // 错误处理
                    AppUtils.showToastSafe("未成功获取数据", this.getActivity());
                    this.getActivity().onBackPressed();
                    return;
                }
                (new Thread(new TaggedRunnable(this, payData, (byte) 9, false))).start();
            } catch (final Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    // 处理异常
                    e2.printStackTrace();
                    this.showErrorDialog();
                }
            }
        }
    }

    // 处理错误信息
    public final void showErrorDialog() {
        Dialog dialog = CommonDialog.showDialog(this.getActivity(), "出错了", "未成功获取数据, 请稍后重试", "确定", true, null);
        // Only a dialog that was created gets the dismiss listener.
        if (dialog != null) {
            dialog.setOnDismissListener(new DismissListener3(this, (byte) 6));
        }

    }

    @Override
    public final void onBeanParsed(FilterEntity filterEntity) {
        // The coin-channel dialogs in onClick need this order, and they do nothing until it is
        // set.
        this.purchaseOrder = filterEntity;
        Context context = this.getContext();
        AppUtils.setTextById(R.id.order_name, "" + this.purchaseOrder.name, context);
        Context context1 = this.getContext();
        // weight is shown as the price; Double.toString keeps at least one decimal, so 2.0 gives
        // ￥2.0元.
        AppUtils.setTextById(R.id.order_price, "￥" + Double.toString(this.purchaseOrder.weight) + "元", context1);
        // The tag row is shown when url is non-empty, and then displays icon.
        boolean isEmpty = TextUtils.isEmpty(filterEntity.url);
        TextView orderTag = (TextView) this.rootView.findViewById(R.id.order_tag);
        if (!isEmpty) {
            orderTag.setVisibility(View.VISIBLE);
            orderTag.setText(this.purchaseOrder.icon);
        } else {
            orderTag.setVisibility(View.GONE);
        }

        // Each of label, code and desc shows its own detail line only when non-empty. Empty ones
        // keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(this.purchaseOrder.label)) {
            AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_basic_charge, View.VISIBLE);
            context = this.getContext();
            AppUtils.setTextById(R.id.tv_buy_presingle_basic_charge, this.purchaseOrder.label, context);
        }

        if (!TextUtils.isEmpty(this.purchaseOrder.code)) {
            AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_w_detail, View.VISIBLE);
            context = this.getContext();
            AppUtils.setTextById(R.id.tv_buy_presingle_w_detail, this.purchaseOrder.code, context);
        }

        if (!TextUtils.isEmpty(this.purchaseOrder.desc)) {
            AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_m_detail, View.VISIBLE);
            context = this.getContext();
            AppUtils.setTextById(R.id.tv_buy_presingle_m_detail, this.purchaseOrder.desc, context);
        }

        boolean isPay = this.purchaseOrder.enabled;
    }

    @Override
    public void onClick(View view) {
        // buy and buy2 open the plans and coin recharge pages through HostActivity. The ad image
        // opens the package web view for a logged-in user and the login page otherwise. The switch
        // row toggles the price detail. Any other view is a pay row tagged with its channel key.
        if (view.getId() == R.id.buy) {
            Context context = this.getContext();
            HostActivity.startFragmentClass(context, PlansFragment.class, null);

        } else if (view.getId() == R.id.buy2) {
            Context context = this.getContext();
            HostActivity.startFragmentClass(context, CoinRechargeFragment.class, null);

        } else if (view.getId() == R.id.iv_pay_fragment_ad) {
            UserManager userManager = UserManager.getInstance();
            User user = userManager.getUser();
            if (User.isCurrentUserLogin()) {
                AppUtils.openTaocanWebView(this.getActivity());

            } else {
                //打开登录页面
                LoginActivity.startLoginWithSpec(this.getActivity(), null);
            }

        } else if (view.getId() == R.id.ll_buy_presingle_switch) {
            // The detail line, arrow icon and switch text change together. priceDetailCollapsed
            // records which way the next click goes.
            if (this.priceDetailCollapsed) {
                int visible = View.VISIBLE;
                AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_price_detail, visible);
                this.imageView.setBackgroundResource(R.drawable.iconfont_fanhui_up);
                Context activity = this.getActivity();
                AppUtils.setTextById(R.id.tv_buy_presingle_switch, "收起价格明细", activity);
                this.priceDetailCollapsed = false;
            } else {
                int gone = View.GONE;
                AppUtils.setChildVisibility(this.rootView, R.id.tv_buy_presingle_price_detail, gone);
                this.imageView.setBackgroundResource(R.drawable.iconfont_fanhui_down);
                Context activity = this.getActivity();
                AppUtils.setTextById(R.id.tv_buy_presingle_switch, "展开价格明细", activity);
                this.priceDetailCollapsed = true;
            }

        } else {
            // 点击支付列表
            String type = (String) view.getTag();
            // payType stays 0 for every channel but alipay (1001). caibi and caibi_lack only open
            // a confirmation dialog and return, so these branches never call createOrder.
            int payType = 0;
            if (type.equalsIgnoreCase("alipay")) {
                payType = 1001;
            } else if (type.equalsIgnoreCase("caibi")) {
                if (this.purchaseOrder != null) {
                    TwoButtonDialog dialog = new TwoButtonDialog(this.getContext());
                    dialog.hideTitle();
                    String text = "查看本次专家预测需消耗" + this.purchaseOrder.weight + "旺彩币，是否继续进行查看";
                    dialog.contentView.setText(text);
                    dialog.setButtonTexts("确定", "取消");
                    dialog.buttonListener = new ConfirmDialogListener2(this, dialog, (byte) 0);
                    dialog.show();
                }

                return;
            } else if (type.equalsIgnoreCase("caibi_lack")) {
                if (this.purchaseOrder != null) {
                    TwoButtonDialog dialog = new TwoButtonDialog(this.getContext());
                    dialog.hideTitle();
                    String text = "查看本次专家预测需消耗" + this.purchaseOrder.weight + "旺彩币，您的旺彩币不足，是否进行购买";
                    dialog.contentView.setText(text);
                    dialog.setButtonTexts("确定", "取消");
                    dialog.buttonListener = new ConfirmDialogListener2(this, dialog, (byte) 1);
                    dialog.show();
                }
                return;
            }

            // The channel key and device IP are written into the shared params map, so they stay
            // in it for the order-info reload after request 2001.
            this.params.put("channel", type);
            HashMap params = this.params;
            String userIp = AppUtils.getIpAddress2(this.getActivity());
            params.put("user_ip", userIp);
            PaymentRequester paymentRequester = this.presenter;
            paymentRequester.createOrder(payType, this.params);
            this.showLoading();
        }
    }

    @Override
    public final void onSuccess(int requestCode, Object response, Object extra) {
        // Request 1006 is a direct purchase result. status "0" finishes with RESULT_OK, and
        // anything else, including a missing status read as "1", finishes with RESULT_CANCELED.
        this.dismissLoading();
        if (requestCode == 1006) {
            try {
                JSONObject result = (JSONObject) response;
                String status = result.optString("status", "1");
                if (status.equals("0")) {
                    AppUtils.showToastSafe("已成功购买预测号码", this.getActivity());
                    this.getActivity().setResult(Activity.RESULT_OK);
                    this.getActivity().finish();
                } else {
                    AppUtils.showToastSafe("未成功购买, 请稍后重试", this.getActivity());
                    this.getActivity().setResult(Activity.RESULT_CANCELED);
                    this.getActivity().finish();
                }
            } catch (final Exception e) {
                // 处理异常
                e.printStackTrace();
                this.showErrorDialog();
            }
        } else if (requestCode == 1007) {
            try {
                JSONObject result = (JSONObject) response;
                int status = result.optInt("orders_status");
                // Status 1 finishes with RESULT_OK and the orderId extra. Any other status posts
                // another check in 2000 ms, so polling goes on until status 1 or until the handler
                // is cleared.
                if (status == 1) {
                    // Drops any pending message with what 1007 before finishing.
                    this.delayedHandler.removeMessages(1007);
                    Intent intent = new Intent();
                    intent.putExtra("orderId", this.orderId);
                    this.getActivity().setResult(Activity.RESULT_OK, intent);
                    this.getActivity().finish();
                } else {
                    this.scheduleOrderCheck(2000);
                }
            } catch (final Exception e) {
                // 处理异常
                e.printStackTrace();
                this.showErrorDialog();
            }
        }
    }

    @Override
    public final void onItemUpdated(int requestCode, Object response, Object extra) {
        // All three error callbacks pass the error to super.onError, hide the loading view and
        // show the error dialog.
        super.onError(requestCode, response, extra);
        this.dismissLoading();
        this.showErrorDialog();
    }

    @Override
    public final void onPageChanged(int requestCode, Object response, Object extra) {
        super.onError(requestCode, response, extra);
        this.dismissLoading();
        this.showErrorDialog();
    }

    @Override
    public final void onStateChanged(int requestCode, Object response, Object extra) {
        super.onError(requestCode, response, extra);
        this.dismissLoading();
        this.showErrorDialog();
    }
}
