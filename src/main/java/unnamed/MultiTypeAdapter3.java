/*
 * RecyclerView adapter that serves one of three row types, chosen once by kind. The two Object
 * fields change meaning with kind, so each method casts them by kind. Kind 0 shows up to three
 * lotteries from a JSON array. Kind 1 shows ItemConfig entries with network icons. Kind 2 shows
 * first-prize winners per province. onCreateViewHolder builds the holder type that
 * onBindViewHolder later casts to, so each kind's holder must match in both methods.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.common.model.FirstPrizeWinner;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One adapter for three lists. kind is fixed by the constructor: 0 is a JSON lottery array, 1 a
 * list of ItemConfig, 2 a list of FirstPrizeWinner.
 */
public final class MultiTypeAdapter3 extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * For kind 0 this holds the BuyerInfo and for kind 1 the fragment, but kind 2 reads it as the
     * ArrayList of FirstPrizeWinner rows.
     */
    public Object source;
    /**
     * Holds the row list for kinds 0 and 1, but kind 2 casts it to the FragmentActivity used for
     * inflation. Only the kind 0 constructor sets it, so for other kinds a caller must assign it
     * before rows are created.
     */
    public Object items;
    public final byte kind;

    public MultiTypeAdapter3(BuyerInfo buyerInfo, JSONArray lotteries) {
        source = buyerInfo;
        kind = 0;
        items = lotteries;
    }

    /**
     * Sets neither field, so getItemCount returns 0 until source is assigned.
     */
    public MultiTypeAdapter3() {
        kind = 2;
    }

    @Override
    public final int getItemCount() {
        switch(kind) {
            case 0:
                // Caps the list at three rows: an array of 5 gives 3, and an array of 2 gives 2.
                // items is not null-checked here.
                return Math.min(((JSONArray)items).length(), 3);
            case 1:
                if(items != null)
                    return ((ArrayList) items).size();
                break;
            case 2:
                if(source != null)
                    return ((ArrayList) source).size();
                break;
        }
        // Reached when the kind 1 or kind 2 list is still null, or for an unrecognised kind.
        return 0;
    }

    @Override public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        switch(kind)
        {
            case 0:
                LotteryViewHolder lotteryViewHolder = (LotteryViewHolder) viewHolder;
                // Each row shows the display name for the entry's "key" value and passes the whole
                // entry to the click listener.
                JSONObject lotteryInfo = ((JSONArray) items).optJSONObject(position);
                String name = TrendUtil.getDisplayName(lotteryInfo.optString("key"));
                lotteryViewHolder.name.setText(name);
                lotteryViewHolder.itemView.setOnClickListener(new LotteryJumpClickListener(this, lotteryInfo));
                break;
            case 1:
                ItemConfig item = (ItemConfig) ((ArrayList) items).get(position);
                // A null entry leaves the recycled holder untouched, so it keeps its previous text
                // and listener.
                if (item != null) {
                    ToolboxEntryViewHolder holder = (ToolboxEntryViewHolder) viewHolder;
                    holder.titleView.setText(item.title);
                    holder.subtitleView.setText(item.description);
                    holder.imageView.setImageUrl(item.iconUrl, NetworkImages.loader());
                    holder.itemRoot.setOnClickListener(new RulesItemClickListener(this, item));
                }
                break;
            case 2:
                FirstPrizeViewHolder textViewHolder = (FirstPrizeViewHolder) viewHolder;
                FirstPrizeWinner detail = ((ArrayList<FirstPrizeWinner>) source).get(position);
                textViewHolder.titleView.setText(detail.province);
                textViewHolder.subtitleView.setText(String.valueOf(detail.count));
                textViewHolder.valueView.setText(String.valueOf(detail.money));
                textViewHolder.extraView.setText(String.valueOf(detail.address));
                // Only the address text reacts to taps, and the click passes this row's winner to
                // the listener.
                textViewHolder.extraView.setOnClickListener(new StationDetailClickListener(this, detail));
                break;
        }
    }

    @Override public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(kind) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext())
                        .inflate(R$layout.list_item_lottery_live_difang, parent, false);
                return new LotteryViewHolder(v0);
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R$layout.toolbox_entry, parent, false);
                ToolboxEntryViewHolder holder = new ToolboxEntryViewHolder(view);
                // The whole inflated row is kept as itemRoot, so a tap anywhere on the row reaches
                // the listener set in onBindViewHolder.
                holder.itemRoot = view;
                holder.titleView = (TextView) view.findViewById(R$id.title);
                holder.subtitleView = (TextView) view.findViewById(R$id.description);
                holder.imageView = (NetworkImageView) view.findViewById(R$id.icon);
                return holder;
            case 2: {
                // Inflates from items cast to an activity rather than from the parent's context,
                // so items must already hold that activity.
                View view1 = LayoutInflater.from((FragmentActivity) items)
                        .inflate(R$layout.list_item_where_distribution2, parent, false);
                FirstPrizeViewHolder holder1 = new FirstPrizeViewHolder(view1);
                holder1.titleView = (TextView) view1.findViewById(R$id.province);
                holder1.subtitleView = (TextView) view1.findViewById(R$id.note_number);
                holder1.valueView = (TextView) view1.findViewById(R$id.sale);
                holder1.extraView = (TextView) view1.findViewById(R$id.hitAddress);
                return holder1;
            }
        }
        // Only reached for a kind other than 0, 1 or 2.
        return null;
    }

    /**
     * Stores the fragment in source; the ItemConfig list in items must be supplied separately.
     */
    public MultiTypeAdapter3(LotteryRulesFragment items) {
        kind = 1;
        this.source = items;
    }
}
