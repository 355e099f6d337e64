package unnamed;

/** One past prediction of an expert for one issue, as the forecast list shows it. */
public final class ForecastInfo {
    public int id;
    public String issue;
    /** Rank on the week list and on the month list; 0 when not ranked. */
    public int wRank;
    public int mRank;
    /** 1 when the prediction hit. */
    public int result;
    /** The predicted numbers, the numbers of them that hit, and the draw's numbers. */
    public String data;
    public String hit;
    public String openResult;
    public String predictName;
    /** Issues hit in a row. */
    public int evenIn;
}
