/*
 * Updates the counter text whenever the pager selects a page, using the holder's pageIndicator
 * view and the size of the item's ticket list.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;

import java.util.Locale;

/** Keeps a co-purchase row's ticket counter ("2/3") on the photo the pager shows. */
public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final CategoryViewHolder holder;
    public final BuyItemInfo item;

    public IndicatorPageListener(CategoryViewHolder holder, BuyItemInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onPageSelected(int position) {
        TextView indicator = (TextView) holder.getView(R.id.pageIndicator);
        if (indicator != null && item.lotteryTickets != null) {
            // Position is zero-based, so the first of 3 tickets reads "1/3". With no indicator
            // view or no ticket list, the text stays as it was.
            indicator.setText(String.format(Locale.CHINA, "%d/%d", position + 1, item.lotteryTickets.size()));
        }
    }
}
