/*
 * Supplies a fresh drawable on each get, built from the wrapped drawable's constant state rather
 * than returning the shared instance.
 */
package unnamed;

public abstract class DrawableSupplier implements Recyclable {

    public final AnimatedDrawable drawable;

    @Override
    public final Object get() {
        return drawable.getConstantState().newDrawable();
    }

    public DrawableSupplier(AnimatedDrawable drawable) {
        this.drawable = drawable;
    }
}
