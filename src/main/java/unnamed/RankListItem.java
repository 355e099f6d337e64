package unnamed;

/** A row of the rank category list: two categories side by side, or the banner. */
public class RankListItem {
    public boolean isBanner;
    public CategoryItem left;
    public CategoryItem right;
}
