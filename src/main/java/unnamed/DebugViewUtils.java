package unnamed;

import android.os.Debug;
import android.view.ViewGroup;

public abstract class DebugViewUtils {

    /**
     * Returns the raw string value of the "summary.graphics" stat, not a parsed number.
     */
    public static String getGraphicsMemory(Debug.MemoryInfo memoryInfo) {

        return memoryInfo.getMemoryStat("summary.graphics");
    }

    public static void applyScrollIndicators(ViewGroup viewGroup, int i) {

        // mask 3 limits the change to the top and bottom indicators
        viewGroup.setScrollIndicators(i, 3);
    }
}
