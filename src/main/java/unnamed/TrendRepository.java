package unnamed;

/** The trend screen's data source, held by its SelectionHelper. */
public class TrendRepository {
    /** The coming issue of the lottery on show, as the next-issue request answered it. */
    public String result;
}
