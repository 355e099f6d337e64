package unnamed;

/**
 * Listener handed to CircleBitmapTarget for the outcome of an avatar load.
 */
public interface ImageLoadListener {
}
