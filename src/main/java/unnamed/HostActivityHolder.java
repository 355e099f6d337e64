/*
 * Mutable holder of a HostActivitySpec, null until assigned.
 */
package unnamed;

import mango.common.a.HostActivitySpec;

public final class HostActivityHolder {
    public HostActivitySpec spec;
}
