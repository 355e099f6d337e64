/*
 * Routes clicks for several unrelated screens through one listener: the type byte picks a branch
 * in onClick, and data and context are cast to whatever that branch expects. Branches open
 * fragments through FragmentSpec and HostActivity, toggle a followed list, keep a single selection
 * in a list, dismiss a dialog before forwarding the click, or copy a held text value when the OK
 * button is hit. If the type does not match the constructor arguments, the casts fail with
 * ClassCastException at click time, not at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;

import java.util.Iterator;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class ActionClickListener5
implements View.OnClickListener {
    /**
     * Branch selector: values 0 to 6 have their own cases, and any other value falls to the
     * default branch.
     */
    public final byte type;
    public final Object data;
    public final Object context;

    public ActionClickListener5(Object data, Object context, byte type) {
        this.type = type;
        this.data = data;
        this.context = context;
    }

    /**
     * Type 4 listener: data is the list binder and context is the item to select.
     */
    public ActionClickListener5(ViewHolderBinder viewHolderBinder, SelectableItem selectableItem, ViewFinder viewFinder) {
        this.type = 4;
        this.data = viewHolderBinder;
        this.context = selectableItem;
    }

    public ActionClickListener5(LotteryDetailFragment context, TextHolder holder) {
        this.type = 1;
        this.context = context;
        this.data = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                // Reached for any type outside 0 to 6: data must be a SpecialistActivity and
                // context the lottery key string; the prediction detail screen is opened with that
                // activity's user fields.
                SpecialistActivity activity = (SpecialistActivity) this.data;
                String lotteryKey = (String) this.context;
                int defaultValue = SpecialistActivity.DEFAULT_VALUE;
                MasterPredictionFragment.startPredictionDetail(activity, lotteryKey, activity.userId, true, activity.userName, "", activity.userIcon, "", "", 0);
                return;
            }
            case 6: {
                androidx.fragment.app.Fragment fragment = (DrawHistoryFragment) this.data;
                LotteryType lotteryType = (LotteryType) this.context;
                FragmentActivity activity = fragment.getActivity();
                FragmentSpec spec = new FragmentSpec(TrendFeatureFragment.class.getName(), null);
                // The key passed on is the code of the game that TrendUtil builds from the lottery
                // type.
                spec.putString("lottery_key", TrendUtil.createGame(lotteryType).code);
                HostActivity.startFragmentSpec(activity, spec);
                return;
            }
            case 5: {
                DrawHistoryFragment fragment = (DrawHistoryFragment) this.data;
                LotteryConfig config = (LotteryConfig) this.context;
                ColorList followed = fragment.attentionState;
                // A null config yields a null key, which indexOf looks up like any other value;
                // the toast then shows the text null after its prefix.
                String key = config != null ? config.code : null;
                int index = followed.items.indexOf(key);
                // A found key means the lottery is already followed. For example, a key at index 2
                // is removed and the icon deselected; otherwise the code is inserted and the icon
                // selected.
                if (index != -1) {
                    AppUtils.showToastSafe(("\u53d6\u6d88\u5173\u6ce8" + (config != null ? config.name : null)), fragment.getActivity());
                    followed.remove(index);
                    ((ImageView) ((MultiTypeHandler) fragment.binding.host).primary).setSelected(false);
                } else {
                    AppUtils.showToastSafe(("\u6dfb\u52a0\u5173\u6ce8" + (config != null ? config.name : null)), fragment.getActivity());
                    followed.add(1, config != null ? config.code : null);
                    ((ImageView) ((MultiTypeHandler) fragment.binding.host).primary).setSelected(true);
                }
                return;
            }
            case 4: {
                ViewHolderBinder binder = (ViewHolderBinder) this.data;
                SelectableItem selectedItem = (SelectableItem) this.context;
                // Clears every item first so that exactly one stays selected after this click,
                // then refreshes the whole list.
                Iterator iterator = binder.items.iterator();
                while (iterator.hasNext()) {
                    ((SelectableItem) iterator.next()).selected = false;
                }
                selectedItem.selected = true;
                binder.notifyDataSetChanged();
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.data;
                BuyItemClickListener buyItemListener = (BuyItemClickListener) this.context;
                // Dismisses first, so the dialog is already gone when the forwarded handler runs.
                dialog.dismiss();
                buyItemListener.onClick(view);
                return;
            }
            case 2: {
                ((Dialog) this.data).dismiss();
                ((View.OnClickListener) this.context).onClick(view);
                return;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = (LotteryDetailFragment) this.context;
                TextHolder holder = (TextHolder) this.data;
                // Only the OK button acts, and other views sharing this listener are ignored.
                // Unlike type 0, the value goes to the AppUtils copy-and-open helper rather than a
                // plain clipboard copy.
                if (view.getId() == R$id.btn_ok) {
                    AppUtils.copyAndOpenWeixin(fragment.getContext(), holder.value);
                    AppUtils.showToastSafe("\u5fae\u4fe1\u53f7\u5df2\u7ecf\u590d\u5236\u5230\u526a\u5207\u677f", fragment.getContext());
                }
                return;
            }
            case 0: {
                TextHolder holder = (TextHolder) this.data;
                androidx.fragment.app.Fragment fragment = (LotteryHistoryFragment) this.context;
                // Same OK-only check as type 1, but the held value is only copied to the clipboard
                // before the toast.
                if (view.getId() == R$id.btn_ok) {
                    String value = holder.value;
                    AppUtils.copyToClipboard(fragment.getContext(), value);
                    AppUtils.showToastSafe("\u5fae\u4fe1\u53f7\u5df2\u7ecf\u590d\u5236\u5230\u526a\u5207\u677f", fragment.getContext());
                }
                return;
            }
        }
    }
}
