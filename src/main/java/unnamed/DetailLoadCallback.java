package unnamed;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Load callbacks for MagnifyPictureFragment: success or error hides the loading view, and a tap on
 * the photo finishes what getActivity() returns.
 */
public final class DetailLoadCallback implements RequestListener<ImageData, GlideDrawable>, PhotoViewAttacher.OnPhotoTapListener {
    public final MagnifyPictureFragment fragment;



    public DetailLoadCallback(MagnifyPictureFragment fragment) {

        this.fragment=fragment;

    }

    @Override
    public boolean onResourceReady(GlideDrawable imageInfo, ImageData imageRequest, Target<GlideDrawable> target, boolean fromMemoryCache, boolean isFirstResource) {
        this.fragment.loadingView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        this.fragment.getActivity().finish();
    }

    @Override
    public boolean onException(Exception throwable, ImageData imageRequest, Target<GlideDrawable> target, boolean isFirstResource) {
       MagnifyPictureFragment fragment=this.fragment;
        fragment.loadingView.setVisibility(View.GONE);
        // The toast is shown only when getActivity() is non-null; the loading view is hidden either way.
        if (fragment.getActivity() != null) {
            AppUtils.showToastSafe("加载错误", fragment.getActivity());
        }
        return false;
    }
}
