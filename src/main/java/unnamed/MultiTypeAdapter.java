/*
 * One BaseAdapter serves four unrelated lists, chosen by the mode byte fixed at construction.
 * Every override switches on mode and reads source and data as the types that mode expects. Mode 0
 * wraps another ListAdapter for a DragSortListView, mode 1 shows weekly lottery results from an
 * EntryPage, mode 2 shows a LotteryResultFragment's tool entries, and other modes show
 * icon-and-label trend tags. The byte-only constructor leaves source and data null, so the caller
 * must assign them with the right types before the list asks for a count or a view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.view.LotteryResultView2;
import com.pelmebex.core.view.dragsortlistview.DragSortItemView;
import com.pelmebex.core.view.dragsortlistview.DragSortListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class MultiTypeAdapter extends BaseAdapter {
    public final byte mode;
    /**
     * Type depends on mode: DragSortListView in mode 0, EntryPage in mode 1, LotteryResultFragment
     * in mode 2, and an ArrayList of NamedCount in other modes.
     */
    public Object source;
    /**
     * Type depends on mode: the wrapped ListAdapter in mode 0, a LayoutInflater in mode 1, an
     * ArrayList of ItemConfig in mode 2, and a FragmentActivity in other modes.
     */
    public Object data;

    public MultiTypeAdapter(byte mode) {
        this.mode = mode;
    }

    public MultiTypeAdapter(LotteryResultFragment lotteryResultFragment) {
        this.mode = 2;
        this.source = lotteryResultFragment;
        this.data = new ArrayList();
    }

    public MultiTypeAdapter(DragSortListView dragSortListView, ListAdapter listAdapter) {
        this.mode = 0;
        this.source = dragSortListView;
        this.data = listAdapter;
        // A TypedDataSetObserver of kind 4, tied to this wrapper, is registered on the wrapped
        // adapter, and every mode 0 query below is delegated to that adapter.
        listAdapter.registerDataSetObserver(new TypedDataSetObserver(this, (byte) 4));
    }

    @Override
    public boolean areAllItemsEnabled() {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).areAllItemsEnabled();
            default:
                return super.areAllItemsEnabled();
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).getCount();
            case 1:
                return ((EntryPage) this.source).entries.size();
            case 2:
                return ((ArrayList) this.data).size();
            default:
                return ((ArrayList) this.source).size();
        }}

    @Override
    public final Object getItem(int i) {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).getItem(i);
            case 1:
                return ((EntryPage) this.source).entries.get(i);
            case 2:
                return ((ArrayList) this.data).get(i);
            default:
                return ((ArrayList) this.source).get(i);
        }}

    @Override
    public final long getItemId(int i) {
        // Only mode 0 has real ids; the other modes use the position, and hasStableIds keeps
        // BaseAdapter's false outside mode 0.
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).getItemId(i);
            case 1:
                return i;
            case 2:
                return i;
            default:
                return i;
        }}

    @Override
    public int getItemViewType(int i) {
        // In mode 1 a result with a non-empty extra gets type 2 and any other row gets
        // BaseAdapter's type 0; both stay below the count of 3 that getViewTypeCount declares,
        // which the list requires.
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).getItemViewType(i);
            case 1:
                return (this.getItem(i) instanceof LotteryResult && !TextUtils.isEmpty(((LotteryResult) this.getItem(i)).extra)) ? 2 : super.getItemViewType(i);
            default:
                return super.getItemViewType(i);
        }}

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                ListAdapter listAdapter = (ListAdapter) this.data;
                DragSortListView dragSortListView = (DragSortListView) this.source;
                DragSortItemView dragSortItemView;
                // A recycled DragSortItemView holds the wrapped row as its child at index 0, and
                // that child is offered back to the wrapped adapter as its convertView.
                if (view != null) {
                    dragSortItemView = (DragSortItemView) view;
                    View childAt = dragSortItemView.getChildAt(0);
                    View itemView = listAdapter.getView(i, childAt, dragSortListView);
                    // If the wrapped adapter built a new view instead of reusing the old one, the
                    // old child is swapped out so the wrapper holds one row view.
                    if (itemView != childAt) {
                        if (childAt != null) {
                            dragSortItemView.removeViewAt(0);
                        }
                        dragSortItemView.addView(itemView);
                    }
                } else {
                    View itemView = listAdapter.getView(i, null, dragSortListView);
                    // A fresh wrapper fills the list's width and wraps its content height.
                    DragSortItemView newItemView = new DragSortItemView(dragSortListView.getContext());
                    newItemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                    newItemView.addView(itemView);
                    dragSortItemView = newItemView;
                }
                // DragSortListView positions count header views, so the adapter position is
                // shifted; with one header, item 0 becomes list position 1.
                int headerViewsCount = dragSortListView.getHeaderViewsCount() + i;
                dragSortListView.adjustItem(headerViewsCount, dragSortItemView, true);
                return dragSortItemView;
            case 1:
                LayoutInflater layoutInflater = (LayoutInflater) this.data;
                // Type 2 rows use the layout with the extra result block, and the list recycles
                // views per type, so a reused view comes from the matching layout.
                if (this.getItemViewType(i) == 2) {
                    if (view == null) {
                        view = layoutInflater.inflate(R$layout.list_week_lottery_f3d_result, viewGroup, false);
                    }
                    LotteryResult lotteryResult = (LotteryResult) this.getItem(i);
                    ListUtils2.appendAndSetText(new StringBuilder(), lotteryResult.issue, "期", (TextView) view.findViewById(R$id.issue));
                    ListUtils2.appendAndSetText(new StringBuilder(), lotteryResult.formattedTime, "开奖", (TextView) view.findViewById(R$id.time));
                    ((TextView) view.findViewById(R$id.week)).setText(TimeFormatUtils.getWeekdayName(lotteryResult.timestamp));
                    ((LotteryResultView2) view.findViewById(R$id.lottery_view)).setLotteryResult(lotteryResult);
                    // Extra numbers are comma separated, so "03,11,27" becomes three balls.
                    if (!TextUtils.isEmpty(lotteryResult.extra)) {
                        AppUtils.setVisibilityAll(View.VISIBLE, view.findViewById(R$id.shiji_container));
                        RedOnlyLotteryResult redOnlyLotteryResult = new RedOnlyLotteryResult();
                        redOnlyLotteryResult.redBalls = lotteryResult.extra.split(",");
                        ((LotteryResultView2) view.findViewById(R$id.extra_lottery_view)).setLotteryResult(redOnlyLotteryResult);
                    } else {
                        AppUtils.setVisibilityAll(View.GONE, view.findViewById(R$id.shiji_container));
                    }
                } else {
                    if (view == null) {
                        view = layoutInflater.inflate(R$layout.list_week_lottery_item_result, viewGroup, false);
                    }
                    LotteryResult lotteryResult2 = (LotteryResult) this.getItem(i);
                    ListUtils2.appendAndSetText(new StringBuilder(), lotteryResult2.issue, "期", (TextView) view.findViewById(R$id.issue));
                    ((TextView) view.findViewById(R$id.time)).setText(lotteryResult2.formattedTime + "开奖");
                    Calendar.getInstance().setTime(new Date(lotteryResult2.timestamp));
                    ((TextView) view.findViewById(R$id.week)).setText(TimeFormatUtils.getWeekdayName(lotteryResult2.timestamp));
                    ((LotteryResultView2) view.findViewById(R$id.lottery_result)).setLotteryResult(lotteryResult2);
                }
                return view;
            case 2:
                LotteryResultFragment lotteryResultFragment = (LotteryResultFragment) this.source;
                if (view == null)
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.list_enty_toolbox, viewGroup, false);
                TextView textView = (TextView) view.findViewById(R$id.title);
                ImageView iconView = (ImageView) view.findViewById(R$id.icon);
                ImageView imageView = (ImageView) view.findViewById(R$id.iv_hot);
                ItemConfig itemConfig = (ItemConfig) ((ArrayList) data).get(i);
                if(itemConfig != null) {
                    String iconUrl = itemConfig.iconUrl;
                    String title = itemConfig.title;
                    textView.setText(title);
                    CacheStore.getInt(lotteryResultFragment.getActivity(), lotteryResultFragment.lotteryKey + "count_filter");
                    int queryCount = CacheStore.getInt(lotteryResultFragment.getActivity(), lotteryResultFragment.lotteryKey + "count_query");

                    // The hot marker shows only on the entry titled 立即购彩 while the stored
                    // count_query value for this lottery key is below 3; a count of 2 shows it and
                    // a count of 3 hides it.
                    if (title.equals("立即购彩") && queryCount < 3) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    int iconRes = itemConfig.iconRes;
                    // Clearing the Glide target first stops a load started for this recycled
                    // view's previous item from replacing the new icon.
                    Glide.clear(iconView);
                    // A local resource is shown at once; if a URL is also set, Glide then loads
                    // over it, with img_default as both placeholder and error image.
                    if (iconRes != 0) {
                        iconView.setImageResource(iconRes);
                    } else {
                        iconView.setImageDrawable(null);
                    }
                    if (iconUrl != null) {
                        Context context = lotteryResultFragment.getContext();
                        int placeholder = R$drawable.img_default;
                        Glide.with(context).load(iconUrl).placeholder(placeholder).error(placeholder).into(iconView);
                    }
                    // Each bind attaches a new listener carrying this row's config, which replaces
                    // the one left from the view's previous item.
                    view.setOnClickListener(new ButtonClickListener(this, itemConfig));
                    return view;
                } else {
                    // No config
                    textView.setText(null);
                    // A null entry is drawn blank with no click handling, matching isEnabled,
                    // which reports null entries as disabled.
                    Glide.clear(iconView);
                    iconView.setImageDrawable(null);
                    imageView.setVisibility(View.GONE);
                    view.setOnClickListener(null);
                    return view;
                }
            default:
                TrendViewHolder trendViewHolder;
                if (view == null) {
                    TrendViewHolder trendViewHolder2 = new TrendViewHolder();
                    // The holder with the image and text views is cached in the view's tag, so
                    // recycled views skip the lookups.
                    view = LayoutInflater.from((FragmentActivity) this.data).inflate(R$layout.grasp_list_trend_item, viewGroup, false);
                    trendViewHolder2.icon = (ImageView) view.findViewById(R$id.trend_item_img);
                    trendViewHolder2.text = (TextView) view.findViewById(R$id.trend_item_tv);
                    view.setTag(trendViewHolder2);
                    trendViewHolder = trendViewHolder2;
                } else {
                    trendViewHolder = (TrendViewHolder) view.getTag();
                }
                NamedCount tagItem = (NamedCount) ((ArrayList) this.source).get(i);
                // The tag's count field is used as the drawable resource id for the icon.
                trendViewHolder.icon.setImageResource(tagItem.count);
                trendViewHolder.text.setText(tagItem.label);
                return view;
        }
    }

    @Override
    public int getViewTypeCount() {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).getViewTypeCount();
            case 1:
                // Three types are declared, which covers the values 0 and 2 that mode 1 produces.
                return 3;
            default:
                return super.getViewTypeCount();
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).hasStableIds();
            default:
                return super.hasStableIds();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean isEnabled(int i) {
        switch (this.mode) {
            case 0:
                return ((ListAdapter) this.data).isEnabled(i);
            case 2:
                // Null config entries are disabled, so the list ignores taps on those blank slots.
                return ((ArrayList) this.data).get(i) != null;
            default:
                return super.isEnabled(i);
        }
    }
}
