/*
 * Ties a three-page ViewPager to an anonymous BaseTabAdapter whose tab count follows the pager and
 * sets the adapter up in a RecyclerTabLayout. Moving the pager to page 2 must move the adapter's
 * indicatorPosition from 0 to 2.
 */
package com.pelmebex.core.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseTabAdapter;

/** The query pages' tab row: its selected tab follows the pager's page. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerTabLayoutTest {
    @Test
    public void selectedTabFollowsThePager() {
        Application context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // Overrides only getCount and isViewFromObject; the test drives the pager through
        // setCurrentItem alone.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        BaseTabAdapter tabs = new BaseTabAdapter() {
            @Override
            public int getItemCount() {
                // Reads the viewPager field, so that field must be set before anything asks for
                // the count.
                return viewPager.getAdapter().getCount();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each tab's selected state comes from indicatorPosition.
                holder.itemView.setSelected(position == indicatorPosition);
            }
        };
        // Assigned before setUpWithAdapter, which may already read the count.
        tabs.viewPager = pager;
        RecyclerTabLayout layout = new RecyclerTabLayout(context);
        layout.setUpWithAdapter(tabs);
        assertEquals(0, tabs.indicatorPosition);

        pager.setCurrentItem(2);
        // Checked with no looper idling, so the update must happen during setCurrentItem itself.
        assertEquals(2, tabs.indicatorPosition);
    }
}
