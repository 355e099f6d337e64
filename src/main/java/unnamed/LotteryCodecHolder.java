package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** The views of the share-lottery screen's layout: its root, the title bar's next button and the loading list. */
public class LotteryCodecHolder {
    public final LinearLayout root;
    public final View goNext;
    public final View loadingView;

    public LotteryCodecHolder(LinearLayout root, View goNext, View loadingView) {
        this.root = root;
        this.goNext = goNext;
        this.loadingView = loadingView;
    }
}
