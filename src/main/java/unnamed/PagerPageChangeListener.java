/*
 * Implements both page-change interfaces with empty callbacks, so registering it has no effect on
 * page events. The two constructors differ only in the variant byte they set: 0 when given an
 * activity, which is not kept, and 1 otherwise.
 */
package unnamed;

import com.pelmebex.experimentalprediction.MasterdetailActivity;

public final class PagerPageChangeListener implements PageScrollListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    public final byte variant;

    public PagerPageChangeListener() {
        variant = 1;
    }

    public PagerPageChangeListener(MasterdetailActivity activity) {
        variant = 0;
    }

    private void ignoreStateChange(int i) {
    }

    private void ignorePageSelection(int i) {
    }

    private void ignoreScroll(int i, float v1, int i1) {
    }

    private void ignoreActivityScroll(int i, float v1, int i1) {
    }

    private void ignoreActivityStateChange(int i) {
    }

    private void ignoreActivityPageSelection(int i) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
