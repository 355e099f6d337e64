package unnamed;

/**
 * Listener for a tapped line of a CarouselView.
 */
public interface OnItemClickListener {
}
