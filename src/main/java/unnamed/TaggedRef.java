/*
 * Pairs a VideoLiveLoader with a kind narrowed to a byte, so an int of 200 is stored as -56.
 */
package unnamed;

public final class TaggedRef {

    public final VideoLiveLoader target;
    public final byte kind;

    public TaggedRef(VideoLiveLoader target, int kind) {
        this.target = target;
        this.kind = (byte) kind;
    }

}
