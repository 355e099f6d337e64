/*
 * Pages through the lottery-ticket image URLs of one BuyItemInfo. Each page is a full-size
 * ImageView that Glide loads from an ImageData of kind 3, showing a placeholder while loading and
 * on error. The returned view itself is the page key that isViewFromObject compares and
 * destroyItem removes. A null item gives zero pages.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;

import java.util.ArrayList;

public final class BuyItemImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final BuyItemInfo post;
    public final Boolean showDelete;
    public final Boolean showEdit;
    public final ArrayList imageUrls;
    public final Context context;

    public BuyItemImagePagerAdapter(Context context, BuyItemInfo liveMsg, Boolean showDelete, Boolean showEdit) {
        this.post = liveMsg;
        this.showDelete = showDelete;
        this.showEdit = showEdit;
        // Keeps a reference to the item's own list, so getCount follows later changes to
        // lotteryTickets, but the pager only redraws after notifyDataSetChanged.
        this.imageUrls = liveMsg != null ? liveMsg.lotteryTickets : null;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public final boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        ArrayList imageUrls = this.imageUrls;
        // ViewPager only asks for positions below getCount, so imageUrls is non-null whenever this
        // runs with a real page.
        ImageData data = new ImageData(imageUrls != null ? (String)imageUrls.get(position) : null, (byte) 3);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );
        imageView.setOnClickListener(new ClickListener(this, (byte) 1));

        {
            // Binding Glide to the application rather than an activity means a load is not
            // cancelled by the activity's lifecycle, only by the view getting a new request.
            DoubleBallApplication app =  DoubleBallApplication.instance;
            Glide.with(app).load(data).placeholder(R.drawable.information_placeholder)
                    .error(R.drawable.information_placeholder).into(imageView);
        }
        // The view must be added to the container here, because the pager only tracks the returned
        // object and does not add it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
