/*
 * A list adapter for draw-issue rows. Each row shows the item's name inside a fixed label, is
 * drawn selected when its position equals selectedPosition, and gets an IssueClickListener
 * carrying the adapter, row, position and item.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.List;

public final class RunLotteryVideoAdapter
  extends BaseItemAdapter
{
  public int selectedPosition;
  public VideoActivityCallback listener;
  
  public RunLotteryVideoAdapter(Context context, List items, byte type)
  {
    super(context, items, type);
  }
  
  @Override
  public final void bindItem(CategoryViewHolder holder, int position, Object item)
  {
    FilterItem filterItem = (FilterItem)item;
    LinearLayout rootLayout = (LinearLayout)holder.getView(R$id.ll_rootview);
    rootLayout.setSelected(this.selectedPosition == position);
    holder.setText(R$id.tv_issue, "第" + filterItem.name + "期");
    // A new listener is made at each bind so that it captures this row's current position and
    // item.
    rootLayout.setOnClickListener(new IssueClickListener(this, rootLayout, position, filterItem));
  }
  
  @Override
  public final int getItemLayout(int viewType)
  {
    return R$layout.item_runlottery_video;
  }
}
