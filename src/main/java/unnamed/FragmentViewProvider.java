/*
 * Looks up views inside a fragment's root view, held in its F field. hasView reports whether that
 * view exists; findViewById calls IllegalStateConcat.raise with a message when it does not.
 */
package unnamed;

import android.view.View;

public final class FragmentViewProvider extends BackpressureHelper {

    public final androidx.fragment.app.b fragment;

    public FragmentViewProvider(androidx.fragment.app.b b) {
        this.fragment = b;
    }

    @Override
    public final View findViewById(int id) {
        View view = this.fragment.F;
        if(view != null) {
            return view.findViewById(id);
        }

        IllegalStateConcat.raise(this, "Fragment ", " does not have a view");
        // Reached only if raise returns instead of throwing.
        return null;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.F != null;
    }
}
