/*
 * Implements both kh1 callbacks with empty bodies, so every page event is ignored.
 */
package unnamed;

public final class NoOpPageListener extends kh1 {
    @Override
    public final void a(int state) {
    }

    @Override
    public final void b(int position, float offset, int offsetPixels) {
    }
}
