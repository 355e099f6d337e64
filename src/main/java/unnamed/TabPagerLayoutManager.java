/*
 * LinearLayoutManager whose overrides behave differently based on the mode byte. In mode 0 the
 * container must be a RecyclerTabLayout, and in mode 1 it must be a ViewPager2. The casts throw
 * ClassCastException if the container does not match its mode. Values other than 0 and 1 fall to
 * the default branches, which mostly match mode 0, except d(), where the default shares mode 1's
 * branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmebex.core.view.RecyclerTabLayout;

public final class TabPagerLayoutManager extends LinearLayoutManager
{
	public final byte mode;
	public final ViewGroup container;
	
	public TabPagerLayoutManager(ViewGroup viewgroup, Context context, byte mode)
	{
		super(context);
		this.mode = mode;
		container = viewgroup;
	}

	@Override
	public boolean d()
	{
		switch(mode)
		{
			case 0: // '\0'
			// Mode 0 returns the tab layout's own flag instead of the superclass result.
			return ((RecyclerTabLayout)container).o;

			case 1: // '\001'
			default:
			return super.d();
		}
	}

	@Override
	public boolean d0(androidx.recyclerview.widget.q q, RecyclerState recyclerstate, int i, Bundle bundle)
	{
		switch(mode)
		{
			case 0: // '\0'
			default:
			return super.d0(q, recyclerstate, i, bundle);

			// In mode 1 the superclass result is still returned, through the statement after the
			// switch.
			case 1: // '\001'
			((ViewPager2)container).t.getClass();
			break;
		}
		return super.d0(q, recyclerstate, i, bundle);
	}

	@Override
	public void Q(androidx.recyclerview.widget.q q, RecyclerState recyclerstate, LayoutSpec layoutspec)
	{
		switch(mode)
		{
			case 0: // '\0'
			default:
			super.Q(q, recyclerstate, layoutspec);
			return;

			case 1: // '\001'
			break;
		}
		super.Q(q, recyclerstate, layoutspec);
		((ViewPager2)container).t.getClass();
	}

	@Override
	public void y0(RecyclerState recyclerstate, int extraSpace[])
	{
		switch(mode)
		{
			case 0: // '\0'
			default:
			super.y0(recyclerstate, extraSpace);
			return;

			case 1: // '\001'
			break;
		}
		// In mode 1 the extra layout space comes from the pager's offscreen limit. Example: a
		// limit of 2 with a page size of 1080 sets both entries to 2160. A limit of -1 leaves the
		// superclass to decide.
		ViewPager2 viewpager2 = (ViewPager2)container;
		int i = viewpager2.getOffscreenPageLimit();
		if(i == -1)
			super.y0(recyclerstate, extraSpace);
		else
			extraSpace[1] = extraSpace[0] = viewpager2.getPageSize() * i;
	}

	@Override
	public boolean i0(RecyclerView recyclerview, View view, Rect rect, boolean immediate, boolean focusedChildVisible)
	{
		switch(mode)
		{
			case 0: // '\0'
			default:
			return super.i0(recyclerview, view, rect, immediate, focusedChildVisible);

			case 1: // '\001'
			break;
		}
		// Mode 1 returns false without calling the superclass.
		return false;
	}
}
