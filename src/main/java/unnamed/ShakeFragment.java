/*
 * Abstract fragment that calls onShake whenever the accelerometer reports a strong jolt while the
 * fragment is resumed. It gets the SensorManager in onCreateView, registers for accelerometer
 * events in onResume, where it also locks the activity to portrait, and unregisters in onPause.
 * Static helpers read numbers encoded as dash-separated strings from a GroupData.Item's first and
 * second children.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public abstract class ShakeFragment extends SpecFragment implements SensorEventListener {
    public String hint;
    public GroupData.Item item;

    public String subtitle;
    public String title;
    public TrendUtil.LotteryGame callback = null;
    public TextView firstView;
    public LinearLayout container;
    public SensorManager sensorManager = null;
    public TextView secondView;
    public TextView thirdView;

    public final ArrayList dataList = new ArrayList();

    /**
     * Parses the number before the first dash in the first child's description, so 5-9 gives 5;
     * the item needs at least one child.
     */
    public static int getFirstHead(GroupData.Item item) {
        return Integer.parseInt(((GroupData.Item.Detail) item.children.get(0)).description.split("-")[0]);
    }

    /**
     * Reads the first child's name as start-end, so 1-33 gives [1, 33]; a name with no dash throws
     * on the missing second part.
     */
    public static int[] getFirstRange(GroupData.Item item) {
        int[] iArr = new int[2];
        String[] split = ((GroupData.Item.Detail) item.children.get(0)).name.split("-");
        iArr[0] = Integer.parseInt(split[0]);
        iArr[1] = Integer.parseInt(split[1]);
        return iArr;
    }

    /**
     * Returns 0 when there is no second child instead of failing.
     */
    public static int getSecondHead(GroupData.Item item) {
        if (item.children.size() > 1) {
            return Integer.parseInt(((GroupData.Item.Detail) item.children.get(1)).description.split("-")[0]);
        }
        return 0;
    }

    /**
     * Missing parts stay 0, so 12 gives [12, 0] and an item with no second child gives [0, 0].
     */
    public static int[] getSecondRange(GroupData.Item item) {
        if (item.children.size() > 1) {
            String[] split = ((GroupData.Item.Detail) ListUtils2.elementAt(1, item.children)).name.split("-");
            int[] iArr = new int[2];
            if (split.length > 0) {
                iArr[0] = Integer.parseInt(split[0]);
            }
            if (split.length > 1) {
                iArr[1] = Integer.parseInt(split[1]);
            }
            return iArr;
        }
        return new int[2];
    }

    public abstract void onShake();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R$layout.fragment_dna_create_nums, viewGroup, false);
        // onPause and onResume use this manager, so they depend on the view having been created.
        this.sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        return inflate;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Orientation 1 is portrait in ActivityInfo's constants.
        getActivity().setRequestedOrientation(1);
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // a strong jolt on any axis counts as a shake
    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null && sensorEvent.sensor != null && sensorEvent.values != null) {
            try {
                // Type 1 is the accelerometer; events from other sensors are ignored.
                if (sensorEvent.sensor.getType() != 1) {
                    return;
                }
                // At rest, gravity gives about 9.8 on one axis, so 17 needs real motion; each
                // event over the limit calls onShake again, so one shake can trigger it several
                // times.
                if (Math.abs(sensorEvent.values[0]) > 17.0f || Math.abs(sensorEvent.values[1]) > 17.0f || Math.abs(sensorEvent.values[2]) > 17.0f) {
                    onShake();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
