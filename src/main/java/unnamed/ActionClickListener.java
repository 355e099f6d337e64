package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final LoginCheckListener listener;

    public ActionClickListener(LoginCheckListener loginCheckListener) {
        this.listener = loginCheckListener;
    }

    /**
     * The clicked view is ignored; every click calls submitToCart on the listener's host.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.listener.host.submitToCart();
    }
}
