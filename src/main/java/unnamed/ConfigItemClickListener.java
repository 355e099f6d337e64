package unnamed;

import android.view.View;

import com.pelmebex.core.util.ItemConfig;

/**
 * A lottery of a lottery picker dialog's grid: the dialog's owner hears which one was chosen.
 */
public final class ConfigItemClickListener implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final ItemConfig item;
    public final int position;

    public ConfigItemClickListener(SelectableListAdapter adapter, ItemConfig item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((AttributeSource) this.adapter.owner).onItemSelected(this.item, this.position);
    }
}
