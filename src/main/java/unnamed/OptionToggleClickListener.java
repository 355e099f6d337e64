/*
 * Toggles one option flag in the adapter's DivideSelectFragment and refreshes the list. When no
 * flag is left at "1", the fragment's chosen divide amount is selected again; otherwise the four
 * divide buttons are deselected.
 */
package unnamed;

import android.view.View;

public final class OptionToggleClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int bitIndex;

    public OptionToggleClickListener(ResultAdapter resultAdapter, int i) {
        this.adapter = resultAdapter;
        this.bitIndex = i;
    }

    public void onClick(View view) {
        DivideSelectFragment fragment = (DivideSelectFragment) adapter.fragment;

        boolean anySelected = false;
        // The item's flag sits at bitIndex + 1; any value other than "1", null included, becomes
        // "1".
        if ("1".equals(fragment.divideFlags[bitIndex + 1])) {
            fragment.divideFlags[bitIndex + 1] = "0";
        } else {
            fragment.divideFlags[bitIndex + 1] = "1";
        }

        fragment.dividerSelected = true;
        int i = 0;
        // The scan covers the whole array, index 0 included.
        while (i < fragment.divideFlags.length) {

            if ("1".equals(fragment.divideFlags[i])) {
                anySelected = true;
            }

            i++;
        }

        if (!anySelected) {
            fragment.selectDivide(fragment.selectedDivideAmount, true);
        } else {
            fragment.tvDivide1.setSelected(false);
            fragment.tvDivide2.setSelected(false);
            fragment.tvDivide3.setSelected(false);
            fragment.tvDivide4.setSelected(false);
        }

        adapter.notifyDataSetChanged();
    }
}
