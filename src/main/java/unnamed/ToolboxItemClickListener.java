package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The upper tool of a toolbox cell (the pair's first item): runs it through ToolboxAdapter.handleItemClick.
 */
public final class ToolboxItemClickListener implements View.OnClickListener {
    public final ToolboxAdapter adapter;
    public final ItemConfigPair config;

    public ToolboxItemClickListener(ToolboxAdapter adapter, ItemConfigPair config) {
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        ToolboxAdapter.handleItemClick((Activity) adapter.context, config.first);
    }
}
