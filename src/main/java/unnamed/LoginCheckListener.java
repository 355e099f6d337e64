package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class LoginCheckListener implements View.OnClickListener {
    public final LotteryNumsFragment host;

    public LoginCheckListener(LotteryNumsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        LotteryNumsFragment lotteryNumsFragment = this.host;
        // With no custom issue, the user picks a custom issue first; otherwise the numbers go
        // straight to the cart.
        if (TextUtils.isEmpty(lotteryNumsFragment.customIssue)) {
            lotteryNumsFragment.showCustomIssueDialog(new ActionClickListener(this));
        } else {
            lotteryNumsFragment.submitToCart();
        }
    }
}
