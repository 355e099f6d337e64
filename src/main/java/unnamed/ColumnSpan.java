package unnamed;

/**
 * One header group of a trend chart: the columns start..end (inclusive) under one label. Its place
 * and size are set when the chart is measured and drawn.
 */
public class ColumnSpan {
    public int start;
    public int end;
    public String label;
    public float x;
    public float y;
    public float width;
    public float height;
}
