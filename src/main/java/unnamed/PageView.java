package unnamed;

/**
 * The issue info of a prediction page (the reply's "info" object): whether it is ready, its
 * price, and the current, previous and next issue with the open result.
 */
public class PageView {
    public boolean ready;
    public double price;
    public String nextIssue;
    public String issue;
    public String previousIssue;
    public String openResult;
}
