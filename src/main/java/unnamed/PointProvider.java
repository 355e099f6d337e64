/*
 * Declares one lookup that returns a PointF for an integer index.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
	PointF getPointAt(int index);
}
