package unnamed;

import com.pelmebex.core.domain.UserInfo;

import java.util.ArrayList;

/** One page of the user's followed experts (JsonReplyParsers.parseMasterList) and their lottery keys. */
public final class ExpertPage {
    public ArrayList<ExpertItem> experts = new ArrayList<>();
    /** The keys of the lotteries the followed experts predict, in the server's order. */
    public ArrayList<String> keys = new ArrayList<>();

    /** A followed expert; its id is the cursor of the next page. */
    public static final class ExpertItem {
        public int id;
        public UserInfo user;
    }
}
