package unnamed;

import java.util.ArrayList;

/**
 * Event sent through TypedDelegate when a page of puzzle pictures has loaded: the list so far
 * (StringBundle rows), the lottery's display name and whether that page was the last.
 */
public final class AccountService {
    public ArrayList items;
    public String lotteryName;
    public boolean finished;
}
