package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The pay channels the server offers: channel lists by group key, and the order of the groups.
 */
public final class PayChannelList {
    public HashMap channels;
    public ArrayList sort;
}
