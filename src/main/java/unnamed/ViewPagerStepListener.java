/*
 * Click handler that moves a ViewPager2 held in pagerHolder by one page: forward for direction 0,
 * and back for any other direction value.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerStepListener implements GlobalConfig {
    public final byte direction;
    public final ObjectHolder pagerHolder;

    public ViewPagerStepListener(ObjectHolder objectHolder, byte b) {
        this.direction = b;
        this.pagerHolder = objectHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            /* Case 0: 设置ViewPager当前显示的view为下一个 */
            case 0 : {
                // The new index comes from the pager in pagerHolder. The move is
                // applied to the pager in pagerHolder.
                ViewPager2 pager = (ViewPager2) this.pagerHolder.value;
                int item = pager.getCurrentItem() + 1;
                if (pager.r) {
                    pager.c(item);
                }
                return;
            }
            /* 其他: 设置为上一个 */
            default : {
                // Unlike case 0, the current index is read from the clicked view, which must
                // itself be a ViewPager2 or the cast throws ClassCastException; e.g. a clicked
                // pager on page 3 moves the holder's pager to page 2.
                int item = ((ViewPager2) view).getCurrentItem() - 1;
                ViewPager2 pager = (ViewPager2) this.pagerHolder.value;
                if (pager.r) {
                    pager.c(item);
                }
                return;
            }
        }
    }
}
