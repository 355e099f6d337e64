package unnamed;

import java.util.ArrayList;

/**
 * Miss (遗漏) data of one game for the number-selection pages, as ActionTypeHandler kind 5 parses
 * v6/lottery/miss: one group per ball zone ("红球", "蓝球", "前区" ...), each with items whose miss
 * holds one value per number of the zone.
 */
public final class MissHistory {
    public ArrayList groups = new ArrayList();

    public static final class Group {
        public String name;
        public ArrayList items = new ArrayList();

        public static final class Item {
            public int[] miss;
        }
    }
}
