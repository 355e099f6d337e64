/*
 * Binds a list of picture URLs to a RecyclerView with one inflated row per URL, and Glide loads
 * each URL into that row's ivPic image. The rows use anonymous plain ViewHolders, so each bind
 * looks the image view up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * A shopkeeper's shop pictures in a row: items are the pictures' URLs.
 */
public final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FragmentActivity activity;
    public ArrayList items;
    public final byte kind;

    public RecommendAdapter(FragmentActivity activity, ArrayList items, byte kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_quality_shopkeeper_recommend, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView picture = holder.itemView.findViewById(R.id.ivPic);
        // Each element is cast to String, so a non-String item throws ClassCastException here;
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).load((String) items.get(position)).into(picture);
    }
}
