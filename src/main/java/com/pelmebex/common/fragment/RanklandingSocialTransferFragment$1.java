package com.pelmebex.common.fragment;

import mango.common.a.HostActivitySpec;

/**
 * Adds nothing to HostActivitySpec. It only forwards the host tab name.
 */
class RanklandingSocialTransferFragment$1 extends HostActivitySpec {
    public RanklandingSocialTransferFragment$1(String hostTab) {
        super(hostTab);
    }
}
