/*
 * Keeps the image and text views of a layout; the root layout, status layout and recycler view
 * passed in are not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;

public final class ItemViews {
    public final ImageView image;
    public final TextView text;

    public ItemViews(RelativeLayout rootView, ImageView imageView, CommonViewStatusLayout commonViewStatusLayout, XRecyclerView xRecyclerView, TextView textView) {
        this.image = imageView;
        this.text = textView;
    }
}
