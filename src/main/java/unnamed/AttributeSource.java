package unnamed;

import com.pelmebex.core.util.ItemConfig;

/**
 * Told which lottery entry a picker row stands for when the user picks it (the lottery-type
 * dialogs hand the chosen ItemConfig and its position on).
 */
public interface AttributeSource {
    void onItemSelected(ItemConfig config, int position);
}
