/*
 * Pager adapter that shows one full-size image page per entry in the dialog's pages, each loaded
 * with Glide from a file path.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmebex.core.R;

import java.io.File;

public final class PredictionLeadPagerAdapter extends PagerAdapter {
    public final PredictionLeadDialog pageData;

    public PredictionLeadPagerAdapter(PredictionLeadDialog pageData) {
        this.pageData = pageData;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // The page count follows the size of the dialog's pages and is read on every call.
        return this.pageData.pages.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE (-2) makes the pager drop and rebuild every page on notifyDataSetChanged.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Context context = this.pageData.context;
        // The page is inflated without a parent, then added to the container at full width and
        // height.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_prediction_lead, (ViewGroup) null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_prediction_lead);
        container.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The image view is made visible before loading, whatever the layout sets.
        imageView.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(context);
        // Each entry is looked up by its position and treated as a local file path.
        File file = new File((String) this.pageData.pages.get(Integer.valueOf(position)));
        DrawableTypeRequest<File> request = requestManager.load(file);
        request.into(imageView);
        // The inflated page is the key object, which destroyItem removes and isViewFromObject
        // matches by identity.
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
