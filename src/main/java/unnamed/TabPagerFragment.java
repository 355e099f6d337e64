package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmebex.core.view.TabedViewPager;

/**
 * A page of tabs over pages of content: a title line (getTitle, with getSubtitle after it when
 * there is one), then a tab strip with one tab per name of getDayNames over a pager whose page i
 * is createContentView(container, i). Tab titles show in getTextColor, the selected one in
 * getSelectedColor. getHeaderOffset is the page shown first, or -1 for the first page.
 */
public abstract class TabPagerFragment extends SpecFragment {
    public TabedViewPager tabPager;

    public abstract int getHeaderOffset();

    public abstract int getSelectedColor();

    public abstract int getTextColor();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract View createContentView(ViewGroup container, int position);

    public abstract String[] getDayNames();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        String subtitle = getSubtitle();
        titleView.setText(TextUtils.isEmpty(subtitle) ? getTitle() : getTitle() + " " + subtitle);
        titleView.setTextColor(getTextColor());
        titleView.setTextSize(16.0f);
        int padding = AppUtils.dpToPx(getContext(), 10.0f);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tabPager = new TabedViewPager(getContext());
        tabPager.tabIndicator.titleNormalColor = getTextColor();
        tabPager.tabIndicator.setHighlightColor(getSelectedColor());
        tabPager.tabIndicator.setBottomLineColor(getSelectedColor());
        String[] names = getDayNames();
        tabPager.setPagerAdapter(new ContentPagerAdapter(this, names == null ? new String[0] : names));
        if (getHeaderOffset() >= 0) {
            tabPager.setCurrentItem(getHeaderOffset());
        }
        tabPager.tabIndicator.resetTabColors();
        tabPager.tabIndicator.highlightTab(tabPager.viewPager.getCurrentItem());
        root.addView(tabPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * One page a tab name; each page's view comes from the fragment when the pager first needs it.
     */
    public static final class ContentPagerAdapter extends PagerAdapter {
        public final TabPagerFragment fragment;
        public final String[] titles;

        public ContentPagerAdapter(TabPagerFragment fragment, String[] titles) {
            this.fragment = fragment;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = fragment.createContentView(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
