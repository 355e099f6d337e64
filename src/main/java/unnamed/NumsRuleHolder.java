/*
 * Forwards applyRule to the NumsCallback in ruleHandler, which must be assigned before the first
 * call.
 */
package unnamed;

import com.pelmebex.mynums.NumsView;

public class NumsRuleHolder {
    public NumsCallback ruleHandler;

    public final void applyRule(NumsView numsView, String[] array1, String[] array2, MyNumsAdapter adapter, int index) {
        ruleHandler.populate(numsView, array1, array2, adapter, index);
    }
}
