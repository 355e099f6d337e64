/*
 * Passes a note list's callbacks to its LotteryDiaryFragment. Selecting an item opens the
 * number-selection screen for that item's lottery key, marked as coming from notes with an empty
 * FixIssue; cancel and confirm reload the notes with false and true respectively.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.util.ItemConfig;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryNoteListener
implements LoadingListener,
AttributeSource {
    public final LotteryDiaryFragment host;

    public LotteryNoteListener(LotteryDiaryFragment lotteryDiaryFragment) {
        this.host = lotteryDiaryFragment;
    }

    @Override
    public void onItemSelected(ItemConfig config, int position) {
        FragmentActivity activity = this.host.getActivity();
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", config.lotteryKey);
        spec.putBoolean("ComFromLotteryNote", true);
        // An empty FixIssue is put explicitly, so that extra is always present in the spec.
        spec.putString("FixIssue", "");
        HostActivity.startFragmentSpec(activity, spec);
    }

    @Override
    public void onCancel() {
        this.host.loadNotes(false);
    }

    @Override
    public void onConfirm() {
        this.host.loadNotes(true);
    }
}
