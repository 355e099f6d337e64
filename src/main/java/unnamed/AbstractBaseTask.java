/*
 * Abstract type that adds nothing to BackpressureHelper.
 */
package unnamed;

public abstract class AbstractBaseTask extends BackpressureHelper {
}
