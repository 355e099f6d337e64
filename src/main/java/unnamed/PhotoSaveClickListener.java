/*
 * Saves the image shown on the browser's current page to the gallery as "<current millis>.jpg". On
 * success it shows a toast and hides and disables the save button. An empty PhotoView shows an
 * error toast, and a failed save shows nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

public final class PhotoSaveClickListener implements View.OnClickListener {
	public final ImageBrowserFragment fragment;


	public PhotoSaveClickListener(ImageBrowserFragment fragment) {
		super();
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		ImageBrowserFragment widget = fragment;
		final View view = widget.pagerAdapter.currentView;
		if (view != null) {
			// The current page must be a ViewGroup whose first child is the PhotoView; otherwise
			// the cast throws.
			PhotoView photoView = (PhotoView) ((ViewGroup) view).getChildAt(0);
			if (photoView == null)
				return;
			Drawable drawable = photoView.getDrawable();
			if (drawable == null) {
				AppUtils.showToastSafe("保存出错了...", widget.getActivity());
				return;
			} else {
				if (BitmapUtils.saveImageToGallery(widget.getActivity(),
						BitmapUtils.drawableToBitmap(drawable), System.currentTimeMillis()
								+ ".jpg")) {
					AppUtils.showToastSafe("图片保存成功", widget.getActivity());
					widget.saveView.setVisibility(View.INVISIBLE);
					widget.saveView.setEnabled(false);
				}
			}
		}
	}
}
