/*
 * A full-screen dialog for typing one line or block of text and picking its colour. onCreate wires
 * up the colour group and the buttons. onStart fills the editor from initialData, if set, and
 * otherwise sets the input type and hint according to EditorSettings.isPrizeMode. Done passes the
 * text and its colour to the listener as an ImageTextData.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$style;

import me.kareluo.imaging.view.IMGColorGroup;

public final class ImageTextDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public final ImageTextListener listener;
    /**
     * Read once in onStart and then set to null, so the next time the dialog is shown it starts
     * blank.
     */
    public ImageTextData initialData;

    public IMGColorGroup colorGroup;
    public EditText editText;

    public ImageTextDialog(Context context, ImageTextListener listener) {
        super(context, R$style.ImageTextDialog);
        setContentView(R$layout.image_text_dialog);
        this.listener = listener;
        Window window = getWindow();
        if (window != null) {
            // The dialog window fills the screen in both directions.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The text colour follows whichever colour is checked.
        editText.setTextColor(colorGroup.getCheckColor());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R$id.tv_done) {
            String inputText = editText.getText().toString();
            // Empty input or a null listener skips the callback, but the dialog is still dismissed
            // below.
            if (!TextUtils.isEmpty(inputText) && listener != null) {
                ImageTextData data = new ImageTextData();
                data.text = inputText;
                // The colour comes from the EditText, so it keeps the initialData colour when the
                // user picked none.
                data.color = editText.getCurrentTextColor();
                listener.addText(data);
            }

            dismiss();
        } else if (id == R$id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views exist only from here on. onClick, onCheckedChanged and onStart all depend on
        // these fields.
        colorGroup = findViewById(R$id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);
        editText = findViewById(R$id.et_text);
        findViewById(R$id.tv_cancel).setOnClickListener(this);
        findViewById(R$id.tv_done).setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (initialData != null) {
            editText.setText(initialData.text);
            editText.setTextColor(initialData.color);
            // With preset text, the cursor moves to the end and the input type is left as it is.
            if (!TextUtils.isEmpty(this.initialData.text)) {
                editText.setSelection(editText.length());
            } else {
                // With no preset text, the input is configured exactly as in the branch with no
                // initialData.
                if (!EditorSettings.isPrizeMode) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    editText.setHint("请输入文字");
                } else if (EditorSettings.isPrizeMode) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setHint("请输入中奖金额");
                }
            }
            initialData = null;
        } else {
            if (!EditorSettings.isPrizeMode) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setHint("请输入文字");
            } else if (EditorSettings.isPrizeMode) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setHint("请输入中奖金额");
            }
        }

        // Prize mode hides colour choice and uses numeric input.
        if (EditorSettings.isPrizeMode) {
            colorGroup.setVisibility(View.GONE);
        }
        // Sets the checked colour to match the text colour, whether that came from initialData or
        // the default.
        colorGroup.setCheckColor(editText.getCurrentTextColor());
    }
}
