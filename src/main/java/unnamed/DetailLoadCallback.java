package unnamed;

import android.view.View;

/**
 * Load callbacks for MagnifyPictureFragment: success or error hides the loading view, and dispose
 * finishes what getActivity() returns.
 */
public final class DetailLoadCallback implements ResultListener, ErrorCallback {
    public final MagnifyPictureFragment fragment;



    public DetailLoadCallback(MagnifyPictureFragment fragment) {

        this.fragment=fragment;

    }

    @Override
    public void onSuccess(Object s, Object s2) {
        AnimatedDrawable imageInfo = (AnimatedDrawable) s;
        ImageData imageRequest = (ImageData) s2;
        this.fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void dispose() {
        this.fragment.getActivity().finish();
    }

    @Override
    public void onError(Exception throwable, Object s) {
        ImageData imageRequest = (ImageData) s;
       MagnifyPictureFragment fragment=this.fragment;
        fragment.loadingView.setVisibility(View.GONE);
        // The toast is shown only when getActivity() is non-null; the loading view is hidden either way.
        if (fragment.getActivity() != null) {
            AppUtils.showToastSafe("加载错误", fragment.getActivity());
        }
    }
}
