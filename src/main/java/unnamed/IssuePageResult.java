package unnamed;

import java.util.ArrayList;

/** One loaded page of issues for IssuePagerDialog: its entries and whether it is the last page. */
public final class IssuePageResult {
    public final ArrayList<StringBundle> items;
    public final boolean pageState;

    public IssuePageResult(ArrayList<StringBundle> items, boolean pageState) {
        this.items = items;
        this.pageState = pageState;
    }
}
