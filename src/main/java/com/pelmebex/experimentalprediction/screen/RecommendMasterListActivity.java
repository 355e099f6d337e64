/*
 * Builds the recommended-master list screen. onCreate inflates its layout, finds five required
 * views and stores them in a RecyclerPageBinding, wires a back listener and sets a title built
 * from the lottery key. The lottery key comes from a Lazy that wraps SwitchingCallback with tag 10
 * and is read once in onCreate for the title. A missing view ends in a NullPointerException naming
 * the resource held in i. The class keeps no ScopeHolder and does not override onDestroy.
 */
package com.pelmebex.experimentalprediction.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ClickListener;
import unnamed.RecyclerPageBinding;
import unnamed.ServiceLocator;
import unnamed.SwitchingCallback;
import unnamed.ViewUtils2;

public final class RecommendMasterListActivity extends ActivityBase {
    /**
     * Null until onCreate finds all views; each read checks for null first.
     */
    public RecyclerPageBinding binding;
    public final Lazy lotteryKey$delegate;

    public RecommendMasterListActivity() {
        // The lazy defers SwitchingCallback until the title is built in onCreate.
        this.lotteryKey$delegate = LazyKt.lazy(new SwitchingCallback(this, (byte) 10));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_recommendmasterlist_layout, null, false);
        // This layout's back view uses R.id.back, not back_btn as on the other screens.
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
        if (imageView != null) {
            i = R.id.empty_view;
            CommonViewStatusLayout commonViewStatusLayout = (CommonViewStatusLayout) ViewUtils2.findViewByIdRecursive(root, i);
            if (commonViewStatusLayout != null) {
                i = R.id.page_header_root;
                RelativeLayout relativeLayout = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                if (relativeLayout != null) {
                    i = R.id.previous_list;
                    // The list is found under previous_list but fills the same RecyclerPageBinding
                    // slot that rcv_list fills on the hit-detail screen.
                    XRecyclerView xRecyclerView = (XRecyclerView) ViewUtils2.findViewByIdRecursive(root, i);
                    if (xRecyclerView != null) {
                        i = R.id.tv_title;
                        TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                        if (textView != null) {
                            // The layout root must be a RelativeLayout for this cast.
                            RelativeLayout rootLayout = (RelativeLayout) root;
                            this.binding = new RecyclerPageBinding(rootLayout, imageView, commonViewStatusLayout, xRecyclerView, textView);
                            setContentView(rootLayout);
                            RecyclerPageBinding recyclerPageBinding2 = this.binding;
                            if (recyclerPageBinding2 == null) {
                                ViewUtils2.throwUninitializedProperty("binding");
                                throw null;
                            }
                            // ClickListener tag 4 selects this screen's back action in the shared
                            // listener class.
                            recyclerPageBinding2.backView.setOnClickListener(new ClickListener(this, (byte) 4));
                            RecyclerPageBinding recyclerPageBinding3 = this.binding;
                            if (recyclerPageBinding3 == null) {
                                ViewUtils2.throwUninitializedProperty("binding");
                                throw null;
                            }
                            // The title is the fixed prefix joined to the display name of the
                            // String from lotteryKey$delegate.
                            recyclerPageBinding3.titleView.setText("乐选推荐-" + TrendUtil.getDisplayName((String) this.lotteryKey$delegate.getValue()));
                            // ServiceLocator.obtain runs only after every view is bound and the
                            // title is set.
                            ServiceLocator.obtain();
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, a missing previous_list leaves i at
        // R.id.previous_list, and the message names it.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
