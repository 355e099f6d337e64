/*
 * Debounced click handler whose mode picks one of two actions on its host adapter. Mode 0 opens a
 * TrendFragment for the host's TrendFeatureFragment and passes it the lottery key and the clicked
 * StringPair. Any other mode copies a number list from a NumsTrendAdapter to the clipboard, shows
 * a toast and shares the same text to WeChat.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ClickTaskRunnable extends DebouncedClickListener {
    public final Object payload;
    public final Object host;
    public final byte mode;

    @Override
    public final void onDebouncedClick() {
        switch(this.mode) {
            case 0:
                TrendFeatureFragment fragment = (TrendFeatureFragment)((ClickableItemAdapter)this.host).fragment;
                FragmentActivity fragmentActivity = fragment.getActivity();
                FragmentSpec spec = new FragmentSpec(TrendFragment.class.getName(), null);
                spec.putString("lottery_key", fragment.lotteryKey);
                StringPair pair = (StringPair)this.payload;
                // The pair's value becomes the trend group and its key becomes the title.
                spec.putString("trend_group", pair.value);
                spec.putString("title", pair.key);
                HostActivity.startFragmentSpec(fragmentActivity, spec);
                break;
            default:
                NumsTrendAdapter adapter = (NumsTrendAdapter)this.host;
                Activity activity = adapter.activity;
                ArrayList nums = (ArrayList)this.payload;
                // A null list makes the click do nothing.
                if(nums != null) {
                    AppUtils.copyToClipboard(activity, adapter.buildNumsText(nums));
                    AppUtils.showToastSafe("复制成功", activity);
                    // buildNumsText runs twice, once for the clipboard and once for sharing.
                    ShareUtils.INSTANCE.shareTextToWeChat(activity, adapter.buildNumsText(nums));
                }
        }

    }

    public ClickTaskRunnable(Object host, Object payload, byte mode) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
    }
}
