/*
 * Gives header views and title or header items 2 spans, and every other position 1. The grid
 * fragment's header count and item list decide this.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	public final byte type;
	public final SpecFragment owner;
	
	public SpanSizeLookup(SpecFragment owner, byte type)
	{
		this.type = type;
		this.owner = owner;
	}
	
	@Override
	public final int getSpanSize(int position)
	{
		byte type = this.type;
		SpecFragment owner = this.owner;
		// Type 0 casts owner to WeekMonthRankGridFragment and any other type casts it to
		// RankGridFragment, so the type must match the owner.
		switch (type)
		{
			case 0:
			{
				// Header views come before items, so their count is subtracted. With one header,
				// position 0 gives -1, which is a header and so 2 spans, and position 3 reads item
				// 2.
				int firstIndex = position - ((WeekMonthRankGridFragment) owner).recyclerView.getmHeaderViews().size();
				byte b = 1;
				if (firstIndex >= 0)
				{
					if (((RankGroup) ((WeekMonthRankGridFragment) owner).items.get(firstIndex)).isTitle)
					{
						b = 2;
					}
				}
				else
				{
					b = 2;
				}
				return b;
			}
			default:
			{
				// This branch mirrors type 0, but tests RankGridItem.isHeader in
				// RankGridFragment's items.
				int i = position - ((RankGridFragment) owner).recyclerView.getmHeaderViews().size();
				byte b = 1;
				if (i >= 0)
				{
					if (((RankGridItem) ((RankGridFragment) owner).items.get(i)).isHeader)
					{
						b = 2;
					}
				}
				else
				{
					b = 2;
				}
				return b;
			}
		}
	}
}
