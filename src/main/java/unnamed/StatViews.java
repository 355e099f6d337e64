package unnamed;

import android.widget.TextView;

/** The statistics table's value views: span (跨度), sum, odd/even and big/small, each max, min and average. */
public final class StatViews {
    public TextView avgBig;
    public TextView avgKuaDu;
    public TextView avgOdd;
    public TextView avgSum;
    public TextView maxBig;
    public TextView maxKuaDu;
    public TextView maxOdd;
    public TextView maxSum;
    public TextView minBig;
    public TextView minKuaDu;
    public TextView minOdd;
    public TextView minSum;

    public StatViews(int unused) {
    }
}
