package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The lower tool of a toolbox cell (the cell config's second item): runs it through
 * ToolboxAdapter.handleItemClick.
 */
public final class ToolboxBottomClickListener implements View.OnClickListener {
    public final ToolboxAdapter adapter;
    public final ItemConfigPair config;

    public ToolboxBottomClickListener(ToolboxAdapter adapter, ItemConfigPair config) {
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        ToolboxAdapter.handleItemClick((Activity) adapter.context, config.second);
    }
}
