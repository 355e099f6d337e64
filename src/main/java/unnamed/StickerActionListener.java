/*
 * Callbacks for a sticker view being added, clicked or removed; only the click callback returns a
 * boolean.
 */
package unnamed;

import me.kareluo.imaging.view.IMGStickerView;

public interface StickerActionListener {

    void onStickerAdded(IMGStickerView currentSticker);

    boolean onStickerClick(IMGStickerView currentSticker);

    void onStickerRemoved(IMGStickerView currentSticker);
}
