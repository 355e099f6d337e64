package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * The tabs of a RecyclerTabLayout: one item per page of viewPager; indicatorPosition is the page
 * on show, whose tab is drawn selected.
 */
public abstract class BaseTabAdapter extends RecyclerView.Adapter {
    public ViewPager viewPager;
    public int indicatorPosition;
}
