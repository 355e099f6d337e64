/*
 * Supplies the pages of a ViewPager for MasterPredictionFragment, one per position up to
 * pageCount. Each page is a FrameLayout kept in pageViews and reused after destroyItem. A page
 * frame holds a loading placeholder first, then a ListView backed by a PredictHistoryAdapter whose
 * data set changes are reported to observer2. When a page is selected, the header's tab strip is
 * scrolled so the chosen tab is in view and highlighted, and run removes the placeholders of pages
 * whose lists have rows.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ScrollPageAdapter extends androidx.viewpager.widget.PagerAdapter implements PageScrollListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener, Runnable
{
    public final MasterPredictionFragment fragment;
    public final int pageCount;

    /**
     * Maps each position to its page frame. Entries are never removed, so a page's list and loaded
     * data survive being scrolled away.
     */
    public final HashMap pageViews = new HashMap();
    public final Handler handler = new Handler();
    public final TypedDataSetObserver observer2;

    public ScrollPageAdapter(MasterPredictionFragment fragment, int pageCount)
    {
        super();
        // Registered on each page's adapter in createPageList.
        observer2 = new TypedDataSetObserver(this, (byte)6);
        this.fragment = fragment;
        this.pageCount = pageCount;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        AppLog.debug("test", (new StringBuilder("calling destroyitem ")).append(position).toString());
        // Only detaches the frame from the pager; it stays in pageViews for the next
        // instantiateItem at this position.
        container.removeView((View)object);
    }

    @Override
    public final int getCount()
    {
        return pageCount;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        Integer integer = Integer.valueOf(position);
        FrameLayout frameLayout = (FrameLayout)pageViews.get(integer);
        // On the first visit the frame gets the loading2 layout as child 0 and the page list as
        // child 1; later visits add the cached frame back as it is.
        if (frameLayout == null)
        {
            frameLayout = new FrameLayout(container.getContext());
            pageViews.put(integer, frameLayout);
            LayoutInflater.from(container.getContext()).inflate(R.layout.loading2, frameLayout);
            ListView listView = createPageList(frameLayout, position);
            frameLayout.addView(listView);
        }
        container.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public final void onPageSelected(int position)
    {
        FrameLayout frameLayout = (FrameLayout)pageViews.get(position);
        // Builds the list only when the frame holds just one child and that child is not a
        // ListView.
        if (frameLayout.getChildCount() == 1 && !(frameLayout.getChildAt(0) instanceof ListView))
        {
            ListView listView = createPageList(frameLayout, position);
            frameLayout.addView(listView);
        }
        View view = fragment.rootView;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView)view.findViewById(R.id.scrollview);
        ViewGroup tabStrip = (ViewGroup) horizontalScrollView.getChildAt(0);
        Context context = fragment.getContext();
        // The display width from WindowManager serves as the visible width of the strip.
        int screenWidth = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int j = tabStrip.getChildAt(position).getWidth();
        // k is how far the tab's right edge passes the right edge of the screen. Example: left
        // 900, width 200, scrollX 0 and screen 1080 give k = 20, so the strip scrolls right by 20
        // + 200/3 = 86.
        int k = tabStrip.getChildAt(position).getLeft() + j - horizontalScrollView.getScrollX() - screenWidth;
        // Keep the selected tab fully visible in the header strip
        if (k > 0)
        {
            horizontalScrollView.smoothScrollBy(k + tabStrip.getChildAt(position).getWidth() / 3, 0);
        } else
        if (tabStrip.getChildAt(position).getLeft() - horizontalScrollView.getScrollX() < 0)
        {
            // A tab cut off on the left, such as left 100 with scrollX 300 and width 200, scrolls
            // by 100 - 300 - 66 = -266, leaving a third of the tab's width as margin.
            horizontalScrollView.smoothScrollBy(tabStrip.getChildAt(position).getLeft() - horizontalScrollView.getScrollX() - tabStrip.getChildAt(position).getWidth() / 3, 0);
        }
        // All tabs are reset first, then the selected one gets red text and the high_light
        // background.
        fragment.resetTabColors((LinearLayout) tabStrip);
        LinearLayout linearLayout = (LinearLayout)tabStrip.getChildAt(position);
        ((TextView)linearLayout.getChildAt(0)).setTextColor(fragment.getResources().getColor(R.color.red1));
        linearLayout.setBackgroundResource(R.drawable.high_light);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    public final ListView createPageList(FrameLayout frameLayout, int i)
    {
        // Position i takes the sort key of the i-th group in the lottery's sorted groups, with the
        // fragment's category first, so i must be below the group count. The position is also
        // recorded in fragment.lotteryItems, and loadMore(false) starts loading as soon as the
        // list is built.
        ArrayList groups = LotteryCategoryUtil.getSortedGroups(fragment.lotteryKey);
        ArrayList ordered = LotteryCategoryUtil.orderWithSelectedFirst(fragment.category, fragment.lotteryKey, groups);
        // Inflated without attaching, because the caller adds it to the frame.
        ListView listView = (ListView)LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.list, frameLayout, false);
        fragment.lotteryItems.add(Integer.valueOf(i));
        PredictHistoryAdapter adapter = new PredictHistoryAdapter(fragment, Integer.valueOf(((NamedSortableItem)ordered.get(i)).sortKey), fragment.getContext());
        adapter.registerDataSetObserver(observer2);
        listView.setAdapter(adapter);
        adapter.loadMore(false);
        listView.setDivider(null);
        return listView;
    }

    // Removes the loading placeholder of every page whose list already has data
    @Override
    public final void run()
    {
        Iterator iterator = pageViews.values().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            FrameLayout frameLayout = (FrameLayout)iterator.next();
            // Two children means the placeholder is at 0 and the list at 1. Once the list's
            // adapter has rows the placeholder is removed, leaving the list as the only child, so
            // later passes skip this frame.
            if (frameLayout.getChildCount() == 2)
            {
                ListView listView = (ListView)frameLayout.getChildAt(1);
                Adapter adapter = listView.getAdapter();
                if (adapter != null && adapter.getCount() != 0)
                {
                    frameLayout.removeViewAt(0);
                }
            }
        } while (true);
    }
}
