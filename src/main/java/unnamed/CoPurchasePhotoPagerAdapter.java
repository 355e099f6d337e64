/*
 * Pages photo urls as full-size ImageViews loaded through Glide, with one placeholder for both
 * loading and error. A tap passes the page position to OpenItemDetailClickListener. Callers set
 * items and context before the pager asks for pages.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelmebex.core.R;

import java.util.ArrayList;

/** The ticket photos of a co-purchase detail, one page each, loaded by url; a tap opens them in the image browser. */
public final class CoPurchasePhotoPagerAdapter extends PagerAdapter {
    public ArrayList<String> items;
    public Context context;

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before items are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own ImageView, so this compares identity and destroyItem removes
        // that same view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(new ImageData(items.get(position), (byte) 3)).placeholder(R.drawable.information_placeholder)
                .error(R.drawable.information_placeholder).into(imageView);
        imageView.setOnClickListener(new OpenItemDetailClickListener(this, position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
