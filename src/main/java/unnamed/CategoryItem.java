package unnamed;

import com.pelmebex.rank.dom.RankEntry;

import java.util.ArrayList;

/** A prediction category of the rank landing page with its top masters. */
public final class CategoryItem {
    public NamedSortableItem category;
    public ArrayList<RankEntry> ranks;
}
