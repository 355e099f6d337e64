/*
 * Shared stateless filter whose reject returns false for every input, so nothing is ever filtered
 * out.
 */
package unnamed;

public final class RejectFilter implements ItemFilter {
    public static final RejectFilter INSTANCE = new RejectFilter();
    public static final MultiTypeCallback HOLDER = new MultiTypeCallback((byte) 17);

    @Override
    public final boolean reject(Object s, ImageTarget i) {
        return false;
    }
}
