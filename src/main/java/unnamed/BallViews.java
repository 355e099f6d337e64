/*
 * An immutable group of views. The constructor stores each of its thirteen arguments in the final
 * field of the same name and checks nothing, so a null argument simply leaves that field null.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The hot and cold ball views of the statistics page: three of each colour, and the blue block. */
public final class BallViews {
    public final LinearLayout blueContainer;
    public final TextView blueCoolBall1;
    public final TextView blueCoolBall2;
    public final TextView blueCoolBall3;
    public final TextView blueHotBall1;
    public final TextView blueHotBall2;
    public final TextView blueHotBall3;
    public final TextView redCoolBall1;
    public final TextView redCoolBall2;
    public final TextView redCoolBall3;
    public final TextView redHotBall1;
    public final TextView redHotBall2;
    public final TextView redHotBall3;

    /**
     * Argument order is the blue container, then blue cool 1 to 3, blue hot 1 to 3, red cool 1 to
     * 3, and red hot 1 to 3. All twelve balls share the TextView type, so passing them in another
     * order compiles and silently swaps balls.
     */
    public BallViews(LinearLayout blueContainer, TextView blueCoolBall1, TextView blueCoolBall2, TextView blueCoolBall3,
                     TextView blueHotBall1, TextView blueHotBall2, TextView blueHotBall3, TextView redCoolBall1,
                     TextView redCoolBall2, TextView redCoolBall3, TextView redHotBall1, TextView redHotBall2,
                     TextView redHotBall3) {
        this.blueContainer = blueContainer;
        this.blueCoolBall1 = blueCoolBall1;
        this.blueCoolBall2 = blueCoolBall2;
        this.blueCoolBall3 = blueCoolBall3;
        this.blueHotBall1 = blueHotBall1;
        this.blueHotBall2 = blueHotBall2;
        this.blueHotBall3 = blueHotBall3;
        this.redCoolBall1 = redCoolBall1;
        this.redCoolBall2 = redCoolBall2;
        this.redCoolBall3 = redCoolBall3;
        this.redHotBall1 = redHotBall1;
        this.redHotBall2 = redHotBall2;
        this.redHotBall3 = redHotBall3;
    }
}
