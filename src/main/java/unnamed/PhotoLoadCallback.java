package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.pelmebex.core.R$drawable;

import uk.co.senab.photoview.PhotoView;

public final class PhotoLoadCallback implements ErrorCallback {
	public final ImagePagerAdapter adapter;
	public final int position;
	public final PhotoView photoView;
	public final LinearLayout loadingView;

	@Override
	public final void onError(Exception e, Object obj) {
		String currentUrl = (String) obj;
		ImageBrowserFragment imageBrowserFragment = adapter.fragment;
		Context context = imageBrowserFragment.getContext();
		String urlAvatar = (String) imageBrowserFragment.itemList.get(position);
		ea transform = cz0.e.b(context).c(urlAvatar).l();
		byte priority = 3;
		transform.u = priority;
		int displayImage = R$drawable.si_default;
		transform.k = displayImage;
		ConsumerAction resultHandler = new ConsumerAction(this, (byte) 11);
		transform.m = resultHandler;
		transform.l = displayImage;
		transform.d(photoView);
		e.printStackTrace();
	}

	@Override
	public final void onSuccess(Object obj, Object obj2) {
		FrameProvider frameSequenceDrawable = (FrameProvider) obj;
		String currentUrl = (String) obj2;
		loadingView.setVisibility(8);
	}

	public PhotoLoadCallback(ImagePagerAdapter imagePagerAdapter, int i, LinearLayout linearLayout,
			PhotoView photoView) {
		adapter = imagePagerAdapter;
		position = i;
		loadingView = linearLayout;
		this.photoView = photoView;
	}
}
