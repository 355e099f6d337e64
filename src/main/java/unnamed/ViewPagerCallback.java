/*
 * Each page selection rewrites shakeEnabled on every fragment in the host's pageFragments list,
 * setting it true only for the fragment whose index equals the selected position.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the number-selection pager: only the page shown reacts to shaking.
 */
public final class ViewPagerCallback implements ViewPager.OnPageChangeListener {
    public final SelectionNumberFragment host;
    public final byte kind;

    public ViewPagerCallback(SelectionNumberFragment host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Fragments are matched to pages by list index, so pageFragments must follow pager order;
        // a position outside the list leaves every fragment disabled.
        for (int i = 0; i < host.pageFragments.size(); i++) {
            ((NumberSelectionFragment) host.pageFragments.get(i)).shakeEnabled = i == position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
