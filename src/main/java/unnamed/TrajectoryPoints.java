/*
 * Holds a current x, y position and an untyped list of points.
 */
package unnamed;

import java.util.ArrayList;

public class TrajectoryPoints {
    public float x;
    public float y;

    public final ArrayList points = new ArrayList();
}
