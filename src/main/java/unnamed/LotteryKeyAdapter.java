/*
 * List adapter over a mixed items list. SectionItem entries render as headers (type 1), the
 * DIVIDER_MARKER object as a divider (type 2), and everything else with the row layout (type 0). A
 * LotteryItem row shows its config name and an add or delete icon, depending on whether
 * lotteryState.items holds its code, and gets an AttentionToggleListener on that icon.
 * lotteryState must be set before rows are bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public class LotteryKeyAdapter extends BaseAdapter {
    /**
     * Matched by identity with ==, so only this exact object in items renders as a divider.
     */
    public static final Object DIVIDER_MARKER = new Object();
    public ArrayList items = new ArrayList();

    public ColorList lotteryState;
    public boolean sectionVisible = true;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Positions at or past the end give null instead of throwing; negative positions still
        // throw from ArrayList.get.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The values 0 to 2 must stay below getViewTypeCount, so the list view returns a recycled
        // convertView with the same layout. A null item falls into type 0.
        return getItem(position) instanceof SectionItem
                ? 1 :
                getItem(position) == DIVIDER_MARKER
                        ? 2 :
                        0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (this.getItemViewType(position) == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R$layout.list_entry_lottery_key_section, parent, false);
            }

            SectionItem section = (SectionItem) this.getItem(position);
            if (section != null) {
                ((TextView) convertView.findViewById(R$id.section_name)).setText(section.title);
            }
        } else if (this.getItemViewType(position) == 2) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R$layout.list_entry_divider, parent, false);
            }
        } else {
            String name;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R$layout.list_entry_lottery_key_add, parent, false);
            }

            LotteryItem item;
            ImageView operation;

            // Only LotteryItem entries are bound; any other type-0 entry keeps the row exactly as
            // inflated or recycled.
            if (this.getItem(position) instanceof LotteryItem) {
                item = (LotteryItem) this.getItem(position);
                if (item != null) {
                    // The lottery code decides the icon: delete when lotteryState.items contains
                    // it, add otherwise.
                    LotteryConfig path = item.firstResult.config;

                    String code;
                    code = path.code;
                    name = path.name;
                    ((TextView) convertView.findViewById(R$id.key_name)).setText(name);

                    operation = (ImageView) convertView.findViewById(R$id.key_operation);
                    // indexOf compares codes with equals. For example, if lotteryState.items holds
                    // "ssq" and code is "ssq", the index is 0 and the delete icon is shown.
                    operation.setImageResource(this.lotteryState.items.indexOf(code) == -1
                            ? R$drawable.icon_attention_add
                            : R$drawable.icon_attention_delete);
                    // A new listener is attached on every bind and replaces any listener left on a
                    // recycled view, so a click always acts on this row's code.
                    operation.setOnClickListener(new AttentionToggleListener(this, code, operation));
                }
            }
        }
        return convertView;

    }

    @Override
    public final int getViewTypeCount() {
        // One layout per value returned by getItemViewType: row, section header and divider.
        return 3;
    }
}
