package unnamed;

import com.bigkoo.pickerview.lib.WheelAdapter;

import java.util.ArrayList;

/**
 * A picker wheel over a list: its rows are the list's items. A positive maxLength cuts each row's
 * text to that many characters; 0 keeps it whole.
 */
public final class ListWheelAdapter implements WheelAdapter {
    public final int maxLength;
    public final ArrayList items;

    public ListWheelAdapter(int maxLength, ArrayList items) {
        this.maxLength = maxLength;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return "";
        }
        Object item = items.get(index);
        String text = String.valueOf(item);
        return maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : item;
    }
}
