package unnamed;

import java.util.ArrayList;

/**
 * The rank landing reply: ad image URLs, banners (Banner) and rank categories (CategoryItem), each
 * in the order the server sends them.
 * The "prior" and "latest" masters (RankItemList) stay null when the reply has none.
 */
public final class PendingQueues {
    public final ArrayList firstList = new ArrayList();
    public final ArrayList secondList = new ArrayList();
    public final ArrayList thirdList = new ArrayList();
    public RankItemList prior;
    public RankItemList latest;
}
