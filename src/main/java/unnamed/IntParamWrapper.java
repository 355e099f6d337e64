/*
 * Gives BaseSizedPool a public constructor; the base size passes straight through.
 */
package unnamed;

public final class IntParamWrapper extends BaseSizedPool {
    public IntParamWrapper(int baseSize) {
        super(baseSize);
    }
}
