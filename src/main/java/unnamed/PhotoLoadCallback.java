/*
 * Load callback for one page of an image browser. Success hides the page's loading view; failure
 * reloads the page's URL through Glide as a bitmap, with a default drawable as placeholder and
 * error image.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.pelmebex.core.R$drawable;

import uk.co.senab.photoview.PhotoView;

public final class PhotoLoadCallback implements ErrorCallback {
	public final ImageBrowserAdapter adapter;
	public final int position;
	public final PhotoView photoView;
	public final LinearLayout loadingView;

	@Override
	public final void onError(Exception e, Object obj) {
		String currentUrl = (String) obj;
		ImageBrowserFragment imageBrowserFragment = adapter.fragment;
		Context context = imageBrowserFragment.getContext();
		// The retry URL is read again from the fragment's item list at this callback's position,
		// not taken from the failed request.
		String urlAvatar = (String) imageBrowserFragment.itemList.get(position);
		int displayImage = R$drawable.si_default;
		// Retry results go to a ConsumerAction that wraps this callback.
		ConsumerAction resultHandler = new ConsumerAction(this, (byte) 11);
		Glide.with(context).load(urlAvatar).asBitmap().priority(Priority.NORMAL).placeholder(displayImage)
				.error(displayImage).listener(resultHandler).into(photoView);
		e.printStackTrace();
	}

	@Override
	public final void onSuccess(Object obj, Object obj2) {
		Drawable loadedDrawable = (Drawable) obj;
		String currentUrl = (String) obj2;
		loadingView.setVisibility(View.GONE);
	}

	public PhotoLoadCallback(ImageBrowserAdapter adapter, int position, LinearLayout loadingView,
			PhotoView photoView) {
		this.adapter = adapter;
		this.position = position;
		this.loadingView = loadingView;
		this.photoView = photoView;
	}
}
