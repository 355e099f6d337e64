/*
 * Holds a single SelectionHelper, fixed at construction, exposed as delegate.
 */
package unnamed;

public final class DelegateHolder {
    public final SelectionHelper delegate;

    public DelegateHolder(SelectionHelper selectionHelper) {
        this.delegate = selectionHelper;
    }
}
