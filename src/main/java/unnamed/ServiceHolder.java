/*
 * Keeps one VideoLiveLoader reference, fixed at construction because the field is final.
 */
package unnamed;

public final class ServiceHolder {
    public final VideoLiveLoader delegate;

    public ServiceHolder(VideoLiveLoader videoLiveLoader) {
        this.delegate = videoLiveLoader;
    }
}
