/*
 * RecyclerView adapter for a list of lottery results that mixes two marker objects, section
 * headers and lottery items, and lets the user pick lotteries with a check box. getItemViewType
 * maps each entry to one of five layouts, onCreateViewHolder inflates that layout into a
 * LotteryResultViewHolder whose view lookups may be null, and onBindViewHolder fills whichever
 * views exist. A lottery is chosen when its LotteryItem.type is 1; cachedSelections holds the
 * codes of chosen lotteries, is loaded from preferences by loadSelectionCache, applied to items by
 * restoreSelection and bindCheckState, and recomputed from items by rebuildSelectionCache.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.R;
import com.pelmebex.core.view.FlowLayout;
import com.pelmebex.core.view.LotteryResultView2;
import com.pelmebex.kotlin.ui.activity.ShareLotteryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ShareLotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; getItemViewType and onCreateViewHolder must agree on them.
     */
    private static final int VIEW_TYPE_LOTTERY = 0;
    private static final int VIEW_TYPE_LOTTERY_DOUBLE = 3;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_DIVIDER = 4;
    private static final int VIEW_TYPE_FIRST_ENTRY = 2;

    // value of LotteryItem.type for a chosen item
    private static final int TYPE_CHOOSE = 1;

    public final LayoutInflater inflater;
    /**
     * Markers are matched by identity, so only these exact instances produce the divider and
     * add-attention rows.
     */
    public static final Object dividerMarker = new Object();
    public final ShareLotteryActivity activity;
    public static final Object addAttentionMarker = new Object();
    /**
     * Mixed entries: the two markers, SectionItem objects and LotteryItem objects.
     */
    public ArrayList items;
    /**
     * Lottery codes of chosen items; starts empty and is replaced by loadSelectionCache.
     */
    public ArrayList cachedSelections;

    @Override
    public int getItemCount() {
        final ArrayList list = this.items;

        return list.size();
    }



    @Override
    public int getItemViewType(final int position) {

        if (items.get(position) == addAttentionMarker) {
            return VIEW_TYPE_FIRST_ENTRY;
        }

        if (items.get(position) == dividerMarker) {
            return VIEW_TYPE_DIVIDER;
        }

        // Exact class match, so a subclass of SectionItem falls through to the lottery checks.
        if (items.get(position).getClass().equals(SectionItem.class)) {
            return VIEW_TYPE_SECTION;

        }

        // Any other entry, including one that is not a LotteryItem, gets the single-result layout;
        // a LotteryItem with a second result gets the double layout.
        return (items.get(position) instanceof LotteryItem &&
                ((LotteryItem) items.get(position)).secondResult != null)
                ? VIEW_TYPE_LOTTERY_DOUBLE : VIEW_TYPE_LOTTERY;
    }

    public ShareLotteryAdapter(final ShareLotteryActivity activity, final ArrayList lotteryItems) {

        // This empty list is overwritten below, so items ends up as the caller's list reference,
        // not a copy.
        items = new ArrayList<>();
        cachedSelections = new ArrayList<>();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = lotteryItems;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only creates LotteryResultViewHolder; views
        // missing from the inflated layout are null, hence the checks below.
        final LotteryResultViewHolder lotteryViewHolder = (LotteryResultViewHolder) holder;

        final TextView nameText = lotteryViewHolder.titleView;
        final TextView timeText = lotteryViewHolder.statusView;
        final TextView issueText = lotteryViewHolder.subtitleView;

        final LotteryResultView2 lotteryView = lotteryViewHolder.resultView;

        final View postView = lotteryViewHolder.rootView;

        final ViewGroup flowLayout = lotteryViewHolder.tagsLayout;

        int type = getItemViewType(position);

        if (type == VIEW_TYPE_FIRST_ENTRY) {
            final ClickListener listener = new ClickListener(this, (byte) 6);
            // The listener is attached only when the layout contains add_attention.
            final View addAttention = postView.findViewById(R.id.add_attention);

            if (addAttention != null) {
                addAttention.setOnClickListener(listener);
            }
        } else if (type == VIEW_TYPE_SECTION) {

            final SectionItem sectionItem = (SectionItem) items.get(position);

            final TextView sectionName = lotteryViewHolder.countView;
            if (sectionName != null) {
                sectionName.setText(sectionItem.title);
            }

            final ImageView icon = lotteryViewHolder.iconView;
            if (icon != null) {
                // The section's index is used as a drawable resource id.
                icon.setImageResource(sectionItem.index);
            }
        } else if (type == VIEW_TYPE_LOTTERY_DOUBLE) {

            final LotteryItem lotteryItem = (LotteryItem) items.get(position);

            if (nameText != null) {
                nameText.setText(lotteryItem.firstResult.config.name);
            }
            if (issueText != null) {
                // The issue number and the formatted draw date each get a fixed suffix.
                issueText.setText(lotteryItem.firstResult.issue + "期");
            }

            if (timeText != null) {
                // Formatted in the device's default locale and time zone; a millisecond timestamp
                // on 5 March gives 03月05日 before the suffix.
                SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
                String time = df.format(new Date(lotteryItem.firstResult.timestamp));
                timeText.setText(time + "开奖");
            }

            if (lotteryView != null) {
                lotteryView.setLotteryResult(lotteryItem.firstResult);
            }

            final LinearLayout shijiContainer = lotteryViewHolder.numbersContainer;
            // Visibility is set on every bind because a recycled holder keeps the state of its
            // previous entry; INVISIBLE keeps the row's space.
            if (lotteryItem.secondResult == null) {
                AppUtils.setVisibility(shijiContainer, View.INVISIBLE);
            } else {
                AppUtils.setVisibility(shijiContainer, View.VISIBLE);

                final LotteryResultView2 moreView = lotteryViewHolder.secondResultView;

                if (moreView != null) {
                    moreView.setLotteryResult(lotteryItem.secondResult);
                }
            }

            // Applies cached codes to the item before drawing the check box state.
            bindCheckState(lotteryViewHolder, lotteryItem);

            // Clears tag views a recycled holder may still hold; nothing is added back here.
            flowLayout.removeAllViews();

            // Rebinding replaces the click listener so a recycled row acts on its new item.
            postView.setOnClickListener(new LotteryColorClickListener(lotteryViewHolder, lotteryItem, this));

        } else {
            // Divider rows also land here; their marker is not a LotteryItem, so nothing is bound.
            final Object item = items.get(position);
            if (item instanceof LotteryItem) {
                final LotteryItem lotteryItem = (LotteryItem) items.get(position);

                if (nameText != null) {
                    nameText.setText(lotteryItem.firstResult.config.name);
                }
                if (issueText != null) {
                    issueText.setText(lotteryItem.firstResult.issue + "期");
                }
                if (timeText != null) {
                    SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
                    String time = df.format(new Date(lotteryItem.firstResult.timestamp));
                    timeText.setText(time + "开奖");
                }
                if (lotteryView != null) {
                    lotteryView.setLotteryResult(lotteryItem.firstResult);
                }

                bindCheckState(lotteryViewHolder, lotteryItem);

                flowLayout.removeAllViews();
                // Same listener class, through its constructor that takes the adapter first.
                postView.setOnClickListener(new LotteryColorClickListener(this, lotteryViewHolder, (LotteryItem) items.get(position)));
            }

        }
    }

    /**
     * Marks as chosen (type 1) each LotteryItem in the given list whose non-empty config code is
     * in cachedSelections; other items keep their type, so nothing is ever unmarked. Expects
     * cachedSelections to be non-null, which loadSelectionCache ensures before calling it.
     */
    public final void restoreSelection(ArrayList items) {
        if (items != null) {
            ArrayList lotteryList = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof LotteryItem) {
                    lotteryList.add(item);
                }
            }

            // Matches are collected first and marked in a separate pass.
            ArrayList resultList = new ArrayList<>();
            for (Object item : lotteryList) {
                LotteryItem lotteryItem = (LotteryItem) item;
                LotteryResult firstResult = lotteryItem.firstResult;
                String code = null;
                if (firstResult != null && firstResult.config != null) {
                    code = firstResult.config.code;
                }
                if (code != null && code.length() != 0) {
                    Boolean selected = null;
                    if (cachedSelections != null) {
                        selected = cachedSelections.contains(code);
                    }
                    if (selected) {
                        resultList.add(lotteryItem);
                    }
                }
            }

            for (Object item : resultList) {
                ((LotteryItem) item).type = TYPE_CHOOSE;
            }
        }
    }


    /**
     * Applies the cached selection to the item, then shows the check box, hides the detail image
     * and sets the check box from type. A cached code only ever sets type to 1, so clearing a
     * choice must also remove its code from cachedSelections or the next bind will restore it.
     */
    public final void bindCheckState(LotteryResultViewHolder lotteryViewHolder, LotteryItem lotteryItem) {

        final View checkBox = lotteryViewHolder.selectView;

        final LotteryResult firstResult = lotteryItem.firstResult;
        String code = null;
        if (firstResult != null && firstResult.config != null) {
            code = firstResult.config.code;
        }
        if (code != null && code.length() != 0) {
            Boolean selected = null;
            if (cachedSelections != null) {
                selected = cachedSelections.contains(code);
            }
            if (selected) {
                lotteryItem.type = TYPE_CHOOSE;
            }
        }

        if (checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
        }

        final ImageView detailImage = lotteryViewHolder.detailImage;
        if (detailImage != null) {
            detailImage.setVisibility(View.GONE);
        }
        if (checkBox != null) {
            // Uses setSelected rather than setChecked, so the selected drawable state is what
            // changes.
            checkBox.setSelected(lotteryItem.type == TYPE_CHOOSE);
        }

    }

    /**
     * Replaces the cache contents with the codes of all items whose type is 1, in list order;
     * entries [section, A chosen, divider, B not chosen] give [A's code]. Returns true only when
     * items is null, leaving the cache cleared; a chosen item without config adds a null code.
     */
    public final boolean rebuildSelectionCache() {

        if (cachedSelections != null) {
            // Cleared in place, so the same list object is kept.
            cachedSelections.clear();
        }
        final ArrayList items = this.items;
        if (items == null) {
            return true;
        }

        // indices of the items that are currently chosen
        ArrayList selectedIndices = new ArrayList<>();
        // Walks indices 0 to size minus one as boxed numbers.
        for (Object index : kotlin.ranges.RangesKt.until(0, items.size())) {
            int itemIndex = ((Number) index).intValue();
            if ((items.get(itemIndex) instanceof LotteryItem)
                    && ((LotteryItem) items.get(itemIndex)).type == TYPE_CHOOSE) {
                selectedIndices.add(index);
            }
        }

        for (Object index : selectedIndices) {
            int itemIndex = ((Number) index).intValue();
            if (cachedSelections != null) {
                LotteryResult firstResult = ((LotteryItem) items.get(itemIndex)).firstResult;
                String code = null;
                if (firstResult != null && firstResult.config != null) {
                    code = firstResult.config.code;
                }
                cachedSelections.add(code);
            }
        }

        return false;
    }



    /**
     * Reads the JSON stored under share_lottery_cache into cachedSelections, applies it to items
     * and redraws the whole list; any exception from applying or redrawing is printed and ignored.
     */
    public final void loadSelectionCache() {

        final Gson gson = new Gson();
        final String cachedJson = AppPrefs.INSTANCE.getString("share_lottery_cache");
        // With the raw ArrayList type Gson uses its default element types, so string codes stay
        // String for the contains checks; a missing value parses to null.
        cachedSelections = (ArrayList) gson.fromJson(cachedJson, new ArrayList<>().getClass());

        // Falls back to an empty cache so restoreSelection and bindCheckState can call contains.
        if (null == cachedSelections) {
            cachedSelections = new ArrayList<>();
        }

        final ArrayList itmes = this.items;

        if (null != itmes) {
            try {
                restoreSelection(itmes);
                this.notifyDataSetChanged();
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = this.inflater;

        // Unknown view types fall back to the single-result layout.
        final int layoutId;
        if (viewType == VIEW_TYPE_FIRST_ENTRY) {
            layoutId = R.layout.list_entry_add_attention_layout;
        } else if (viewType == VIEW_TYPE_DIVIDER) {
            layoutId = R.layout.list_entry_divider;
        } else if (viewType == VIEW_TYPE_SECTION) {
            layoutId = R.layout.list_entry_lottery_section;
        } else if (viewType == VIEW_TYPE_LOTTERY_DOUBLE) {
            layoutId = R.layout.list_entry_lottery_f3d_item;
        } else {
            layoutId = R.layout.list_entry_lottery_item;
        }

        // Inflated without attaching, since RecyclerView adds the view itself.
        final View view = inflater.inflate(layoutId, parent, false);

        // Every layout is probed for every view id; ids a layout lacks leave null fields, which
        // onBindViewHolder checks before use.
        final LotteryResultViewHolder holder = new LotteryResultViewHolder(view);
        holder.rootView = view;
        holder.titleView = (TextView) view.findViewById(R.id.lottery_name);
        holder.subtitleView = (TextView) view.findViewById(R.id.issue);
        holder.statusView = (TextView) view.findViewById(R.id.time);
        holder.selectView = (CheckBox) view.findViewById(R.id.cb_box);
        holder.detailImage = (ImageView) view.findViewById(R.id.toDetailImage);
        holder.resultView = (LotteryResultView2) view.findViewById(R.id.lottery_view);
        final FlowLayout flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        holder.tagsLayout = flowLayout;

        if (flowLayout != null) {
            // A 5 dp gap converted to pixels for the current display.
            flowLayout.setHorizontalSpacing(AppUtils.dpToPx(this.activity, 5.0F));
            flowLayout.setVerticalSpacing(AppUtils.dpToPx(this.activity, 5.0F));
        }


        holder.countView = (TextView) view.findViewById(R.id.section_name);
        holder.secondResultView = (LotteryResultView2) view.findViewById(R.id.extra_lottery_view);
        holder.numbersContainer = (LinearLayout) view.findViewById(R.id.shiji_container);
        holder.iconView = (ImageView) view.findViewById(R.id.icon);

        return holder;
    }



}
