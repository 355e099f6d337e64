/*
 * Drives reusable widgets inside Robolectric activities with synthetic touches, clicks and bridge
 * calls, then advances the main looper so posted animations and callbacks finish before asserting.
 * Covers dragging a row in the sortable list, opening and closing the picture viewer, submitting
 * the option picker's wheel row, and the picture browser that a web page's pic_detail bridge call
 * opens. The touch helper stamps each event with the current uptime. The shown helper polls the
 * browser's current page until its picture has arrived from the test server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.bigkoo.pickerview.R.id.btnSubmit;
import static com.bigkoo.pickerview.R.id.options1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.common.widget.imagewatcher.ImageWatcher;
import com.pelmebex.core.R;
import com.pelmebex.core.view.dragsortlistview.DragSortListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiWidgetsTest {
    /**
     * Down time and event time are both the current uptime, and no meta state is set; each event
     * is dispatched once.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** A followed lottery dragged from the top row to the third is dropped there. */
    @Test
    public void dragSortListDropsARowWhereItWasDragged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragSortListView list = new DragSortListView(activity);
        // Holds the from and to positions the drop listener reports; -1 stays if no drop ever
        // fires, so the assertions fail visibly.
        int[] drop = {-1, -1};
        list.setDropListener((from, to) -> {
            drop[0] = from;
            drop[1] = to;
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("A", "B", "C", "D")));
        activity.setContentView(list);
        // Lays the list out so its child rows exist and have a measured height before any touch is
        // sent.
        AccountTestSupport.layOut(list);
        // The row height is measured, not assumed, so the touch positions below follow whatever
        // height the item layout produces.
        int row = list.getChildAt(0).getHeight();

        // Pressing at half a row's height lands inside the first row, position 0.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, row / 2f));
        // Moves in 10-pixel steps from 40 pixels below the press to 10 pixels past the middle of
        // the third row; for a 48-pixel row that is y = 64 up to 130. Laying out again after each
        // move lets the list shift its rows as the dragged one passes them.
        for (int y = row / 2 + 40; y <= row * 2 + row / 2 + 10; y += 10) {
            list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, y));
            AccountTestSupport.layOut(list);
        }
        // Checked before release, so a drag that never started is not mistaken for a wrong drop
        // target.
        assertTrue(list.isDragging());
        // Released at the last move position, over the third row, so the drop reports to = 2.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, row * 2 + row / 2 + 10));
        // Half a second of looper time lets the drop finish and the listener run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(0, drop[0]);
        assertEquals(2, drop[1]);
        assertFalse(list.isDragging());
    }

    /** A tapped thumbnail opens the picture viewer over the activity; back closes it again. */
    @Test
    public void pictureViewerOpensFromAThumbnailAndBackClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ImageView thumbnail = new ImageView(activity);
        root.addView(thumbnail, new FrameLayout.LayoutParams(100, 100));
        // Position 0 is the only entry and matches the single picture URL handed to the viewer.
        SparseArray<ImageView> thumbnails = new SparseArray<>();
        thumbnails.put(0, thumbnail);

        ImageWatcher watcher = ImageWatcherHelper.show(activity, null);
        watcher.show(thumbnail, thumbnails, new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg")));
        // Half a second of looper time lets the viewer finish opening, so its visibility and
        // currentImage are settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, watcher.getVisibility());
        assertNotNull(watcher.currentImage);

        // The first back press is consumed because the viewer is open. After the closing idle, a
        // second press returns false and is left to the activity.
        assertTrue(watcher.handleBackPressed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.INVISIBLE, watcher.getVisibility());
        assertFalse(watcher.handleBackPressed());
    }

    /** The issue picker hands the row on its wheel to its listener when submitted, then slides away. */
    @Test
    public void optionsPickerSubmitsTheRowOnItsWheel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionsPickerView picker = new OptionsPickerView(activity);
        // The wheel panel is reached through wheelOptions.view, and its first wheel is set
        // directly, so the test supplies the adapter itself.
        View panel = (View) picker.wheelOptions.view;
        WheelView wheel = (WheelView) panel.findViewById(options1);
        picker.wheelOptions.firstWheel = wheel;
        // Three issue strings on the first wheel; index 2 is the last one.
        wheel.setAdapter(new TypedDelegate(0, new ArrayList<>(Arrays.asList("2026001", "2026002", "2026003"))));
        int[] chosen = {-1};
        // Only the first wheel's index is recorded, because only one wheel is used.
        picker.optionsSelectListener = (first, second, third) -> chosen[0] = first;

        // Selects index 2 before showing, so submit should report that row without any scrolling.
        picker.setSelectOptions(2);
        picker.show();
        assertTrue(picker.isShowing());
        picker.rootView.findViewById(btnSubmit).performClick();
        // One second of looper time lets the picker finish closing, after which isShowing is
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(2, chosen[0]);
        assertFalse(picker.isShowing());
    }

    /**
     * A web page's pictures (pic_detail) open in the browser at the tapped one, counted "2/3", loaded from the server;
     * the count follows a swipe, 查看原图 reloads them at that page and 保存 saves the one shown.
     */
    @Test
    public void pictureBrowserOpensAtTheTappedPictureAndSavesItsOriginal() throws Exception {
        // Starts the test server so the page and the three picture URLs can be served.
        TestServer.start();
        WebViewJsBridgeActivity web = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        // now_count is zero-based: 1 opens the browser on the second of three pictures, so the
        // counter reads 2/3.
        JSONArray pictures = new JSONArray().put(UrlBuilder.build("img/a.png")).put(UrlBuilder.build("img/b.png")).put(UrlBuilder.build("img/c.png"));
        ((JsBridge) shadowOf(web.webView).getJavascriptInterface("WangcaiJsBridgeV1"))
                .invoke("pic_detail", new JSONObject().put("now_count", 1).put("srcs", pictures).toString());
        // The bridge call starts an activity, and its intent is hosted to reach the browser
        // fragment.
        ImageBrowserFragment browser = (ImageBrowserFragment) AccountTestSupport.host(shadowOf(web).getNextStartedActivity());
        TextView counter = browser.getView().findViewById(R.id.tag);
        assertEquals(3, browser.viewPager.getAdapter().getCount());
        assertEquals("2/3", counter.getText().toString());
        assertTrue(shown(browser));

        // Moving to page 0 without a smooth scroll updates the counter right away to 1/3.
        browser.viewPager.setCurrentItem(0, false);
        assertEquals("1/3", counter.getText().toString());
        // Reloading the originals must leave the pager on the page that was shown, here 0.
        browser.beforeView.performClick();
        assertEquals(0, browser.viewPager.getCurrentItem());
        assertTrue(shown(browser));
        browser.saveView.performClick();
        assertEquals("图片保存成功", AccountTestSupport.lastToast());
    }

    /** Whether the browser's page shows its picture from the server (its loading text gone). */
    private static boolean shown(ImageBrowserFragment browser) throws InterruptedException {
        // Child 0 of the current page is the image and child 1 its loading text. The page counts
        // as shown once the text is GONE and the image holds a drawable, polled for up to 8
        // seconds.
        ViewGroup page = (ViewGroup) ((ImageBrowserAdapter) browser.viewPager.getAdapter()).currentView;
        return TestServer.await(() -> page.getChildAt(1).getVisibility() == View.GONE && ((ImageView) page.getChildAt(0)).getDrawable() != null, 8000);
    }
}
