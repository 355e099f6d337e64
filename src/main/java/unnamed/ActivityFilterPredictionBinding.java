/*
 * Holds the views of the filter prediction screen so callers reach them as fields instead of
 * looking each up by id; every field is final and set once by the constructor, in the same order
 * as its parameters.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.view.GrideViewForScrollView;

/** Views of layout activity_filter_prediction. */
public final class ActivityFilterPredictionBinding {
    public final LinearLayout rootView;
    public final ImageView backView;
    /**
     * Two editable inputs come first, then three grids of the same custom grid class, then the two
     * text actions.
     */
    public final EditText startInput;
    public final EditText endInput;
    public final GrideViewForScrollView masterGrid;
    public final GrideViewForScrollView predictionGrid;
    public final GrideViewForScrollView rankingGrid;
    public final TextView replaceView;
    public final TextView submitView;

    public ActivityFilterPredictionBinding(LinearLayout rootView, ImageView backView, EditText startInput,
            EditText endInput, GrideViewForScrollView masterGrid, GrideViewForScrollView predictionGrid,
            GrideViewForScrollView rankingGrid, TextView replaceView, TextView submitView) {
        this.rootView = rootView;
        this.backView = backView;
        this.startInput = startInput;
        this.endInput = endInput;
        this.masterGrid = masterGrid;
        this.predictionGrid = predictionGrid;
        this.rankingGrid = rankingGrid;
        this.replaceView = replaceView;
        this.submitView = submitView;
    }
}
