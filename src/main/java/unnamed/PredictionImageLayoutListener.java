package unnamed;

import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;

/**
 * Once the container is laid out, fills it with as many prediction images as fit its width.
 */
public final class PredictionImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Mode 0 casts target to LotteryWinAdapter and any other mode to HistoryListAdapter. A
	 * mismatched adapter throws ClassCastException.
	 */
	public final byte mode;
	public final BaseItemAdapter target;
	public final LinearLayout container;
	public final int maxCount;
	public final LotteryInfo data;
	public final CategoryViewHolder controller;
	public PredictionImageLayoutListener(BaseItemAdapter target, LinearLayout container, int maxCount, LotteryInfo data, CategoryViewHolder controller, byte mode) {
		this.mode = mode;
		this.target = target;
		this.container = container;
		this.maxCount = maxCount;
		this.data = data;
		this.controller = controller;
	}

	/**
	 * Callback method to be invoked when the global layout state or the visibility of views
	 * within the view tree changes
	 */
	@Override
	public void onGlobalLayout() {
		switch (mode) {
			case 0: {
				LotteryWinAdapter winAdapter = (LotteryWinAdapter) target;
				winAdapter.rowWidth = this.container.getWidth();
				ViewTreeObserver observer = container.getViewTreeObserver();
				// Removed on the first callback so the images are added once. Otherwise every
				// later layout pass would append more.
				observer.removeGlobalOnLayoutListener(this);
				FragmentActivity activity = winAdapter.activity;
				// Slots = container width / imageWidth. For example, width 720 with imageWidth 120
				// gives 6 slots; with maxCount 4, 4 images are added. An imageWidth of 0 throws
				// ArithmeticException.
				winAdapter.fitCount = winAdapter.rowWidth / winAdapter.imageWidth;
				// data.medals must hold at least len entries.
				int len = Math.min(winAdapter.fitCount, maxCount);
				for (int i = 0; i < len; i++) {
					ImageView imgView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.item_live_prediction_img, container, false);
					com.bumptech.glide.Glide.with(activity).load(data.medals.get(i).icon).into(imgView);
					container.addView(imgView);
				}
				// true is passed only when fewer than maxCount images fit.
				controller.setVisibleOrInvisible(R.id.ll_detail_more, len != maxCount);
				break;
			}
			default: {
				HistoryListAdapter historyAdapter = (HistoryListAdapter) target;
				historyAdapter.rowWidth = container.getWidth();
				ViewTreeObserver observer = container.getViewTreeObserver();
				observer.removeGlobalOnLayoutListener(this);
				FragmentActivity activity = historyAdapter.activity;
				historyAdapter.fitCount = historyAdapter.rowWidth / historyAdapter.imageWidth;
				int len = Math.min(historyAdapter.fitCount, maxCount);
				for (int i = 0; i < len; i++) {
					ImageView imgView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.item_live_prediction_img, container, false);
					com.bumptech.glide.Glide.with(activity).load(data.medals.get(i).icon).into(imgView);
					container.addView(imgView);
				}
				controller.setVisibleOrInvisible(R.id.ll_detail_more,  len != maxCount);
				break;
			}
		}
	}
}
