/*
 * A row of tabs, one per title, inflated from tab_1 with left, middle or right backgrounds by
 * position. selectedIndex holds the selected child, or -1 for none. A tap selects a tab and moves
 * the CategoryRankFragment's pager; onPageSelected mirrors a pager's selection back onto the tabs.
 * attachViewPager copies an adapter's titles and registers adapterObserver so the tabs can be
 * rebuilt.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;

import unnamed.TabSelectedListener;
import unnamed.PageScrollListener;
import unnamed.CategoryRankFragment;
import unnamed.TypedDataSetObserver;

/**
 * Tab自定义控件
 */
public class TabSwicher extends LinearLayout implements View.OnClickListener, PageScrollListener, ViewPager.OnPageChangeListener
{
    /**
     * -1 means no tab selected; any other value is a child index.
     */
    public int selectedIndex = -1;
    public ViewPager viewPager;
    public TabSelectedListener tabSelectedListener;
    public TabSwicher(Context context)
    {
        super(context);
    }
    public TabSwicher(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * One shared instance, so attaching the same adapter again registers it only once.
     */
    public final TypedDataSetObserver adapterObserver = new TypedDataSetObserver(this, (byte) 8);

    /**
     * Keeps the pager and copies its page titles into tabs. Each title must be a String, or the cast
     * throws.
     */
    public final void attachViewPager(ViewPager pager)
    {
        // kept so that adapterObserver can rebuild the tabs when the pages change
        this.viewPager = pager;
        // The pager must already have an adapter, or the register call throws on null.
        final PagerAdapter adapter = pager.getAdapter();
        try
        {
            adapter.registerDataSetObserver(adapterObserver);
        }
        catch (IllegalStateException alreadyRegistered)
        {
            // already observing this adapter
        }
        String[] titles = new String[adapter.getCount()];
        for (int i = 0, len = adapter.getCount(); i < len; i++)
        {
            titles[i] = (String) adapter.getPageTitle(i);
        }
        setTitles(titles);
    }

    public int getCurrentSelectTabIndex()
    {
        return selectedIndex;
    }

    @Override
    public void onClick(View v)
    {
        // The tag is the tab's position, set as an Integer in setTitles; a clicked view with no
        // integer tag would throw here.
        final int index = (int) v.getTag();
        setSelectedTabIndex(index);
        // The listener must be a CategoryRankFragment. The tapped position is passed on to its
        // pager.
        if (tabSelectedListener != null)
        {
            ((CategoryRankFragment) tabSelectedListener).viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageScrolled(int arg2, float arg3, int arg4)
    {
    }

    @Override
    public final void onPageSelected(int index)
    {
        setSelectedTabIndex(index);
    }

    public void setSelectedTabIndex(int index)
    {
        // setSelected on the inflated root also reaches its TextView, because a ViewGroup passes
        // selection to its children.
        if (selectedIndex != -1)
        {
            final View unselect = getChildAt(selectedIndex);
            unselect.setSelected(false);
        }
        this.selectedIndex = index;
        // index must be below getChildCount(), or getChildAt returns null and setSelected throws.
        final View select = getChildAt(index);
        select.setSelected(true);
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener)
    {
        this.tabSelectedListener = tabSelectedListener;

    }

    public void setTitles(String... titles)
    {
        removeAllViews();

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        Resources resources = context.getResources();

        int padding = resources.getDimensionPixelSize(R.dimen.dimens_8_dp);

        final int length = titles.length;
        for (int i = 0; i < length; ++i)
        {
            // Inflating with attachToRoot false returns the tab's own root, which addView then
            // appends.
            View root = inflater.inflate(R.layout.tab_1, this, false);
            final TextView textView = (TextView) root.findViewById(R.id.txt);
            // One title gets the left background; three titles get left, middle and right.
            if (i == 0)
            {
                textView.setBackgroundResource(R.drawable.tab_1_left);
            }
            else if (i == length - 1)
            {
                textView.setBackgroundResource(R.drawable.tab_1_right);
            }
            else
            {
                textView.setBackgroundResource(R.drawable.tab_1_middle);
            }
            // Padding is set after the background because applying a background drawable can
            // replace the view's padding with the drawable's.
            textView.setPadding(padding, padding, padding, padding);

            textView.setTag(i);
            textView.setOnClickListener(this);
            textView.setText(titles[i]);

            addView(root);
        }
        // The old selection is restored on the new tabs, falling back to 0 when it no longer fits,
        // e.g. index 4 with three new tabs becomes 0.
        if (selectedIndex != -1)
        {
            if (selectedIndex >= getChildCount())
            {
                selectedIndex = 0;
            }
            setSelectedTabIndex(selectedIndex);
        }
    }
}
