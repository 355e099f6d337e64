package unnamed;

import com.bigkoo.pickerview.lib.WheelView;

/**
 * Links the wheels of an options picker: kind 0 listens to the first wheel and moves the second
 * to the same row (as far as it has rows), kind 1 does the same from the second wheel to the
 * third. It registers itself on its wheel when made.
 */
public final class WheelItemListener implements WheelView.OnItemSelectedListener {
    public final PickerWheelOptions options;
    public final byte kind;

    public WheelItemListener(PickerWheelOptions options, byte kind) {
        this.options = options;
        this.kind = kind;
        ((WheelView) (kind == 0 ? options.firstWheel : options.secondWheel)).setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(int index) {
        WheelView next = (WheelView) (kind == 0 ? options.secondWheel : options.thirdWheel);
        if (next == null || next.getAdapter() == null) {
            return;
        }
        int count = next.getItemsCount();
        if (count > 0) {
            next.setCurrentItem(Math.min(index, count - 1));
        }
    }
}
