package unnamed;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

/** One prediction kind of a lottery with its icon and the masters that lead it. */
public final class PredictionRank {
    public int id;
    public String name;
    public String predictIcon;
    public ArrayList<Master> masters = new ArrayList<>();

    /** A leading master with the best and the recent hits of its record. */
    public static final class Master {
        public String maxM;
        public String nInM;
        public UserInfo user;
    }
}
