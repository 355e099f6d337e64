/*
 * Caches child views by id in a SparseArray and offers helpers that set an image, text, colour,
 * visibility or click listener on a child, or clear a child's children. Every helper goes through
 * getView, so only the first lookup of an id calls findViewById. Later calls reuse the cached
 * reference.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> cacheViews = new SparseArray();
    public final View rootView;

    public CategoryViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    /**
     * A missing id is stored as null, so get returns null again and findViewById runs on every
     * later call for that id.
     */
    public final View getView(int id) {
        SparseArray cache = this.cacheViews;
        View view = (View)cache.get(id);
        if(view == null) {
            view = this.itemView.findViewById(id);
            cache.put(id, view);
        }

        return (View)view;
    }

    /**
     * This and the other casting helpers throw ClassCastException when the view under that id is
     * not of the cast type.
     */
    public void setImageResource(int id, int resId) {
        ((ImageView)this.getView(id)).setImageResource(resId);
    }

    public void setText(int id, String text) {
        ((TextView)this.getView(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView)this.getView(id)).setTextColor(color);
    }

    public void setVisibleOrGone(int id, boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views give up their layout space.
        byte visibility = 0;
        View view = this.getView(id);
        if(!visible) {
            visibility = 8;
        }

        view.setVisibility(visibility);
    }

    /**
     * INVISIBLE keeps the view's space, unlike setVisibleOrGone.
     */
    public void setVisibleOrInvisible(int id, boolean visible) {
        byte visibility = View.INVISIBLE;
        View view = this.getView(id);
        if(visible) {
            visibility = View.VISIBLE;
        }

        view.setVisibility(visibility);
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        this.getView(id).setOnClickListener(listener);
    }

    /**
     * The id must name a ViewGroup, because removeAllViews exists only there.
     */
    public void clearChildViews(int id) {
        ((ViewGroup)this.getView(id)).removeAllViews();
    }
}
