/*
 * Steps a SameIssueQueryFragment one index back for kind 0 or forward for any other kind, flags
 * which direction is being fetched, and then asks the fragment to request the lottery result for
 * the new index.
 */
package unnamed;

import android.view.View;

public final class CounterClickListener implements View.OnClickListener {
    public final SameIssueQueryFragment counter;
    public final byte kind;

    public CounterClickListener(SameIssueQueryFragment counter, byte kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                this.counter.isFetchingPrevious = true;
                this.counter.currentIndex--;
                this.counter.requestLotteryResult();
                break;
            default:
                this.counter.isFetchingNext = true;
                this.counter.currentIndex++;
                this.counter.requestLotteryResult();
        }
    }
}
