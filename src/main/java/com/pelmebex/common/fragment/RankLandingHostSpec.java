/*
 * Passes the host tab name straight to HostActivitySpec.
 */
package com.pelmebex.common.fragment;

import mango.common.a.HostActivitySpec;

class RankLandingHostSpec extends HostActivitySpec {
    public RankLandingHostSpec(String hostTab) {
        super(hostTab);
    }
}
