package unnamed;

import java.util.ArrayList;

/**
 * Miss (遗漏) data of one game for the number-selection pages: one group per ball zone ("红球",
 * "蓝球", "前区" ...), each with items whose nums hold one value per number of the zone.
 */
public final class NumsResponse {
    public ArrayList groups = new ArrayList();

    public static final class Group {
        public String name;
        public ArrayList items = new ArrayList();

        public static final class NumsItem {
            public int[] nums;
        }
    }
}
