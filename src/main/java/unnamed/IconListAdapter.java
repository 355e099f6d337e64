/*
 * Shows up to five icons from a JSON array in a RecyclerView. Each icon is a square sized from the
 * width given at construction, and its image URL is loaded with Glide. Each row gets an
 * IconClickListener that holds the item's JSON object. The host supplies the fragment whose
 * context is used for sizing and for loading.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmebex.core.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IconListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public IconListAdapter(IconOwner host, int width, JSONArray items) {
        this.host = host;
        this.width = width;
        this.items = items;
    }

    public final IconOwner host;
    public final int width;
    public final JSONArray items;

    @Override
    public final int getItemCount() {
        // Caps the list at five entries even when the array is longer. An empty array gives zero
        // rows.
        return Math.min(this.items.length(), 5);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int pos) {
        LotteryViewHolder me = (LotteryViewHolder) holder;
        androidx.fragment.app.Fragment fragment = this.host.fragment;
        // Reserves 56dp of the width and splits the rest five ways. For example, width 1080 at 3x
        // density reserves 168px, so each side is 912/5 = 182px after integer division.
        int iconSize = (this.width - AppUtils.dpToPx(fragment.getContext(), 56.0F)) / 5;
        me.icon.getLayoutParams().width = iconSize;
        ImageView icon = me.icon;
        icon.getLayoutParams().height = iconSize;
        JSONObject item = this.items.optJSONObject(pos);
        Context context = fragment.getContext();
        com.bumptech.glide.Glide.with(context).load(item.optString("icon")).into(icon);

        me.itemView.setOnClickListener(new IconClickListener(this, item));

    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LotteryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_lottery_live_quanguo, parent, false));
    }
}
