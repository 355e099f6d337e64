/*
 * A click listener whose only action is to create a Bundle and discard it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class TopicTabNoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        new Bundle();
    }
}
