package unnamed;

/** Something that owns a ViewPager, as ViewPagerHolder does. */
public interface ViewPagerOwner {
}
