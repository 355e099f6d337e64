package unnamed;

/**
 * A buyer of a co-purchase offer as the buyer list of its detail page shows it; totalCount sums the
 * shares of the signed-in user's own rows.
 */
public final class CoPurchaseBuyer {
    public String iconUrl;
    public long userId;
    public String name;
    public int buyCount;
    public int totalCount;
}
