/*
 * Shows one picture, named by the "path" argument, in a zoomable PhotoView. A path starting with
 * "http" is loaded through Glide as an ImageData with a placeholder and a DetailLoadCallback
 * listener, and the loading view is shown first; any other path goes to Glide as a plain string
 * with no placeholder or listener. Taps on the photo go to a separate DetailLoadCallback.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import uk.co.senab.photoview.PhotoView;

public class MagnifyPictureFragment extends SpecFragment{
    public View rootView;
    public LinearLayout loadingView;
    public String path;
    public PhotoView photoView;
    public MagnifyPictureFragment() {
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        {
            // The argument must be present, since startsWith below needs a non-null path.
            this.path = getArguments().getString("path");
        }

        this.rootView = inflater.inflate(R$layout.fragment_magnify_picture, container, false);

        {

            this.photoView = this.rootView.findViewById(R$id.iv_person_picture);
            PhotoView photoView = this.photoView;
            DetailLoadCallback loadListener = new DetailLoadCallback(this);

            {

                photoView.setOnPhotoTapListener(loadListener);
            }
            this.loadingView = (LinearLayout) this.rootView.findViewById(R$id.loading);

            {
                String path = this.path;
                if (path.startsWith("http")) {
                    // Shown only for remote images; the listener attached to this request is a
                    // DetailLoadCallback too.
                    this.loadingView.setVisibility(View.VISIBLE);

                    ImageData image = new ImageData();

                    {
                        image.url = (path);
                    }

                    DrawableTypeRequest<ImageData> builder = Glide.with(getActivity()).load(image);

                    {
                        builder.placeholder(R$drawable.img_default);
                        builder.listener(new DetailLoadCallback(this));
                        builder.into(this.photoView);
                    }
                } else {
                    // No listener is attached here, so the loading view keeps the visibility set
                    // by the layout.
                    DrawableTypeRequest<String> builder = Glide.with(getActivity()).load(path);

                    {
                        builder.into(this.photoView);
                    }

                }

            }

        }
        return this.rootView;
    }
}
