/*
 * Coin top-up screen: onCreateView wires the button and text watcher, then requests the product
 * list with request code 0. onSuccess turns each product with a positive amount into a row whose
 * button carries the product id. The free-entry button is checked in onClick before startPurchase
 * packs either a product id or an amount into a serializable map and opens PreSingleBuyFragment.
 * The text watcher shows the typed count as the price and caps it at 1000.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinRechargeFragment extends SpecFragment implements View.OnClickListener, RequestCallback, TextWatcher {
    public EditText inputView;
    public TextView optButton;
    public LinearLayout rechargeLayout;
    public TextView countText;
    public TextView scoreText;
    public TextView descText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resizing the window when the keyboard opens changes the layout size, and the global
        // layout listener added below is told of that along with the scroll view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(R.layout.fragment_coin_recharge2, container, false);

        applySpecTitle("旺彩币充值", view);
        rechargeLayout = view.findViewById(R.id.recharge_layout);
        inputView = view.findViewById(R.id.input_view);
        optButton = view.findViewById(R.id.opt_btn);
        countText = view.findViewById(R.id.tv_count);
        scoreText = view.findViewById(R.id.tv_score_count);
        descText = view.findViewById(R.id.tv_desc);

        optButton.setOnClickListener(this);
        inputView.addTextChangedListener(this);

        showLoading();
        MasterApi dispatcher = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"v2/caibi/products"});
        ApiRequest request = new ApiRequest();
        // onSuccess handles only code 0, so this number must match there.
        request.requestCode = 0;
        request.url = url;
        request.callback = this;
        dispatcher.makeRequest(request);

        final View scrollView = view.findViewById(R.id.scrollview);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(this, scrollView));
        return view;
    }

    @Override
    public void onClick(View view) {
        int viewId = R.id.opt_btn;
        if (view.getId() == viewId) {

            InputMethodManager inputManager = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden on every press, whether or not the amount passes the checks
            // below.
            inputManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);

            String content = inputView.getText().toString();

            if (TextUtils.isEmpty(content)) {
                AppUtils.showToastSafe("旺彩币数量不能为空", getActivity());
            } else {
                int num = Integer.valueOf(content);
                // Accepted counts are 1 to 1000 inclusive, and the network is checked only after
                // the range; for example, 0 gets the minimum-count toast without a network check.
                if (num <= 0) {
                    AppUtils.showToastSafe("至少购买1个旺彩币", getActivity());
                } else if (num > 1000) {
                    AppUtils.showToastSafe("建议旺彩币数量不超过50个", getActivity());
                } else if (AppUtils.isNetworkAvailable()) {
                    // One coin costs one yuan, so typing 5 builds a description with 5 as both
                    // count and price; the empty product id makes startPurchase send an amount.
                    startPurchase(num, "购买" + content + "个旺彩币，" + " 花费" + content + "元", "");
                } else {
                    AppUtils.showToastSafe("没有可用网络, 请联网后重试", getActivity());
                }
            }
            // The field is cleared after every press, accepted or not, which fires onTextChanged
            // and resets the price label to zero.
            inputView.setText("");
        }
    }

    /**
     * productId decides the request shape: non-empty sends product_id, empty sends amount taken
     * from rmb; business is always caibi. productId must not be null, since isEmpty is called on
     * it.
     */
    public final void startPurchase(int rmb, String title, String productId) {
        Bundle bundle = new Bundle();

        Map<String, String> map = new HashMap<>();
        if (!productId.isEmpty()) {
            map.put("product_id", productId);//充值旺彩币
        } else {
            map.put("amount", Integer.toString(rmb));
        }
        map.put("business", "caibi");
        bundle.putString("title", "购买旺彩币");
        bundle.putString("des", title);
        // HashMap implements Serializable, which is what lets this cast succeed.
        bundle.putSerializable("data", (Serializable) map);
        HostActivity.startFragmentClass(getActivity(), PreSingleBuyFragment.class, bundle);
    }

    @Override
    public final void onSuccess(int requestCode, Object result, Object extra) {
        if (requestCode == 0) {
            try {
                dismissLoading();
                JSONObject json = (JSONObject) result;
                JSONArray items = json.optJSONArray("items");
                if (items != null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());

                    for (int i = 0; i < items.length(); ++i) {
                        JSONObject item = items.getJSONObject(i);
                        int id = item.optInt("id", 0);
                        double amount = item.optDouble("amount", 0);
                        double price = item.optDouble("price", 0);
                        double sale = item.optDouble("sale", 0);
                        // A row needs a positive amount and a non-negative sale; price may be
                        // zero, which only blanks the discount label.
                        if (amount > 0 && sale >= 0) {
                            View itemView = inflater.inflate(R.layout.recharge_item2, rechargeLayout, false);
                            TextView coins = itemView.findViewById(R.id.coins);
                            TextView privilege = itemView.findViewById(R.id.privilege);
                            TextView rmb = itemView.findViewById(R.id.rmb);
                            coins.setText(String.valueOf((int) amount) + "旺彩币");
                            // US symbols force a dot as the decimal separator, so
                            // Double.parseDouble can read the formatted text back.
                            DecimalFormat format = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
                            // The discount is sale over price times ten, rounded to one decimal:
                            // sale 38 and price 50 give 7.6.
                            privilege.setText(price > 0 ? Double.parseDouble(format.format(sale / price * 10)) + "折" : "");
                            // The cast truncates, so a sale of 9.9 displays as 9.
                            rmb.setText("￥" + (int) sale);

                            TextView optButton = itemView.findViewById(R.id.opt_btn);
                            optButton.setOnClickListener(new RechargeOptionClickListener(this, id));
                            rechargeLayout.addView(itemView);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.showToastSafe("未成功获取数据, 请稍后重试", getActivity());
                dismissLoading();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(inputView.getText())) {
            countText.setVisibility(View.VISIBLE);
            scoreText.setText("￥0");
            descText.setTextColor(Color.BLACK);
        } else {
            // Typing 1500 replaces the text with 1000 and moves the cursor to the end. setText
            // re-enters this watcher once, and that nested call sees 1000 and does not clamp
            // again.
            if (Integer.parseInt(inputView.getText().toString()) > 1000) {
                inputView.setText("1000");
                Selection.setSelection(inputView.getText(), inputView.getText().length());
            }
            countText.setVisibility(View.GONE);
            scoreText.setText("￥" + inputView.getText());
            descText.setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // do nothing
    }
}
