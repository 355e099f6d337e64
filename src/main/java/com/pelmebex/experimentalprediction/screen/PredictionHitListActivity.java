/*
 * Builds the hit-list screen, whose header is an included layout. onCreate finds the status
 * layout, then the included header, then four views inside that header, then the recycler list,
 * and packs them into a TypedDelegate binding. Two ID variables track the lookups: i for views
 * under the root and headerId for views under the header. Each has its own NullPointerException
 * path that names the missing resource. After setContentView, onCreate wires the back button, sets
 * a fixed heading and a subheading from the lottery key's display name, then looks up HitFeature
 * in the registry.
 */
package com.pelmebex.experimentalprediction.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import unnamed.ComponentRegistry;
import unnamed.HitFeature;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ClickListener;
import unnamed.ResourceHelper;
import unnamed.ScopeHolder;
import unnamed.ServiceLocator;
import unnamed.SwitchingCallback;
import unnamed.TypedDelegate;
import unnamed.ViewUtils2;

public final class PredictionHitListActivity extends ActivityBase {
    /**
     * Null until onCreate succeeds; its delegate field holds the ResourceHelper that wraps the
     * header views.
     */
    public TypedDelegate binding;
    /**
     * SwitchingCallback with tag 9 computes the lottery key on the first getValue, and later reads
     * reuse that value.
     */
    public final Lazy lotteryKey$delegate;

    public PredictionHitListActivity() {
        this.lotteryKey$delegate = LazyKt.lazy(new SwitchingCallback(this, (byte) 9));
        new ScopeHolder();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_predictionhitlist_layout, null, false);
        int i = R.id.empty_view;
        CommonViewStatusLayout commonViewStatusLayout = (CommonViewStatusLayout) ViewUtils2.findViewByIdRecursive(root, i);
        // The labeled block lets a missing rcv_list bypass the header's error path and reach the
        // root error below, where i names the list.
        missingView:
        {
            if (commonViewStatusLayout != null) {
                i = R.id.include_header_double_withoutright;
                View findViewByIdRecursive = ViewUtils2.findViewByIdRecursive(root, i);
                // Header views are searched under the included view, not the root, so headerId
                // rather than i tracks them.
                if (findViewByIdRecursive != null) {
                    int headerId = R.id.back_btn;
                    Button button = (Button) ViewUtils2.findViewByIdRecursive(findViewByIdRecursive, headerId);
                    if (button != null) {
                        headerId = R.id.introduction;
                        TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(findViewByIdRecursive, headerId);
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) findViewByIdRecursive;
                            headerId = R.id.page_header_title;
                            TextView textView2 = (TextView) ViewUtils2.findViewByIdRecursive(findViewByIdRecursive, headerId);
                            if (textView2 != null) {
                                headerId = R.id.page_header_title_dou_sub;
                                TextView textView3 = (TextView) ViewUtils2.findViewByIdRecursive(findViewByIdRecursive, headerId);
                                if (textView3 != null) {
                                    // The three views and tag 8 go into a ResourceHelper; below,
                                    // its host field is used as the Button and its source and
                                    // extra fields as TextViews.
                                    ResourceHelper resourceHelper = new ResourceHelper(button, textView2, textView3, (byte) 8);
                                    i = R.id.rcv_list;
                                    // i goes back to tracking root lookups for the recycler list.
                                    XRecyclerView xRecyclerView = (XRecyclerView) ViewUtils2.findViewByIdRecursive(root, i);
                                    if (xRecyclerView != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) root;
                                        this.binding = new TypedDelegate(relativeLayout, commonViewStatusLayout, resourceHelper, xRecyclerView);
                                        setContentView(relativeLayout);
                                        TypedDelegate typedDelegate2 = this.binding;
                                        if (typedDelegate2 == null) {
                                            ViewUtils2.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((Button) ((ResourceHelper) typedDelegate2.delegate).host).setOnClickListener(new ClickListener(this, (byte) 3));
                                        TypedDelegate typedDelegate3 = this.binding;
                                        if (typedDelegate3 == null) {
                                            ViewUtils2.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((TextView) ((ResourceHelper) typedDelegate3.delegate).source).setText("往期预测结果汇总");
                                        TypedDelegate typedDelegate4 = this.binding;
                                        if (typedDelegate4 == null) {
                                            ViewUtils2.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((TextView) ((ResourceHelper) typedDelegate4.delegate).extra).setText(TrendUtil.getDisplayName((String) this.lotteryKey$delegate.getValue()));
                                        // Fails either way: no registered component, or one of a mismatching type
                                        if (((ComponentRegistry) ServiceLocator.registry.get()).get(HitFeature.class) == null) {
                                            // This second getValue returns the cached key rather
                                            // than running SwitchingCallback again.
                                            String lotteryKey = (String) this.lotteryKey$delegate.getValue();
                                            throw null;
                                        }
                                        throw new ClassCastException();
                                    }
                                    // Reached only when rcv_list is missing; leaving the block
                                    // skips the header error and goes to the root error with i set
                                    // to R.id.rcv_list.
                                    break missingView;
                                }
                            }
                        }
                    }
                    // Header lookups fail here, with headerId resolved against the header view.
                    // For example, a missing page_header_title_dou_sub is reported by its own
                    // resource name.
                    String resourceName = findViewByIdRecursive.getResources().getResourceName(headerId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Covers a missing empty_view, header include or rcv_list, with i holding that ID.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
