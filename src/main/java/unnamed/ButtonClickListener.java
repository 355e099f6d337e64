/*
 * Handles a tap on a configured item button: it disables the view, posts a delayed BackgroundTask,
 * then opens a screen chosen by config.type, passing on the lottery key of the adapter's
 * LotteryResultFragment source. Most targets are launched through HostActivity, either by fragment
 * class with a Bundle or by FragmentSpec. Types 7 and 10 open a web view fragment, types 12 and 13
 * also bump a saved usage counter, and type 20 opens a video activity or the login screen. Types
 * 0, 3, 9 and 14 to 19, and any value above 20 or below 0, open nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final MultiTypeAdapter holder;
    public final ItemConfig config;

    public ButtonClickListener(MultiTypeAdapter holder, ItemConfig config) {
        this.holder = holder;
        this.config = config;
    }

    public void onClick(View view) {
        ItemConfig config = this.config;
        String title = config.title;
        // A disabled view gets no further taps, which keeps one tap from launching a screen twice;
        // the BackgroundTask runs 1000 ms later on a Handler bound to the current thread's Looper.
        view.setEnabled(false);
        (new Handler()).postDelayed(new BackgroundTask(view, (byte) 1), 1000L);
        int values = config.type;
        // Type 0 returns here, after the view is already disabled and the task posted.
        if (values == 0) return;
        Context context = view.getContext();
        // The cast throws ClassCastException unless the adapter's source is a
        // LotteryResultFragment; every branch reads its lotteryKey, itemNames, activity or
        // context.
        LotteryResultFragment fragment = (LotteryResultFragment) this.holder.source;
        // Three nested switches test the same value: cases 1 and 2 here, 4 to 8 and 20 in the
        // middle one, and 10 to 13 in the innermost. Every branch returns, so no case falls
        // through, and 20 is reached directly by its own label, not from the inner default.
        switch (values) {
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", fragment.lotteryKey);
                HostActivity.startFragmentClass(fragment.getActivity(), RecommendFragment.class, bundle);
                return;
            }
            case 2: {
                FragmentActivity activity = fragment.getActivity();
                FragmentSpec fragmentSpec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
                fragmentSpec.putString("lottery_key", fragment.lotteryKey);
                HostActivity.startFragmentSpec(activity, fragmentSpec);
                return;
            }
            default:
                switch (values) {
                    case 4: {
                        Bundle bundle = new Bundle();
                        // Only this branch passes itemNames instead of the lottery key.
                        bundle.putStringArray("data", fragment.itemNames);
                        HostActivity.startFragmentClass(context, LotteryRulesFragment.class, bundle);
                        return;
                    }
                    case 5: {
                        FragmentActivity activity = fragment.getActivity();
                        FragmentSpec fragmentSpec2 = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
                        fragmentSpec2.putString("lottery_key", fragment.lotteryKey);
                        HostActivity.startFragmentSpec(activity, fragmentSpec2);
                        return;
                    }
                    case 6: {
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        FragmentSpec fragmentSpec3 = new FragmentSpec(DnaCreateFragment.class.getName(), null);
                        fragmentSpec3.putString("lottery_key", fragment.lotteryKey);
                        HostActivity.startFragmentSpec(fragmentActivity, fragmentSpec3);
                        return;
                    }
                    case 7: {
                        // Types 7 and 10 build a web view spec from a URL derived from the lottery
                        // key, the item title and a fixed tag, and both set the same boolean
                        // extra.
                        FragmentSpec fragmentSpec4 = JsBridgeWebViewFragment.createTypedSpec(LotteryWebUrls.buildBetHeatUrl(fragment.lotteryKey), title, "heat_num");
                        fragmentSpec4.putBoolean("ksenfp_c0032_", true);
                        HostActivity.startFragmentSpec(context, fragmentSpec4);
                        return;
                    }
                    case 8:
                        // The null Bundle means this fragment receives no lottery key.
                        HostActivity.startFragmentClass(fragment.getActivity(), NineRingFragment.class, null);
                        return;
                    default:
                        switch (values) {
                            case 10: {
                                FragmentSpec fragmentSpec5 = JsBridgeWebViewFragment.createTypedSpec(LotteryWebUrls.buildPrizeCalculatorUrl(fragment.lotteryKey), title, "jiangjinjisuanqi");
                                fragmentSpec5.putBoolean("ksenfp_c0032_", true);
                                HostActivity.startFragmentSpec(context, fragmentSpec5);
                                return;
                            }
                            case 11: {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("lottery_key", fragment.lotteryKey);
                                HostActivity.startFragmentClass(fragment.getContext(), LotteryInfoFragment.class, bundle1);
                                return;
                            }
                            case 12: {
                                // The stored count goes up only while it is at most 3: a read of 3
                                // saves 4, and a read of 4 or more writes nothing, so the count
                                // stops at 4 if the saved key matches the read key.
                                int count = CacheStore.getInt(fragment.getActivity(), fragment.lotteryKey + "count_filter");
                                if (count <= 3) {
                                    FragmentActivity fragmentActivity = fragment.getActivity();
                                    // The key used for saving is built by
                                    // StringHelper.appendTwoStrings from the same two parts used
                                    // in the reads.
                                    String key = StringHelper.appendTwoStrings(new StringBuilder(), fragment.lotteryKey, "count_filter");
                                    int counter = CacheStore.getInt(fragment.getActivity(), fragment.lotteryKey + "count_filter");
                                    CacheStore.saveInt(fragmentActivity, counter + 1, key);
                                }

                                Bundle bundle3 = new Bundle();
                                bundle3.putString("lottery_key", fragment.lotteryKey);
                                HostActivity.startFragmentClass(fragment.getContext(), LotteryFilterFragment.class, bundle3);
                                return;
                            }
                            case 13: {
                                // Same capped counter as type 12, under the suffix count_query.
                                int counter2 = CacheStore.getInt(fragment.getActivity(), fragment.lotteryKey + "count_query");
                                if (counter2 <= 3) {
                                    FragmentActivity fragmentActivity = fragment.getActivity();
                                    String key = StringHelper.appendTwoStrings(new StringBuilder(), fragment.lotteryKey, "count_query");
                                    int counter = CacheStore.getInt(fragment.getActivity(), fragment.lotteryKey + "count_query");
                                    CacheStore.saveInt(fragmentActivity, counter + 1, key);
                                }

                                Bundle bundle4 = new Bundle();
                                bundle4.putString("lottery_key", fragment.lotteryKey);
                                HostActivity.startFragmentClass(fragment.getContext(), ItemClickHandler.class, bundle4);
                                return;
                            }
                            default:
                                return;
                        }
                    case 20:
                        // Logged-in users get VideoActivity with the key as the lottery extra;
                        // other users are only sent to login, and nothing else is opened.
                        if (User.isCurrentUserLogin()) {
                            Intent intent5 = new Intent(fragment.getContext(), VideoActivity.class);
                            intent5.putExtra("lottery", fragment.lotteryKey);
                            fragment.startActivity(intent5);
                        } else {
                            LoginActivity.startLogin(fragment.getActivity());
                        }
                        return;
                }
        }
    }
}
