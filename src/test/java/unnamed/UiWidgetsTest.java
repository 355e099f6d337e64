package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.pelmebex.common.widget.imagewatcher.ImageWatcher;
import com.pelmebex.core.view.dragsortlistview.DragSortListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiWidgetsTest {
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** A followed lottery dragged from the top row to the third is dropped there. */
    @Test
    public void dragSortListDropsARowWhereItWasDragged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DragSortListView list = new DragSortListView(activity);
        int[] drop = {-1, -1};
        list.setDropListener((from, to) -> {
            drop[0] = from;
            drop[1] = to;
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("A", "B", "C", "D")));
        activity.setContentView(list);
        layout(list, 400, 800);
        int row = list.getChildAt(0).getHeight();

        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, row / 2f));
        for (int y = row / 2 + 40; y <= row * 2 + row / 2 + 10; y += 10) {
            list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, y));
            layout(list, 400, 800);
        }
        assertTrue(list.isDragging());
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, row * 2 + row / 2 + 10));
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
        SparseArray<ImageView> thumbnails = new SparseArray<>();
        thumbnails.put(0, thumbnail);

        ImageWatcher watcher = ImageWatcherHelper.show(activity, null);
        watcher.show(thumbnail, thumbnails, new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, watcher.getVisibility());
        assertNotNull(watcher.currentImage);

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
        View panel = (View) picker.h.view;
        WheelView wheel = (WheelView) panel.findViewById(com.bigkoo.pickerview.R.id.options1);
        picker.h.firstWheel = wheel;
        wheel.setAdapter(new TypedDelegate(0, new ArrayList<>(Arrays.asList("2026001", "2026002", "2026003"))));
        int[] chosen = {-1};
        picker.i = (first, second, third) -> chosen[0] = first;

        picker.a(2);
        picker.show();
        assertTrue(picker.isShowing());
        picker.c.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(2, chosen[0]);
        assertFalse(picker.isShowing());
    }

    /** A web page's picture list opens in the picture browser at the tapped picture, counted "2/3", loaded from the server; the count follows a swipe. */
    @Test
    public void pictureBrowserOpensAtTheTappedPicture() throws Exception {
        TestServer.start();
        FragmentSpec spec = new FragmentSpec(ImageBrowserFragment.class.getName(), null);
        spec.putInt(202, "item_type");
        spec.putInt(1, "item_position");
        spec.putSerializable("item_list", new ArrayList<>(Arrays.asList(
                UrlBuilder.build("img/a.png"), UrlBuilder.build("img/b.png"), UrlBuilder.build("img/c.png"))));
        Intent intent = HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View page = host.currentFragment.getView();
        ViewPager pager = page.findViewById(R.id.imgs_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) page.findViewById(R.id.tag)).getText().toString());
        // the tapped picture comes from the server and replaces the loading text
        ViewGroup shown = (ViewGroup) ((ImageBrowserAdapter) pager.getAdapter()).currentView;
        assertTrue(TestServer.await(() -> shown.getChildAt(1).getVisibility() == View.GONE, 8000));
        assertTrue(((android.widget.ImageView) shown.getChildAt(0)).getDrawable() != null);

        // back to the first picture: the counter and the position (查看原图 reopens there) follow the page
        pager.setCurrentItem(0, false);
        assertEquals("1/3", ((TextView) page.findViewById(R.id.tag)).getText().toString());
        assertEquals(0, ((ImageBrowserFragment) host.currentFragment).position);
    }
}
