package unnamed;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelmebex.core.R;

import mango.common.a.HostActivity;

/**
 * The "号码推荐" link of the empty my-numbers text: opens RecommendFragment for the fragment's
 * lottery under "lotterykey", the key RecommendFragment reads.
 */
public final class LinkClickListener extends ClickableSpan {
    public final LotteryInfoFragment host;

    public LinkClickListener(LotteryInfoFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putString("lotterykey", host.lotteryKey);
        HostActivity.startFragmentClass(host.getActivity(), RecommendFragment.class, args);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(host.getResources().getColor(R.color.title_start_color));
    }
}
