package unnamed;

/**
 * The total row of one issue group in the my-numbers list: the number of bets its tickets make.
 */
public final class AccountSummary {
    public int count;
}
