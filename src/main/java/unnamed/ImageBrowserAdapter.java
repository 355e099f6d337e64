/*
 * Builds each ViewPager page in code and starts a Glide load into its PhotoView. The outcome goes
 * to PhotoLoadCallback along with the page's position, loading view and url. setPrimaryItem and
 * destroyItem keep currentView on the page shown, or null once that page is removed. Because
 * getItemPosition always answers POSITION_NONE, notifyDataSetChanged rebuilds every page. Flipping
 * the fragment's showBeforeButton and then notifying therefore reloads each picture at the other
 * size.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmebex.core.R$drawable;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages of ImageBrowserFragment: each page holds a zoomable PhotoView (child 0) over a loading
 * indicator, and loads the fragment's picture for its position, medium size while the "before"
 * (original) button is offered and large once it was tapped. currentView is the page shown.
 */
public final class ImageBrowserAdapter extends PagerAdapter {
    public final ImageBrowserFragment fragment;
    public View currentView;

    public ImageBrowserAdapter(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.itemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        PhotoView photoView = new PhotoView(container.getContext());
        page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The loading view is added after the PhotoView, so it sits centred on top of it until the
        // callback deals with it.
        LinearLayout loadingView = new LinearLayout(container.getContext());
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(container.getContext()));
        TextView loadingText = new TextView(container.getContext());
        loadingText.setText("加载中...");
        loadingText.setTextColor(Color.WHITE);
        loadingView.addView(loadingText);
        page.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(page);

        final PhotoLoadCallback callback = new PhotoLoadCallback(this, position, loadingView, photoView);
        final String url = (String) fragment.itemList.get(position);
        // A path starting with "/" loads as a local file, with no size choice. For example, a url
        // starting with "http" while showBeforeButton is true becomes ImageData type 1, the medium
        // form.
        Object model = url.startsWith("/") ? Uri.fromFile(new File(url))
                : new ImageData(url, fragment.showBeforeButton ? (byte) 1 : (byte) 2);
        Glide.with(container.getContext()).load(model).placeholder(R$drawable.si_default)
                .listener(new RequestListener<Object, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                        callback.onError(e, url);
                        // Returning true tells Glide the failure was handled, so Glide sets no
                        // error drawable on the PhotoView.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onSuccess(resource, url);
                        // Returning false lets Glide put the loaded drawable into the PhotoView
                        // after the callback runs.
                        return false;
                    }
                })
                .into(photoView);
        return page;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this for the page it shows, so currentView follows each swipe.
        currentView = (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing here means currentView never refers to a page already removed from the pager.
        if (currentView == object) {
            currentView = null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so the pager destroys and re-instantiates pages rather than
        // reusing them.
        return POSITION_NONE;
    }
}
