/*
 * Stand-in for the Alipay SDK payment call (com.alipay.sdk.app.PayTask), which no registry serves.
 * Billing is not rebuilt: every payment answers unpaid (resultStatus 4000, order not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={4000};memo={Alipay is not available};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return UNPAID;
    }
}
