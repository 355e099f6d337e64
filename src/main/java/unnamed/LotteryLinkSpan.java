/*
 * Clickable text span inside the lottery info fragment. A click opens SelectionNumberFragment
 * through HostActivity and passes the fragment's lottery key; drawing applies a title colour
 * resource.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryLinkSpan extends ClickableSpan {

    public final LotteryInfoFragment host;

    public LotteryLinkSpan(LotteryInfoFragment fragment) {
        super();
        this.host = fragment;
    }

    public void onClick(View view) {
        LotteryInfoFragment frag = this.host;
        FragmentActivity activity = frag.getActivity();
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        // lotteryKey is read at click time rather than at construction, so the fragment's current
        // value is sent.
        spec.putString("lottery_key", frag.lotteryKey);
        HostActivity.startFragmentSpec(activity, spec);
    }

    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // The colour is set after super, so it overrides the link colour applied by the default
        // drawing. getResources needs the fragment to be attached.
        paint.setColor(host.getResources().getColor(R.color.title_start_color));
    }
}
