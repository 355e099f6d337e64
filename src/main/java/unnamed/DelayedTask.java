/*
 * A TimerTask that acts on its target according to its mode byte. Mode 0 shows a Toast, mode 1
 * sends message 1 to a CountTimeView handler, and mode 2 runs one hold-to-pan step on a
 * TrendRockerView. Any other mode posts a VerticalScrolledListview's scroll task. The target's
 * type must match the mode, or the cast throws.
 */
package unnamed;

import android.widget.Toast;

import com.pelmebex.common.trendv2.TrendView;
import com.pelmebex.common.trendv2.extra.TrendRockerView;
import com.pelmebex.common.widget.CountTimeView;
import com.pelmebex.kotlin.ui.activity.VerticalScrolledListview;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public final Object target;

    public final byte mode;

    public DelayedTask(Object target, byte mode) {
        this.mode=mode;
        this.target=target;
        }

    @Override
    public final void run() {
        switch (mode) {
            default:
                VerticalScrolledListview verticalScrolledListview = (VerticalScrolledListview) target;
                verticalScrolledListview.handler.post(verticalScrolledListview.scrollTask);
                return;
            case 0:
                Toast toast=(Toast)target;
                toast.show();
                return;
            case 1:
                CountTimeView countTimeView = (CountTimeView)target;
                countTimeView.dispatchHandler.sendEmptyMessage(1);
                return;
            case 2:
                TrendRockerView trendRockerView = (TrendRockerView)target;

                // Nothing happens while passThrough is set or no touch is active; otherwise
                // holdTime counts runs, and panning begins once it reaches 20.
                if (TrendRockerView.passThrough || !trendRockerView.touching) {return;}

                trendRockerView.holdTime++;
                if (trendRockerView.holdTime < 20) {return;}

                int dx = (int) trendRockerView.touchX - trendRockerView.getWidth() / 2;
                int dy = (int) trendRockerView.touchY - trendRockerView.getHeight() / 2;
                int halfWidth = trendRockerView.getWidth() / 4;
                int halfHeight = trendRockerView.getHeight() / 4;
                // Touches near the center are ignored. With a 200x100 view the threshold is 50*25
                // = 1250, so an offset of (30, 20) gives 1300 and pans, while (30, 10) gives 1000
                // and does not; this also keeps dist above zero.
                if (dx * dx + dy * dy <= halfWidth*halfHeight) {return;}

                TrendView trendView = trendRockerView.trendView;
                if (trendView == null) {return;}

                // 计算与中心点相反的方向
                int dxOpposite = -dx;
                int dyOpposite = -dy;
                float dist = (float) Math.sqrt(dxOpposite * dxOpposite + dyOpposite * dyOpposite);
                float speed = 15;
                // Scales the opposite direction to length 15: a touch at dx 30, dy 40 gives dist
                // 50 and a move of (-9, -12).
                float moveX = (dxOpposite * speed) / dist;
                float moveY = (dyOpposite * speed) / dist;

                // 移动视图的真实位置
                trendView.applyOffset(trendView.offsetX + moveX, trendView.offsetY + moveY);

                // lastX and lastY get the full, unscaled opposite vector rather than the 15px
                // step.
                trendView.lastX += dxOpposite;
                trendView.lastY += dyOpposite;
                return;
        }
    }
}
