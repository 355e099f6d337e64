/*
 * Groups draw operations and draws them in list order with its own matrix, ignoring the matrix
 * passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeDrawOperation extends DrawOperation {

    public final ArrayList operations;
    public final Matrix matrix;

    public CompositeDrawOperation(ArrayList operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, PathState pathState, int state, Canvas canvas) {
        for (Object op : operations) {
            ((DrawOperation) op).draw(this.matrix, pathState, state, canvas);
        }
    }
}
