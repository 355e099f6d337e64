/*
 * Builds the filter-prediction result screen. onCreate inflates its layout, finds seven required
 * views by ID into an ActivityFilterPredictionResultBinding, wires three click listeners and sets
 * the title from a lazily read value. Seven Lazy fields each wrap a ResultExtraReader with its own
 * tag, and they are read only inside onCreate, after setContentView. The int i tracks the ID being
 * looked up, so a missing view ends in a NullPointerException that names it. onDestroy disposes
 * the ScopeHolder host unless it is already disposed.
 */
package com.pelmebex.experimentalprediction.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;

import unnamed.ComponentRegistry;
import unnamed.ActivityFilterPredictionResultBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PredictionFeature;
import unnamed.PredictionResultClickListener;
import unnamed.ResultExtraReader;
import unnamed.ScopeHolder;
import unnamed.ServiceLocator;
import unnamed.ViewUtils2;

public final class FilterPredictionResultActivity extends ActivityBase {
    public final Lazy lotteryKey$delegate;
    public final Lazy predictKey$delegate;
    public final Lazy rankKey$delegate;
    public final Lazy rankingKey$delegate;
    public final Lazy start$delegate;
    public final Lazy end$delegate;
    public final Lazy title$delegate;
    /**
     * Created per instance in the constructor; onDestroy disposes its host.
     */
    public final ScopeHolder scopeHolder;
    /**
     * Null until every required view is found in onCreate; each read checks for null first.
     */
    public ActivityFilterPredictionResultBinding binding;

    public FilterPredictionResultActivity() {
        ScopeHolder scopeHolder = new ScopeHolder();
        this.scopeHolder = scopeHolder;
        // Each delegate gets its own reader tag, 0 through 6 in field order. rankingKey$delegate
        // holds tag 3, between rankKey and start.
        this.lotteryKey$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 0));
        this.predictKey$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 1));
        this.rankKey$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 2));
        this.rankingKey$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 3));
        this.start$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 4));
        this.end$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 5));
        this.title$delegate = LazyKt.lazy(new ResultExtraReader(this, (byte) 6));
        new ResultExtraReader(this, (byte) 7);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; it joins the window only through setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_filter_prediction_result, null, false);
        // i names the view currently being looked up, so the fall-through at the end can report
        // it.
        int i = R.id.back_btn;
        ImageView imageView = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
        if (imageView != null) {
            i = R.id.go_back;
            TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
            if (textView != null) {
                i = R.id.head;
                RelativeLayout relativeLayout = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                if (relativeLayout != null) {
                    i = R.id.introduction;
                    TextView textView2 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                    if (textView2 != null) {
                        i = R.id.pager;
                        ViewPager viewPager = (ViewPager) ViewUtils2.findViewByIdRecursive(root, i);
                        if (viewPager != null) {
                            i = R.id.tabs;
                            TabLayout tabLayout = (TabLayout) ViewUtils2.findViewByIdRecursive(root, i);
                            if (tabLayout != null) {
                                i = R.id.tv_title;
                                TextView textView3 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                if (textView3 != null) {
                                    // The layout root must be a RelativeLayout for this cast to
                                    // succeed.
                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                    // The binding holds the views used later: back, go-back,
                                    // introduction, pager, tabs and title.
                                    this.binding = new ActivityFilterPredictionResultBinding(rootLayout, imageView, textView, textView2, viewPager, tabLayout, textView3);
                                    setContentView(rootLayout);
                                    ActivityFilterPredictionResultBinding resultBinding2 = this.binding;
                                    if (resultBinding2 == null) {
                                        ViewUtils2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ((ImageView) resultBinding2.backView).setOnClickListener(new PredictionResultClickListener(this, (byte) 1));
                                    ActivityFilterPredictionResultBinding resultBinding3 = this.binding;
                                    if (resultBinding3 == null) {
                                        ViewUtils2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ((TextView) resultBinding3.goBackView).setOnClickListener(new PredictionResultClickListener(this, (byte) 2));
                                    ActivityFilterPredictionResultBinding resultBinding4 = this.binding;
                                    if (resultBinding4 == null) {
                                        ViewUtils2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ((TextView) resultBinding4.titleView).setText((String) this.title$delegate.getValue());
                                    ActivityFilterPredictionResultBinding resultBinding5 = this.binding;
                                    if (resultBinding5 == null) {
                                        ViewUtils2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    ((TextView) resultBinding5.introductionView).setOnClickListener(new PredictionResultClickListener(this, (byte) 0));
                                    // Loading is shown before the feature lookup so it stays
                                    // visible during it.
                                    showLoading();
                                    // Fails either way: a component of a mismatching type, or none registered
                                    if (((ComponentRegistry) ServiceLocator.registry.get()).get(PredictionFeature.class) != null) {
                                        throw new ClassCastException();
                                    }
                                    // The read order differs from tag order. lotteryKey, predictKey
                                    // and rankingKey (tag 3) come before rankKey (tag 2). Keep
                                    // this in mind if a reader has side effects.
                                    String lotteryKey = (String) this.lotteryKey$delegate.getValue();
                                    String predictKey = (String) this.predictKey$delegate.getValue();
                                    String rankingKey = (String) this.rankingKey$delegate.getValue();
                                    String rankKey = (String) this.rankKey$delegate.getValue();
                                    // start and end are read last, in tag order 4 then 5.
                                    String start = (String) this.start$delegate.getValue();
                                    String end = (String) this.end$delegate.getValue();
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing pager leaves i at
        // R.id.pager, and the message ends in that resource name.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the disposed check keeps dispose from running twice on the
        // same host.
        ScopeHolder scopeHolder = this.scopeHolder;
        if (!scopeHolder.host.disposed) {
            scopeHolder.host.dispose();
        }
    }
}
