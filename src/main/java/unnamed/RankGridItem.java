package unnamed;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

/**
 * A row of the rank grid: either a header carrying a group's title, or one prediction kind with
 * its icon and its leading masters.
 */
public final class RankGridItem {
    public boolean isHeader;
    public String title;
    public int id;
    public String name;
    public String icon;
    public ArrayList<Master> masters = new ArrayList<>();

    /** A leading master of a prediction kind and its record. */
    public static final class Master {
        public String record;
        public UserInfo user;
    }
}
