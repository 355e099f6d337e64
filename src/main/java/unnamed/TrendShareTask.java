/*
 * Debounced click handler for two TrendFragment buttons, chosen by the type byte. Type 0 snapshots
 * the trend view, stacks that image above a share footer in a vertical LinearLayout, captures the
 * layout as one bitmap and hands it with the fragment to a TaggedRunnable on AsyncTask's thread
 * pool. Any other type flips the static TrendRockerView.passThrough, shows a toast, and shows or
 * hides boll_container to match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.trendv2.extra.TrendRockerView;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;

public final class TrendShareTask extends DebouncedClickListener {

  public final byte type;

    public TrendShareTask(TrendFragment trendFragment, byte type) {
        super();
        this.type = type;
    this.fragment = trendFragment;
  }

  public final TrendFragment fragment;

  @Override public final void onDebouncedClick() {
    switch (this.type){
      case 0: {
        ImageView footerView;
        ViewGroup.LayoutParams lp;
        ViewGroup.LayoutParams footerParams;

        // Nothing happens while the static trendFlag is set or before trendInfo is loaded.
        if (TrendFragment.trendFlag) return;

        if (fragment.trendInfo == null) return;
        // Capture the trend view and append the share footer below it
        Bitmap bmp = ImageHelper.captureBitmap(
            fragment.trendView,
            fragment.trendView.getWidth(),
            fragment.trendView.getHeight()
        );
        ImageView iv = new ImageView(fragment.getActivity());
        iv.setImageBitmap(bmp);
        // trendParams keeps the trend view's size and footerParams the footer's; lp is reused for both.
        ViewGroup.LayoutParams trendParams = (lp =
            new ViewGroup.LayoutParams(
                fragment.trendView.getWidth(),
                fragment.trendView.getHeight()
            ));
        iv.setLayoutParams(lp);
        footerView = new ImageView(fragment.getActivity());
        footerView.setImageDrawable(
            DoubleBallApplication.instance.getResources().getDrawable(R$drawable.trend_share_bottom));
        footerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The footer is as wide as the trend view and 222/1080 of that width tall: a width of 1080
        // px gives 222 and 720 px gives 148.
        footerParams =
        lp = new ViewGroup.LayoutParams(fragment.trendView.getWidth(),
            (int) (fragment.trendView.getWidth() * 222 / 1080.0f));
        footerView.setLayoutParams(lp);

        LinearLayout linearLayout = new LinearLayout(fragment.getActivity());
        // The column is as tall as both parts together: a 1080 by 1500 trend view gives a 1080 by
        // 1722 layout.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(trendParams.width, trendParams.height + footerParams.height));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(iv);
        linearLayout.addView(footerView);
        // The size comes from the layout params set above, not from getWidth and getHeight.
        Bitmap bitmap2 = ImageHelper.captureBitmap(linearLayout,
            linearLayout.getLayoutParams().width,
            linearLayout.getLayoutParams().height);

        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(
            new TaggedRunnable(fragment, bitmap2, (byte) 15, false)
        );
        break;
      }
      default: {
        TrendRockerView.passThrough = !TrendRockerView.passThrough;
        // True shows boll_container and false hides it, each with its own toast.
        if (TrendRockerView.passThrough) {
          AppUtils.showToastSafe("\u5f53\u524d\u4e3a\u6d4f\u89c8\u6a21\u5f0f", fragment.getContext());
          fragment.rootView.findViewById(R$id.boll_container).setVisibility(View.VISIBLE);
        } else {
          AppUtils.showToastSafe("\u5f53\u524d\u4e3a\u7ed8\u56fe\u6a21\u5f0f", fragment.getContext());
          fragment.rootView.findViewById(R$id.boll_container).setVisibility(View.GONE);
        }
      }
    }
  }
}
