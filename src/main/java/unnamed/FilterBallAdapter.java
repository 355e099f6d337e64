/*
 * Binds each prediction filter ball to a row: the ball number as text, and a column whose fill is
 * the ball's count divided by the largest count among all the adapter's items, drawn in the
 * adapter's color. bindItem scans the whole item list for each row it binds.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.module.FilterPredictionResultBall;
import com.pelmebex.experimentalprediction.view.ColumnView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterBallAdapter extends BaseItemAdapter {
    public final int color;
    public final TypedComparator cachePrimary;
    public final TypedComparator cacheSecondary;
    public final TypedComparator cacheTertiary;
    public final TypedComparator cacheQuaternary;

    public FilterBallAdapter(int color, FragmentActivity activity, ArrayList items) {
        super(activity, items, (byte) 1);
        this.color = color;
        this.cachePrimary = new TypedComparator((byte) 6);
        this.cacheSecondary = new TypedComparator((byte) 5);
        this.cacheTertiary = new TypedComparator((byte) 4);
        this.cacheQuaternary = new TypedComparator((byte) 3);
    }



    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        FilterPredictionResultBall ball = (FilterPredictionResultBall) item;
        holder.setText(R.id.tv_ball, String.valueOf(ball != null ? ball.number : null));
        ColumnView columnView = (ColumnView) holder.getView(R.id.cloumn);
        Integer count;
        double value;
        // A missing ball or a null count counts as 0.
        if (ball != null && (count = ball.count) != null) {
            value = count.intValue();
        } else {
            value = 0.0D;
        }

        // 取数量最大的一项作为比例基准，数量相同时保留靠前的一项
        Iterator iterator = this.items.iterator();
        // An empty items list throws here.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Object maxItem = iterator.next();
        // With a single item, that item is the maximum and its count is never read.
        if (iterator.hasNext()) {
            Integer firstCount = ((FilterPredictionResultBall) maxItem).count;
            int maxCount = firstCount != null ? firstCount.intValue() : 0;
            do {
                Object nextItem = iterator.next();
                Integer nextCountValue = ((FilterPredictionResultBall) nextItem).count;
                int nextCount;
                if (nextCountValue != null) {
                    nextCount = nextCountValue;
                } else {
                    nextCount = 0;
                }
                if (maxCount < nextCount) {
                    maxItem = nextItem;
                    maxCount = nextCount;
                }
            } while (iterator.hasNext());
        }

        FilterPredictionResultBall maxBall = (FilterPredictionResultBall) maxItem;
        Integer maxBallCount;
        int divisor;
        // The divisor falls back to 1 when the largest count is null or zero. Example: counts 3, 8 and
        // null give a maximum of 8, so a ball with count 3 gets 0.375.
        if (maxBall != null && (maxBallCount = maxBall.count) != null && maxBallCount.intValue() != 0) {
            divisor = maxBallCount;
        } else {
            divisor = 1;
        }
        columnView.setPresent(value / divisor);

        // The same cloumn view also gets the raw count as its number (0 for a null ball or count)
        // and the adapter's color.
        ColumnView numberView = (ColumnView) holder.getView(R.id.cloumn);
        int number = 0;
        if (ball != null) {
            Integer ballCount = ball.count;
            if (ballCount != null) {
                number = ballCount;
            }
        }
        numberView.setNumber(number);
        ((ColumnView) holder.getView(R.id.cloumn)).setColor(this.color);
    }

    @Override
    public final int getItemLayout(int position) {
        // Every position uses the same layout.
        return R.layout.prediction_filter_item;
    }


}
