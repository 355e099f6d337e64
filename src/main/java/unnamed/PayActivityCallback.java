/*
 * Serves WebViewForPayActivity both as a refresh hook and as an Rx consumer whose behaviour
 * depends on type. refresh reloads the prediction instruction page. accept reacts to string events
 * when type is 2 and finishes the activity for any other type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.experimentalprediction.screen.FilterPredictionActivity;

import io.reactivex.functions.Consumer;

public final class PayActivityCallback implements Refreshable, Consumer {

    public final WebViewForPayActivity activity;
    public final byte type;

    public PayActivityCallback(WebViewForPayActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void refresh() {
        WebViewForPayActivity activity = this.activity;
        WebView webView = activity.webView;

        if (webView != null) {
            // A null lotteryKey is concatenated into the query as the text "null".
            webView.loadUrl(OnlineSettings.instance.h5Domain + "/api/v7/predict/predictcountinstruction?lottery_key=" + activity.lotteryKey);
        }
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 2:
                if (o instanceof String) {
                    WebViewForPayActivity activity3 = this.activity;
                    // Any String value sets paying, even one that does not open the next screen;
                    // non-String values are ignored.
                    activity3.paying = true;
                    String str = (String) o;
                    if ("login_success".equals(str) || "_by_plan_success_".equals(str)) {

                        String lotteryKey = activity3.lotteryKey;

                        if (lotteryKey == null) {
                            // Without a lottery key, the next screen opens for shuangseqiu.
                            lotteryKey = "shuangseqiu";
                        }

                        Intent createActIntent =
                                new Intent(activity3, FilterPredictionActivity.class);
                        Bundle createBundle = new Bundle();
                        createBundle.putString(
                                "com.dlt.gamelist.intent_param_lottery_key",
                                lotteryKey
                        );

                        Intent putExtras = createActIntent.putExtras(createBundle);
                        activity3.startActivity(putExtras);
                        // The pay screen finishes after starting FilterPredictionActivity, so back
                        // does not return to it.
                        activity3.finish();
                    }
                }
                return;
            default: {
                // Any type other than 2 expects a Throwable; any other value makes the cast throw
                // ClassCastException before finish is reached.
                Throwable throwable = (Throwable) o;
                final WebViewForPayActivity activity = this.activity;
                activity.finish();
                return;
            }
        }
    }

}
