package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.List;

/**
 * Issue list in which one row, chosen by position, is drawn as selected.
 */
public final class RunLotteryVideoAdapter
  extends BaseItemAdapter
{
  public int selectedPosition;
  public VideoActivityCallback listener;
  
  public RunLotteryVideoAdapter(Context paramContext, List paramList, byte paramByte)
  {
    super(paramContext, paramList, paramByte);
  }
  
  @Override
  public final void bindItem(CategoryViewHolder paramViewHolder, int paramInt, Object paramObject)
  {
    FilterItem localFilterItem = (FilterItem)paramObject;
    LinearLayout localLinearLayout = (LinearLayout)paramViewHolder.getView(R$id.ll_rootview);
    // Selection is worked out on every bind, so a new selectedPosition shows only after the rows
    // are bound again.
    localLinearLayout.setSelected(this.selectedPosition == paramInt);
    paramViewHolder.setText2(R$id.tv_issue, "第" + localFilterItem.name + "期");
    // A new listener is made on each bind and captures this row's position and item, so a recycled
    // row never reports an old one.
    localLinearLayout.setOnClickListener(new IssueClickListener(this, localLinearLayout, paramInt, localFilterItem));
  }
  
  @Override
  public final int getItemLayout(int paramInt)
  {
    return R$layout.item_runlottery_video;
  }
}
