package unnamed;

import android.graphics.RectF;

/**
 * A sticker's frame in its parent's coordinates, and the end of its link to the editor.
 */
public interface StickerFrameSource {
    RectF getFrame();

    void detach();
}
