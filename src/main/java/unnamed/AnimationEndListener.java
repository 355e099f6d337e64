package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.MarqueeViewGroup;

/**
 * Acts when an animation ends, by kind:
 * 0: a picker's (BasePickerView, held in pickerView) dismiss animation: its view is taken off the
 *    window on the main thread (WheelRunnable kind 2);
 * 1: a notice marquee's (MarqueeViewGroup) page came in: the marquee moves on to the next notice
 *    page, wrapping to the first, and fills it into the following slot;
 * 2: LotteryInfoFragment's lottery category panel slid out: the panel's overlay hides and the title
 *    arrow points down again.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Object target;
    /** Kind 0: the picker whose dismiss animation this listens to. */
    public final Object pickerView;
    public final byte kind;

    public AnimationEndListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
        this.pickerView = kind == 0 ? target : null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                new Handler(Looper.getMainLooper()).post(new WheelRunnable(this, (byte) 2));
                return;
            case 1: {
                MarqueeViewGroup group = (MarqueeViewGroup) target;
                group.currentPosition++;
                if (group.currentPosition >= group.notices.size()) {
                    group.currentPosition = 0;
                }
                LinearLayout page = group.buildPage(group.notices.get(group.currentPosition));
                if (page.getParent() == null) {
                    group.addView(page);
                }
                return;
            }
            default: {
                LotteryInfoFragment fragment = (LotteryInfoFragment) target;
                fragment.categoryOverlay.setVisibility(View.GONE);
                fragment.categoryArrow.setImageResource(R.drawable.icon_arrow_down);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
