/*
 * Keeps an ImageBrowserFragment's page state and header in step with its ViewPager. On each
 * selection it records the position and updates the "n/total" counter. When secretPictures is
 * present, it also sets that page's title. In secret-picture mode, reaching the last page does one
 * of two things: if flagged is clear, it requests more data through TypedDelegate; if flagged is
 * set, it shows a toast on scroll saying there are no more puzzles.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class HintPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final ImageBrowserFragment fragment;
    public final TextView counterView;
    public final TextView titleView;

    public HintPageChangeListener(ImageBrowserFragment fragment, TextView counterView, TextView titleView) {
        this.fragment = fragment;
        this.counterView = counterView;
        this.titleView = titleView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ImageBrowserFragment fragment = this.fragment;
        // This runs on every scroll callback while the last page is showing, so a single drag can
        // show the toast many times.
        if (fragment.secretPictures != null && position == fragment.itemList.size() - 1 && fragment.flagged) {
            AppUtils.showToastSafe("没有更多图谜了～", fragment.getActivity());
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        ImageBrowserFragment fragment = this.fragment;
        fragment.position = position;
        // The position is zero-based, so the third of ten items shows "3/10".
        this.counterView.setText((position + 1) + "/" + fragment.itemList.size());
        ArrayList secretPictures = fragment.secretPictures;
        if (secretPictures != null) {
            // secretPictures is indexed by the same position as itemList, so it must be at least
            // as long as itemList or get throws.
            CharSequence title = (CharSequence) secretPictures.get(fragment.position);
            this.titleView.setText(title);
        }
        int itemType = fragment.itemType;
        // Only item types 201 and 202 show and enable the save control. Other types leave its
        // state unchanged.
        if (itemType == 201 || itemType == 202) {
            fragment.saveView.setVisibility(View.VISIBLE);
            fragment.saveView.setEnabled(true);
        }
        // Reaching the last page requests the next batch unless everything is loaded.
        if (fragment.secretPictures != null && fragment.itemList.size() - 1 == position && !fragment.flagged) {
            TypedDelegate.getInstance().dispatch("pervious_load_data");
        }
    }
}
