/*
 * Builds the filter-prediction screen. onCreate inflates its layout, finds each required view by
 * ID and packs them into an ActivityFilterPredictionBinding, then wires three click listeners and
 * an input filter onto the two edit fields. The lookups run in a fixed nested sequence, and the
 * int i holds the ID being checked, so the first missing view leads to the NullPointerException at
 * the end of onCreate, which carries its resource name. After setup, onCreate shows loading and
 * asks the ServiceLocator registry for PredictionFeature. It reads the lazily computed lottery
 * code only on the branch where the registry returns null. onDestroy disposes the ScopeHolder's
 * host once, guarded by its disposed flag.
 */
package com.pelmebex.experimentalprediction.screen;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.view.GrideViewForScrollView;

import unnamed.ActivityFilterPredictionBinding;
import unnamed.ComponentRegistry;
import unnamed.DecimalInputFilter;
import unnamed.FilterActionClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LotteryKeyProvider;
import unnamed.PredictionFeature;
import unnamed.ScopeHolder;
import unnamed.ServiceLocator;
import unnamed.ViewUtils2;

public final class FilterPredictionActivity extends ActivityBase {
    /**
     * Null until onCreate has found every required view; each later read checks it and raises the
     * uninitialized-property error if it is still null.
     */
    public ActivityFilterPredictionBinding binding;
    /**
     * Created in the constructor, so it exists even if onCreate throws; onDestroy is the only
     * place that disposes its host.
     */
    public final ScopeHolder scopeHolder;
    /**
     * LazyKt.lazy defers the provider's work until the first getValue, so constructing the
     * activity does not compute the lottery code.
     */
    public final Lazy lotteryKey$delegate;

    public FilterPredictionActivity() {
        ScopeHolder scopeHolder = new ScopeHolder();
        this.scopeHolder = scopeHolder;
        // lotteryKey$delegate wraps a LotteryKeyProvider bound to this activity. onCreate reads it
        // as a String lottery code.
        this.lotteryKey$delegate = LazyKt.lazy(new LotteryKeyProvider(this));
        new LotteryKeyProvider(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the root joins the window only
        // through setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_filter_prediction, null, false);
        // i is reassigned before every lookup, so if any lookup returns null, control falls out of
        // the nest with i still naming the missing view.
        int i = R.id.back_btn;
        // Each lookup searches under root; a null result skips all later lookups and goes straight
        // to the error at the end.
        ImageView imageView = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
        if (imageView != null) {
            i = R.id.et_first;
            EditText editText = (EditText) ViewUtils2.findViewByIdRecursive(root, i);
            if (editText != null) {
                i = R.id.et_second;
                EditText editText2 = (EditText) ViewUtils2.findViewByIdRecursive(root, i);
                if (editText2 != null) {
                    i = R.id.first;
                    TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                    if (textView != null) {
                        i = R.id.grid_master;
                        GrideViewForScrollView grideViewForScrollView = (GrideViewForScrollView) ViewUtils2.findViewByIdRecursive(root, i);
                        if (grideViewForScrollView != null) {
                            i = R.id.grid_prediction;
                            GrideViewForScrollView grideViewForScrollView2 = (GrideViewForScrollView) ViewUtils2.findViewByIdRecursive(root, i);
                            if (grideViewForScrollView2 != null) {
                                i = R.id.grid_ranking;
                                GrideViewForScrollView grideViewForScrollView3 = (GrideViewForScrollView) ViewUtils2.findViewByIdRecursive(root, i);
                                if (grideViewForScrollView3 != null) {
                                    i = R.id.replace;
                                    TextView textView2 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                    if (textView2 != null) {
                                        i = R.id.second;
                                        TextView textView3 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                        if (textView3 != null) {
                                            i = R.id.submit;
                                            TextView textView4 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                            if (textView4 != null) {
                                                // The layout root is cast to LinearLayout, so a
                                                // layout whose root is another type would throw
                                                // ClassCastException here.
                                                LinearLayout linearLayout = (LinearLayout) root;
                                                // The binding is built before setContentView, so
                                                // every later step reaches the views through this
                                                // field.
                                                this.binding = new ActivityFilterPredictionBinding(linearLayout, imageView, editText, editText2, grideViewForScrollView, grideViewForScrollView2, grideViewForScrollView3, textView2, textView4);
                                                setContentView(linearLayout);
                                                ActivityFilterPredictionBinding filterBinding = this.binding;
                                                // The field was assigned just above, so on this path
                                                // the null branch is not taken; the same check
                                                // repeats before each use.
                                                if (filterBinding == null) {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                ((ImageView) filterBinding.backView).setOnClickListener(new FilterActionClickListener(this, (byte) 0));
                                                // One filter array is shared by both edit fields, so
                                                // both enforce the same DecimalInputFilter settings.
                                                InputFilter[] inputFilterArr = {new DecimalInputFilter(0, 100.0d)};
                                                ActivityFilterPredictionBinding filterBinding2 = this.binding;
                                                if (filterBinding2 == null) {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                ((EditText) filterBinding2.startInput).setFilters(inputFilterArr);
                                                ActivityFilterPredictionBinding filterBinding3 = this.binding;
                                                if (filterBinding3 == null) {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                ((EditText) filterBinding3.endInput).setFilters(inputFilterArr);
                                                ActivityFilterPredictionBinding filterBinding4 = this.binding;
                                                if (filterBinding4 == null) {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                ((TextView) filterBinding4.replaceView).setOnClickListener(new FilterActionClickListener(this, (byte) 1));
                                                ActivityFilterPredictionBinding filterBinding5 = this.binding;
                                                if (filterBinding5 == null) {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                ((TextView) filterBinding5.submitView).setOnClickListener(new FilterActionClickListener(this, (byte) 2));
                                                // Loading is shown before the registry lookup, so
                                                // the indicator is up while the feature is resolved.
                                                showLoading();
                                                // Fails either way: no registered component, or one of a mismatching type
                                                if (((ComponentRegistry) ServiceLocator.registry.get()).get(PredictionFeature.class) == null) {
                                                    // The lazy lottery code is computed here for the
                                                    // first time, only on the branch where the registry
                                                    // returns null.
                                                    String lotteryCode = (String) this.lotteryKey$delegate.getValue();
                                                    throw null;
                                                }
                                                throw new ClassCastException();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if et_second is absent, i equals
        // R.id.et_second and the message ends with that resource name.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs before disposal, so the base class teardown still sees the scope
        // live.
        super.onDestroy();
        ScopeHolder scopeHolder = this.scopeHolder;
        // The disposed check makes a second onDestroy, or an earlier disposal elsewhere, a no-op.
        if (!scopeHolder.host.disposed) {
            scopeHolder.host.dispose();
        }
    }
}
