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
    public final EditText firstInput;
    public final EditText secondInput;
    public final GrideViewForScrollView masterGrid;
    public final GrideViewForScrollView predictionGrid;
    public final GrideViewForScrollView rankingGrid;
    public final TextView replaceView;
    public final TextView submitView;

    public ActivityFilterPredictionBinding(LinearLayout rootView, ImageView backView, EditText firstInput,
            EditText secondInput, GrideViewForScrollView masterGrid, GrideViewForScrollView predictionGrid,
            GrideViewForScrollView rankingGrid, TextView replaceView, TextView submitView) {
        this.rootView = rootView;
        this.backView = backView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.masterGrid = masterGrid;
        this.predictionGrid = predictionGrid;
        this.rankingGrid = rankingGrid;
        this.replaceView = replaceView;
        this.submitView = submitView;
    }
}
