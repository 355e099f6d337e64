package unnamed;

/**
 * What a touch on the image editor does: nothing but move the picture (NONE), draw a line
 * (DOODLE), paint mosaic (MOSAIC) or move the crop window's edges (CLIP).
 */
public enum EffectType {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
