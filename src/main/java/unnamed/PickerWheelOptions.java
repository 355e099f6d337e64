package unnamed;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

/**
 * The wheels of an OptionsPickerView: view is the picker's panel, items the first wheel's items,
 * firstWheel..thirdWheel the three WheelViews (R.id.options1..3) once the caller has looked them up.
 */
public final class PickerWheelOptions {
    public final Object view;
    public List items;
    public Object firstWheel;
    public Object secondWheel;
    public Object thirdWheel;

    public PickerWheelOptions(View view) {
        this.view = view;
    }

    public final void setCurrentItems(int option1, int option2, int option3) {
        if (firstWheel != null) {
            ((WheelView) firstWheel).setCurrentItem(option1);
        }
        if (secondWheel != null) {
            ((WheelView) secondWheel).setCurrentItem(option2);
        }
        if (thirdWheel != null) {
            ((WheelView) thirdWheel).setCurrentItem(option3);
        }
    }

    /** The current item of each wheel; 0 for a wheel not looked up yet. */
    public final int[] getCurrentItems() {
        return new int[]{
                firstWheel != null ? ((WheelView) firstWheel).getCurrentItem() : 0,
                secondWheel != null ? ((WheelView) secondWheel).getCurrentItem() : 0,
                thirdWheel != null ? ((WheelView) thirdWheel).getCurrentItem() : 0};
    }
}
