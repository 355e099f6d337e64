package unnamed;

/** The trend screen's data source, held by its SelectionHelper. */
public class TrendRepository {
}
