/*
 * ValueAnimator that attaches one MultiTypeEvaluator whenever object values are set, creating it
 * on first use and reusing that instance on later calls.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class EvaluatorAnimator extends ValueAnimator {
    public MultiTypeEvaluator evaluator;
    public boolean hasEvaluator;

    @Override
    public final void setObjectValues(Object... objArr) {
        super.setObjectValues(objArr);
        MultiTypeEvaluator evaluator = this.evaluator;
        if (evaluator == null) {
            MultiTypeEvaluator newEvaluator = new MultiTypeEvaluator((byte) 2);
            this.evaluator = newEvaluator;
            evaluator = newEvaluator;
        }
        setEvaluator(evaluator);
    }

}
