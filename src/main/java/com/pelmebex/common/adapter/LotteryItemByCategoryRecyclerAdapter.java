/*
 * A RecyclerView adapter for a home list that mixes two marker objects, section headers and
 * lottery result rows. getItemViewType maps each entry to a code, and onCreateViewHolder inflates
 * one layout per code. It fills a single LotteryResultViewHolder with every view id any layout
 * might hold, and onBindViewHolder touches only the views that the entry's code uses. setItems
 * replaces the list and, when both views are set, toggles emptyView against recyclerView. Row taps
 * and config buttons are handled by listener classes that receive this adapter.
 */
package com.pelmebex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.view.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.CategoryItemClickListener;
import unnamed.LotteryResultViewHolder;
import unnamed.LotteryHomeFragment;
import unnamed.ResourceUtils;
import unnamed.AppUtils;
import unnamed.ListUtils2;
import unnamed.AddAttentionClickListener;
import unnamed.TwoResultRowClickListener;
import unnamed.OneResultRowClickListener;

            public class LotteryItemByCategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
                /**
                 * Matched by identity in getItemViewType: attentionToken gives type 2, an
                 * add-attention row, and dividerToken gives type 4, a divider row with nothing to
                 * bind.
                 */
                public static final Object attentionToken = new Object();
                public static final Object dividerToken = new Object();

                public final LayoutInflater inflater;
                public LotteryHomeFragment callback;
                public Context context;
                public ArrayList items = new ArrayList<>();
                public RecyclerView recyclerView;
                /**
                 * The visibility toggle in setItems runs only when both recyclerView and emptyView
                 * are set; otherwise only the data changes.
                 */
                public View emptyView;

                public LotteryItemByCategoryRecyclerAdapter(Context context) {
                    this.context = context;
                    this.inflater = LayoutInflater.from(context);
                }

                public final void setItems(ArrayList items) {
                    try {
                        // A null list is ignored and the previous list stays. Any exception during
                        // the swap or refresh is printed, not thrown.
                        if (items == null)
                            return;
                        this.items = items;
                        if (this.recyclerView != null && this.emptyView != null) {
                            // An empty list shows emptyView and hides the recycler; a non-empty
                            // one does the opposite.
                            this.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                            this.recyclerView.setVisibility(this.items.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /**
                 * Called only for types 3 and 0, whose layouts must contain flow_layout, because
                 * tagsLayout is used here without a null check. Old buttons are removed first
                 * because holders are recycled.
                 */
                public final void bindConfigButtons(LotteryResultViewHolder viewHolder, LotteryItem item) {
                    ViewGroup tagLayout = viewHolder.tagsLayout;
                    tagLayout.removeAllViews();
                    ArrayList vos = item.results;
                    for (int i = 0; i < vos.size(); i++) {
                        ItemConfig itemConfig = (ItemConfig) vos.get(i);
                        // A fresh TextView is inflated for each ItemConfig in item.results, so the
                        // red colour set for the 立即购彩 title never carries over to another row.
                        TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.home_item_config, null, false);
                        if ("立即购彩".equals(itemConfig.title)) {
                            button.setTextColor(ResourceUtils.getColor(R.color.text_red1));
                        }
                        button.setText(itemConfig.title);
                        button.setOnClickListener(new CategoryItemClickListener(this, itemConfig, item));
                        tagLayout.addView(button);
                    }
                }

                @Override
                public final int getItemCount() {
                    return items.size();
                }

                @Override
                public final int getItemViewType(int position) {
                    // Codes: 2 and 4 for the markers; 5 for a SectionItem whose title is not 最近查看
                    // and 1 for one that is; 3 for a LotteryItem with a secondResult and 0 for one
                    // without. The section checks compare the exact class, so a subclass of
                    // SectionItem does not match them. Any other object falls back to the base
                    // adapter's type, 0, and gets the plain lottery layout.
                    if (items.get(position) == attentionToken)
                        return 2;
                    if (items.get(position) == dividerToken)
                        return 4;
                    else if (items.get(position).getClass() == SectionItem.class && !"最近查看".equals(((SectionItem) items.get(position)).title))
                        return 5;
                    else if (items.get(position).getClass() == SectionItem.class)
                        return 1;
                    else if (items.get(position) instanceof LotteryItem && ((LotteryItem) items.get(position)).secondResult != null)
                        return 3;
                    else if (items.get(position) instanceof LotteryItem)
                        return 0;
                    return super.getItemViewType(position);
                }

                @Override
                public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                    LotteryResultViewHolder holder;
                    int type = getItemViewType(position);
                    // Each branch casts to LotteryResultViewHolder, which onCreateViewHolder
                    // always returns, and sets only the views that exist in the layout for that
                    // code.
                    if (type == 2) {
                        holder = (LotteryResultViewHolder) viewHolder;
                        AppUtils.setClickListener(holder.rootView, R.id.add_attention, new AddAttentionClickListener(this));
                    } else if (type == 1) {
                        holder = (LotteryResultViewHolder) viewHolder;
                        SectionItem item = (SectionItem) items.get(position);
                        holder.countView.setText(item.title);
                        holder.iconView.setImageResource(item.index);
                    } else if (type == 5) {
                        holder = (LotteryResultViewHolder) viewHolder;
                        SectionItem item = (SectionItem) items.get(position);
                        // The first row in the list hides its divider, so no line is drawn above
                        // the top section.
                        if (position == 0)
                            holder.divider.setVisibility(View.GONE);
                        else
                            holder.divider.setVisibility(View.VISIBLE);
                        holder.countView.setText(item.title);
                        holder.iconView.setImageResource(item.index);
                    } else if (type == 3) {
                        holder = (LotteryResultViewHolder) viewHolder;
                        LotteryItem item = (LotteryItem) items.get(position);
                        holder.titleView.setText(item.firstResult.config.name);
                        ListUtils2.appendAndSetText(new StringBuilder(), item.firstResult.issue, "期", holder.subtitleView);
                        // The date is the first result's timestamp formatted as month and day in
                        // the default time zone, followed by 开奖.
                        holder.statusView.setText(new SimpleDateFormat((String) ("MM月dd日")).format((new Date(item.firstResult.timestamp))) + "开奖");
                        holder.resultView.setLotteryResult(item.firstResult);
                        // When no second result is present, the container is made INVISIBLE rather
                        // than GONE, so the row keeps its space.
                        if (item.secondResult == null) {
                            AppUtils.setVisibility(holder.numbersContainer, View.INVISIBLE);
                        } else {
                            AppUtils.setVisibility(holder.numbersContainer, View.VISIBLE);
                            holder.secondResultView.setLotteryResult(item.secondResult);
                        }
                        holder.rootView.setOnClickListener(new TwoResultRowClickListener(this, item, position));
                        this.bindConfigButtons(holder, item);
                    } else if (items.get(position) instanceof LotteryItem) {
                        holder = (LotteryResultViewHolder) viewHolder;
                        LotteryItem item = (LotteryItem) items.get(position);
                        holder.titleView.setText(item.firstResult.config.name);
                        ListUtils2.appendAndSetText(new StringBuilder(), item.firstResult.issue, "期", holder.subtitleView);
                        holder.statusView.setText(new SimpleDateFormat((String) ("MM月dd日")).format((new Date(item.firstResult.timestamp))) + "开奖");
                        holder.resultView.setLotteryResult(item.firstResult);
                        holder.rootView.setOnClickListener(new OneResultRowClickListener(this, item, position));
                        this.bindConfigButtons(holder, item);
                    }
                }

                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    LayoutInflater layoutInflater = inflater;
                    View inflate;
                    if (viewType == 2) {
                        inflate = layoutInflater.inflate(R.layout.list_entry_add_attention_layout, parent, false);
                    } else if (viewType == 4) {
                        inflate = layoutInflater.inflate(R.layout.list_entry_divider, parent, false);
                    } else if (viewType == 1) {
                        inflate = layoutInflater.inflate(R.layout.list_entry_lottery_section, parent, false);
                    } else if (viewType == 5) {
                        inflate = layoutInflater.inflate(R.layout.list_entry_lottery_section_space, parent, false);
                    } else if (viewType == 3) {
                        inflate = layoutInflater.inflate(R.layout.list_entry_lottery_f3d_item, parent, false);
                    } else {
                        inflate = layoutInflater.inflate(R.layout.list_entry_lottery_item, parent, false);
                    }
                    // findViewById returns null for ids absent from the inflated layout, so the
                    // holder's fields differ by type and are null where a layout lacks the view.
                    LotteryResultViewHolder viewHolder = new LotteryResultViewHolder(inflate);
                    viewHolder.rootView = inflate;
                    viewHolder.titleView = inflate.findViewById(R.id.lottery_name);
                    viewHolder.subtitleView = inflate.findViewById(R.id.issue);
                    viewHolder.statusView = inflate.findViewById(R.id.time);
                    viewHolder.resultView = inflate.findViewById(R.id.lottery_view);
                    FlowLayout flowLayout = (FlowLayout) inflate.findViewById(R.id.flow_layout);
                    viewHolder.tagsLayout = flowLayout;
                    // Only layouts that contain flow_layout get the 5 dp horizontal and vertical
                    // spacing.
                    if (flowLayout != null) {
                        flowLayout.setHorizontalSpacing(AppUtils.dpToPx(this.context, 5.0f));
                        flowLayout.setVerticalSpacing(AppUtils.dpToPx(this.context, 5.0f));
                    }
                    viewHolder.countView = inflate.findViewById(R.id.section_name);
                    viewHolder.divider = inflate.findViewById(R.id.divider);
                    viewHolder.secondResultView = inflate.findViewById(R.id.extra_lottery_view);
                    viewHolder.numbersContainer = (LinearLayout) inflate.findViewById(R.id.shiji_container);
                    viewHolder.iconView = inflate.findViewById(R.id.icon);
                    return viewHolder;
                }
            }
