/*
 * Click listener built with a LotteryDetailFragment and a kind byte that are fixed at
 * construction. A tap forwards to the fragment's openRecordPage.
 */
package unnamed;

import android.view.View;

public final class OpenRecordPageListener implements View.OnClickListener {
    public final byte kind;
    public final LotteryDetailFragment owner;

    public OpenRecordPageListener(LotteryDetailFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every kind leads to openRecordPage, so the kind value does not change the outcome.
     */
    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        LotteryDetailFragment owner = this.owner;
        // Case 0 and default run the same call, and each returns right after it, so any byte
        // value, negative ones included, ends up in openRecordPage.
        switch (kind) {
            case 0:
                owner.openRecordPage();
                return;
            default:
                owner.openRecordPage();
                return;
        }
    }
}
