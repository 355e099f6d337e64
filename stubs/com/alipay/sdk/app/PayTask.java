/*
 * Stand-in for the Alipay SDK payment call (com.alipay.sdk.app.PayTask), which no registry serves.
 * Billing is not rebuilt: every payment answers unpaid (resultStatus 4000, order not paid). Only a
 * test's own call to setResultForTest may set another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={4000};memo={Alipay is not available};result={}";
    private static String testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next payments; null restores unpaid. */
    public static void setResultForTest(String result) {
        testResult = result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return testResult != null ? testResult : UNPAID;
    }
}
