/*
 * Shows a mixed list in which each element is either a ShopkeeperInfo or a FooterItem.
 * getItemViewType picks the row type by the element's class, and onCreateViewHolder and
 * onBindViewHolder branch on that same choice. A keeper row is inflated from a layout, and a
 * footer is a centered TextView built in code. Binding a keeper fills its name, description and QR
 * image, and sets both of its click listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.HostActivity;

/**
 * The recommended shopkeepers (ShopkeeperInfo), each with its name, description and WeChat QR
 * code, and a FooterItem row at the end. A keeper opens its recommend page; "save" keeps its QR
 * code in the gallery.
 */
public final class RecommendTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_KEEPER = 0;
    public static final int TYPE_FOOTER = 1;

    public Context context;
    public ArrayList tickets;
    public final byte kind;

    public RecommendTicketsAdapter(Context context, ArrayList tickets, byte kind) {
        this.context = context;
        this.tickets = tickets;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a FooterItem is treated as a keeper, so binding will cast it to
        // ShopkeeperInfo.
        return tickets.get(position) instanceof FooterItem ? TYPE_FOOTER : TYPE_KEEPER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            int padding = AppUtils.dpToPx(context, 12.0f);
            footer.setPadding(padding, padding, padding, padding);
            // The footer is built without a parent, so it needs its own RecyclerView.LayoutParams
            // to span the list's width.
            footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_quality_shopkeeper_recommend_ticket_issue, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = tickets.get(position);
        if (item instanceof FooterItem) {
            ((TextView) holder.itemView).setText(((FooterItem) item).text);
            // Footer rows stop here, so they get no click listeners.
            return;
        }
        ShopkeeperInfo keeper = (ShopkeeperInfo) item;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tvName)).setText(keeper.name);
        ((TextView) row.findViewById(R.id.tvDescribe)).setText(keeper.description);
        Glide.with(context).load(keeper.wechatPic).into((ImageView) row.findViewById(R.id.ivQr));
        // Listeners are set again on every bind because rows are recycled, and each lambda
        // captures the keeper of this position.
        row.findViewById(R.id.tvSaveQr).setOnClickListener(
                view -> AppUtils.saveRecordWithLoadingDialog(context, keeper.wechatPic));
        row.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // putSerializable requires ShopkeeperInfo to be Serializable, and the target fragment
            // receives it under the key "data".
            bundle.putSerializable("data", keeper);
            HostActivity.startFragmentClass(context, ShopkeeperRecommendFragment.class, bundle);
        });
    }
}
