/*
 * Three separate checks under Robolectric: the sticker editor's fit-and-crop geometry, the orders
 * TypedComparator gives prediction balls for three mode bytes, and the input type of the text
 * dialog's field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.module.FilterPredictionResultBall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {
    /** The trend page's drawing canvas: the picture is fitted into the view, then clipped to the crop window. */
    @Test
    public void pictureFitsTheViewAndClipsToTheCropWindow() {
        StickerEditor editor = new StickerEditor();
        editor.sourceBitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A 200x100 bitmap fitted into 100x100 scales by 0.5 to 100x50, centred vertically with
        // top (100 - 50) / 2 = 25, hence frame 0,25,100,75.
        editor.resizeCrop(100, 100);
        assertEquals(new RectF(0, 25, 100, 75), editor.frame);
        assertEquals(0.5f, editor.getScale(), 1e-4f);

        // The clip window starts from the current clip frame, then its bounds are overwritten with
        // the wanted crop rectangle.
        editor.clipWindow.reset(editor.clipFrame, 0f);
        editor.clipWindow.bounds.set(10, 30, 60, 70);
        // With zero offsets the clip frame becomes exactly the window bounds set above.
        editor.clip(0f, 0f);
        assertEquals(new RectF(10, 30, 60, 70), editor.clipFrame);
    }

    /** The prediction filter's balls sorted by how often they came up, and by number. */
    @Test
    public void filterBallsSortByCountAndNumber() {
        FilterPredictionResultBall a = ball(3, 5);
        FilterPredictionResultBall b = ball(1, 9);
        // c has a null count, so each comparator mode below must order a null count without
        // failing.
        FilterPredictionResultBall c = ball(2, null);
        List<FilterPredictionResultBall> balls = new ArrayList<>(Arrays.asList(a, b, c));

        // Mode 5 gives b, a, c: counts falling 9, 5, with the null count last.
        Collections.sort(balls, new TypedComparator((byte) 5));
        assertEquals(Arrays.asList(b, a, c), balls);
        // Mode 6 gives c, a, b: the null count first, then counts rising 5, 9.
        Collections.sort(balls, new TypedComparator((byte) 6));
        assertEquals(Arrays.asList(c, a, b), balls);
        // Mode 4 gives b, c, a, which is by number 1, 2, 3 regardless of counts.
        Collections.sort(balls, new TypedComparator((byte) 4));
        assertEquals(Arrays.asList(b, c, a), balls);
    }

    /** The trend page's text tool: its dialog takes typed text (a keyboard of text, as its layout's box). */
    @Test
    public void textDialogTakesTypedText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout inflated on its own supplies the input type the dialog's field is expected to
        // keep.
        EditText layoutBox = (EditText) LayoutInflater.from(activity).inflate(R.layout.image_text_dialog, null)
                .findViewById(R.id.et_text);
        ImageTextDialog dialog = new ImageTextDialog(activity, text -> { });
        dialog.show();
        assertEquals(layoutBox.getInputType(), dialog.editText.getInputType());
        dialog.dismiss();
    }

    private static FilterPredictionResultBall ball(int number, Integer count) {
        FilterPredictionResultBall ball = new FilterPredictionResultBall();
        ball.number = number;
        ball.count = count;
        return ball;
    }
}
