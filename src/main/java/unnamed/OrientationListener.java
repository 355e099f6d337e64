/*
 * Turns raw sensor angles into one of four orientation codes and calls the detector's video view
 * only after the same code has held for more than 1.5 seconds. All state lives in the shared
 * OrientationDetector: the current code, accumulated dwell time, last sample time and the last
 * applied state.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.OrientationEventListener;

import com.pelmebex.common.widget.OrientationDetector;

/**
 * 方向检测器实现：处理屏幕方向变化的监听器
 */
public final class OrientationListener extends OrientationEventListener {
    public final OrientationDetector detector;

    public OrientationListener(OrientationDetector detector, Context context) {
        super(context, SensorManager.SENSOR_DELAY_UI);
        this.detector = detector;
    }

    @Override
    public final void onOrientationChanged(int rotation) {
        int result;

        // Angles up to 20 or from 340 give 1, and so does -1, the unknown value
        // OrientationEventListener reports. Angles within 20 of 180, 90 or 270 give 2, 4 or 3, and
        // angles between the bands give 0, which is ignored; for example, 95 gives 4 and 45 gives
        // 0.
        if (rotation > 20 && rotation < 340) {
            if (Math.abs(rotation - 180) <= 20) {
                result = 2; // 反向竖屏
            } else if (Math.abs(rotation - 90) <= 20) {
                result = 4; // 反向横屏
            } else if (Math.abs(rotation - 270) <= 20) {
                result = 3; // 横屏
            } else {
                result = 0;
            }
        } else {
            result = 1; // 竖屏
        }

        if (result != 0) {
            // A changed code resets both timers and records the code, so the switch waits for
            // later samples that repeat it.
            if (result != detector.orientation) {
                detector.lastCheckTime = 0L;
                detector.lastSwitchTime = 0L;
                detector.orientation = result;
                return;
            }
            long currentTime = System.currentTimeMillis();
            if (detector.lastCheckTime == 0L) {
                detector.lastCheckTime = currentTime;
            }
            // The first repeat adds 0, so with samples 200 ms apart the total first exceeds 1500
            // at 1600 ms, eight samples later.
            detector.lastSwitchTime += currentTime - detector.lastCheckTime;
            detector.lastCheckTime = currentTime;
            if (detector.lastSwitchTime > 1500L) {
                if (result == 3) {
                    // detectState records the applied state (0, 1, 9 or 8), so each orientation
                    // reaches videoView once, even though dwell time keeps growing while it holds.
                    if (detector.detectState != 0) {
                        Log.d("OrientationDetector", "switch to SCREEN_ORIENTATION_LANDSCAPE");
                        detector.detectState = 0;
                        if (detector.videoView != null) {
                            detector.videoView.switchOrientation(result);
                        }
                    }
                } else if (result == 1) {
                    if (detector.detectState != 1) {
                        Log.d("OrientationDetector", "switch to SCREEN_ORIENTATION_PORTRAIT");
                        detector.detectState = 1;
                        if (detector.videoView != null) {
                            detector.videoView.switchOrientation(result);
                        }
                    }
                } else if (result == 2) {
                    if (detector.detectState != 9) {
                        Log.d("OrientationDetector", "switch to SCREEN_ORIENTATION_REVERSE_PORTRAIT");
                        detector.detectState = 9;
                        if (detector.videoView != null) {
                            detector.videoView.switchOrientation(result);
                        }
                    }
                } else if (result == 4) {
                    if (detector.detectState != 8) {
                        Log.d("OrientationDetector", "switch to SCREEN_ORIENTATION_REVERSE_LANDSCAPE");
                        detector.detectState = 8;
                        if (detector.videoView != null) {
                            detector.videoView.switchOrientation(result);
                        }
                    }
                }
            }
        }
    }
}
