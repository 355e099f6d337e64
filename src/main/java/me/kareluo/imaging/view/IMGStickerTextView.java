/*
 * Puts an ImageTextData's text and colour into a 24sp TextView as the sticker's content. setText
 * keeps the data object, and getText returns it.
 */
package me.kareluo.imaging.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import unnamed.ImageTextData;

/**
 * A text sticker: the text and colour typed in the editor's text dialog.
 */
public class IMGStickerTextView extends IMGStickerView {
    private TextView textView;
    private ImageTextData text;

    public IMGStickerTextView(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView(Context context) {
        // The superclass constructor calls this method, so textView has no initialiser; an
        // initialiser would run afterwards and overwrite the view.
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        return textView;
    }

    public void setText(ImageTextData text) {
        this.text = text;
        // A null text is stored, but the view keeps showing the previous text.
        if (text != null) {
            textView.setText(text.text);
            textView.setTextColor(text.color);
        }
    }

    public ImageTextData getText() {
        return text;
    }
}
