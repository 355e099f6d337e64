package unnamed;

/**
 * One row of a lottery record's "summary" table (PageState.pending).
 */
public final class SummaryItem {
}
