/*
 * Builds the hit-detail list screen. onCreate inflates its layout, finds five required views by
 * ID, stores them in a RecyclerPageBinding, wires the back listener and sets a fixed title. Three
 * Lazy fields wrap HitDetailExtraReader instances and are read only after the HitFeature registry
 * lookup. A missing view ends onCreate in a NullPointerException naming its resource, which is
 * tracked through the int i. The class does not override onDestroy.
 */
package com.pelmebex.experimentalprediction.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import unnamed.ComponentRegistry;
import unnamed.HitDetailExtraReader;
import unnamed.HitFeature;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ClickListener;
import unnamed.RecyclerPageBinding;
import unnamed.ScopeHolder;
import unnamed.ServiceLocator;
import unnamed.ViewUtils2;

public final class PredictionHitDetailActivity extends ActivityBase {
    /**
     * Null until onCreate has found all five views; each read checks for null first.
     */
    public RecyclerPageBinding binding;
    public final Lazy lotteryKey$delegate;
    public final Lazy issue$delegate;
    public final Lazy awardsKey$delegate;

    public PredictionHitDetailActivity() {
        // The readers are tagged 0 for lotteryKey, 1 for issue and 2 for awardsKey. These
        // three are the only delegates kept in fields.
        this.lotteryKey$delegate = LazyKt.lazy(new HitDetailExtraReader(this, (byte) 0));
        this.issue$delegate = LazyKt.lazy(new HitDetailExtraReader(this, (byte) 1));
        this.awardsKey$delegate = LazyKt.lazy(new HitDetailExtraReader(this, (byte) 2));
        LazyKt.lazy(new HitDetailExtraReader(this, (byte) 3));
        new ScopeHolder();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and attached only through setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_predictionhitdetail_layout, null, false);
        // i is updated before each lookup, so the throw at the end names whichever view was
        // missing.
        int i = R.id.back_btn;
        ImageView imageView = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
        if (imageView != null) {
            i = R.id.empty_view;
            CommonViewStatusLayout commonViewStatusLayout = (CommonViewStatusLayout) ViewUtils2.findViewByIdRecursive(root, i);
            if (commonViewStatusLayout != null) {
                i = R.id.page_header_root;
                RelativeLayout relativeLayout = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                if (relativeLayout != null) {
                    i = R.id.rcv_list;
                    XRecyclerView xRecyclerView = (XRecyclerView) ViewUtils2.findViewByIdRecursive(root, i);
                    if (xRecyclerView != null) {
                        i = R.id.tv_title;
                        TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                        if (textView != null) {
                            // The layout root must be a RelativeLayout for this cast.
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            // The same binding class serves the master-list screen and holds back,
                            // status layout, list and title views.
                            this.binding = new RecyclerPageBinding(rootLayout, imageView, commonViewStatusLayout, xRecyclerView, textView);
                            setContentView(rootLayout);
                            RecyclerPageBinding recyclerPageBinding2 = this.binding;
                            if (recyclerPageBinding2 == null) {
                                ViewUtils2.throwUninitializedProperty("binding");
                                throw null;
                            }
                            // ClickListener tag 2 selects this screen's back action inside the
                            // shared listener class; the other screens pass tags 3 and 4.
                            recyclerPageBinding2.backView.setOnClickListener(new ClickListener(this, (byte) 2));
                            RecyclerPageBinding recyclerPageBinding3 = this.binding;
                            if (recyclerPageBinding3 == null) {
                                ViewUtils2.throwUninitializedProperty("binding");
                                throw null;
                            }
                            // The title is fixed text. lotteryKey$delegate is read only after the
                            // registry lookup, not here.
                            recyclerPageBinding3.titleView.setText("命中明细");
                            // Fails either way: no registered component, or one of a mismatching type
                            if (((ComponentRegistry) ServiceLocator.registry.get()).get(HitFeature.class) == null) {
                                // The three lazy readers run here for the first time, in tag order
                                // 0, 1, 2.
                                String lotteryKey = (String) this.lotteryKey$delegate.getValue();
                                String issue = (String) this.issue$delegate.getValue();
                                String awardsKey = (String) this.awardsKey$delegate.getValue();
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For a missing rcv_list, i equals R.id.rcv_list, and
        // its resource name ends the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
