/*
 * A clickable text span that, when tapped, asks the node info held by a LayoutSpec to perform a
 * stored accessibility action, with its span id in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleSpanClick extends ClickableSpan {
    public final int spanId;
    public final LayoutSpec actionHelper;
    public final int actionId;
    
    public AccessibleSpanClick(int spanId, LayoutSpec actionHelper, int actionId) {
        this.spanId = spanId;
        this.actionHelper = actionHelper;
        this.actionId = actionId;
    }
    
    // Forwards the click as an accessibility action carrying the span id
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The action id is whatever the constructor received, and the span id travels only inside
        // the Bundle.
        this.actionHelper.nodeInfo.performAction(this.actionId, bundle);
    }
}
