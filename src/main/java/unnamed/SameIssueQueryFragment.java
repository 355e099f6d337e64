/*
 * Displays the draw results of one lottery issue together with span, sum, odd/even and big/small
 * statistics and the hot, cool and never-drawn ball numbers. onCreateView binds the views.
 * onViewCreated reads the lottery key, seeds currentIndex from the cached latest result, and wires
 * the list and the previous/next buttons. requestLotteryResult turns currentIndex into a
 * three-digit issue string and asks MasterApi, whose reply arrives in onSuccess or onError through
 * the RequestCallback interface. onSuccess fills items, runs TrendStatistics.analyze, and then the
 * update and bind methods copy its static results into the views. currentIndex and the two
 * navigation flags are shared state that the callbacks roll back on empty or failed replies, and
 * onPause resets the static statistics.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.kotlin.widget.AutoNewLineViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Shows one issue's results with statistics and hot/cool/never-drawn balls. It moves between
 * issues by changing currentIndex and fetching through RequestCallback.
 */
public final class SameIssueQueryFragment extends SpecFragment implements RequestCallback {

    /**
     * Backing list for the result rows. The same instance is handed to the adapter in
     * onViewCreated, so onSuccess clears and refills it in place and then calls
     * notifyDataSetChanged. While it is empty, onResumeLoad treats the fragment as not yet loaded,
     * and onSuccess's fallback may walk back to earlier issues.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Zero-based position of the shown issue. The label and the request both use currentIndex + 1.
     * onViewCreated seeds it from the last three digits of the cached latest issue, so an issue
     * ending in "057" gives 57, and the label and request then use 58.
     */
    public int currentIndex;
    public LotteryResultAdapter adapter;
    /**
     * Holds the bound views between onCreateView and onDestroyView, and is null outside that span.
     * Each access goes through getClass(), which throws NullPointerException on a null binding.
     */
    public QueryChildDetailBinding binding;
    /**
     * Key read from the "lottery_key" argument. It selects the cached config and latest result,
     * and is passed to TrendStatistics.analyze.
     */
    public String lotteryKey;
    /**
     * Marks an in-flight request for the previous issue. onSuccess (on an empty reply) and onError
     * undo it by adding one to currentIndex and clearing the flag.
     */
    public boolean isFetchingPrevious;
    /**
     * Counterpart of isFetchingPrevious for the next issue. Its undo subtracts one from
     * currentIndex and clears the flag.
     */
    public boolean isFetchingNext;
    /**
     * Set only from LotteryCache in onViewCreated. While it is null, requestLotteryResult returns
     * without sending anything.
     */
    public LotteryConfig lotteryConfig;
    /**
     * Latest cached result for the key. Only its issue string is read, to seed currentIndex.
     */
    public LotteryResult lotteryResult;
    /**
     * Inner list of the loading view, taken in onViewCreated. Its setup calls are each
     * null-guarded because getRecyclerView may return null.
     */
    public XRecyclerView recyclerView;

    @Override
    public final void onResumeLoad() {
        // Fetches only when nothing has been loaded, so a resume with rows already shown keeps the
        // current issue and does not send another request.
        if (CollectionUtils.isNullOrEmpty(items)) {
            requestLotteryResult();
        }
    }

    /**
     * Builds the issue string for currentIndex and starts an asynchronous request. The reply comes
     * back through onSuccess or onError on this fragment, which decide whether to roll back
     * currentIndex or retry.
     */
    public final void requestLotteryResult() {
        LotteryConfig lotteryConfig = this.lotteryConfig;
        // Without a cached config there is nothing to query, and no loading indicator is shown
        // either.
        if (lotteryConfig == null) return;
        // The request is one-based. For example, currentIndex 4 asks for issue 5, and currentIndex
        // -1, reached by the empty-reply fallback, asks for issue 0.
        int i = currentIndex + 1;
        // issue number of the requested draw, padded to three digits
        String appendInt;
        // Only currentIndex below -1 lands here, and it is clamped to the first issue.
        if (i < 0)
            appendInt = "001";
        else {
            // Branches by digit count. A single digit, including 0, is passed with the prefix
            // "00", two digits with "0", and 100 and above go out as plain decimal, so 123 becomes
            // "123".
            if (i < 10)
                appendInt = StringHelper.appendInt(i, "00");
            else if (i >= 100)
                appendInt = String.valueOf(i);
            else
                appendInt = StringHelper.appendInt(i, "0");
        }

        // The loading indicator is shown before the call, and both onSuccess and onError dismiss
        // it first.
        showLoading();
        // The fragment passes itself as the callback, so the reply is handled by its own onSuccess
        // or onError.
        MasterApi.instance.getSameIssueList(this, lotteryConfig, appendInt);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here on, binding is null. onSuccess and onError return early when they find it
        // null; other methods hit the getClass() checks and throw.
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment view must be. The root is
        // later cast to CoordinatorLayout, so the layout's root has to be one.
        View rootView = inflater.inflate(R.layout.query_child_detail, container, false);
        // id always holds the resource id of the view looked up last. When a lookup returns null,
        // the failure branch uses it to name exactly the missing view.
        int id = R.id.header;
        LinearLayout header = (LinearLayout) ViewUtils2.findViewByIdRecursive(rootView, id);
        if (header != null) {
            id = R.id.include_hot_table_layout;
            // The hot/cool ball views are searched inside this included subtree, not the whole
            // root, so matching ids elsewhere in the layout are not picked up.
            View hotTable = ViewUtils2.findViewByIdRecursive(rootView, id);
            if (hotTable != null) {
                id = R.id.blueContainer;
                LinearLayout blueContainer = (LinearLayout) ViewUtils2.findViewByIdRecursive(hotTable, id);
                if (blueContainer != null) {
                    id = R.id.blueCoolBall1;
                    TextView blueCoolBall1 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                    if (blueCoolBall1 != null) {
                        id = R.id.blueCoolBall2;
                        TextView blueCoolBall2 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                        if (blueCoolBall2 != null) {
                            id = R.id.blueCoolBall3;
                            TextView blueCoolBall3 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                            if (blueCoolBall3 != null) {
                                id = R.id.blueCoolContainer;
                                AutoNewLineViewGroup blueCoolContainer = (AutoNewLineViewGroup) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                if (blueCoolContainer != null) {
                                    id = R.id.blueHotBall1;
                                    TextView blueHotBall1 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                    if (blueHotBall1 != null) {
                                        id = R.id.blueHotBall2;
                                        TextView blueHotBall2 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                        if (blueHotBall2 != null) {
                                            id = R.id.blueHotBall3;
                                            TextView blueHotBall3 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                            if (blueHotBall3 != null) {
                                                id = R.id.blueHotContainer;
                                                AutoNewLineViewGroup blueHotContainer = (AutoNewLineViewGroup) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                if (blueHotContainer != null) {
                                                    id = R.id.redContainer;
                                                    LinearLayout redContainer = (LinearLayout) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                    if (redContainer != null) {
                                                        id = R.id.redCoolBall1;
                                                        TextView redCoolBall1 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                        if (redCoolBall1 != null) {
                                                            id = R.id.redCoolBall2;
                                                            TextView redCoolBall2 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                            if (redCoolBall2 != null) {
                                                                id = R.id.redCoolBall3;
                                                                TextView redCoolBall3 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                                if (redCoolBall3 != null) {
                                                                    id = R.id.redCoolContainer;
                                                                    AutoNewLineViewGroup redCoolContainer = (AutoNewLineViewGroup) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                                    if (redCoolContainer != null) {
                                                                        id = R.id.redHotBall1;
                                                                        TextView redHotBall1 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                                        if (redHotBall1 != null) {
                                                                            id = R.id.redHotBall2;
                                                                            TextView redHotBall2 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                                            if (redHotBall2 != null) {
                                                                                id = R.id.redHotBall3;
                                                                                TextView redHotBall3 = (TextView) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                                                if (redHotBall3 != null) {
                                                                                    id = R.id.redHotContainer;
                                                                                    AutoNewLineViewGroup redHotContainer = (AutoNewLineViewGroup) ViewUtils2.findViewByIdRecursive(hotTable, id);
                                                                                    if (redHotContainer != null) {
                                                                                        // The included hot table must be a LinearLayout,
                                                                                        // otherwise this cast throws ClassCastException.
                                                                                        LinearLayout hotTableLayout = (LinearLayout) hotTable;
                                                                                        // Groups the blue and red hot/cool ball views and
                                                                                        // the blue container for later use by
                                                                                        // updateStatistics, bindRedBalls and bindBlueBalls.
                                                                                        BallViews ballViews = new BallViews(blueContainer, blueCoolBall1, blueCoolBall2, blueCoolBall3, blueHotBall1, blueHotBall2, blueHotBall3, redCoolBall1, redCoolBall2, redCoolBall3, redHotBall1, redHotBall2, redHotBall3);
                                                                                        id = R.id.include_table;
                                                                                        // The statistics cells are searched inside this
                                                                                        // included table subtree, in the same way as the hot
                                                                                        // table above.
                                                                                        View table = ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                        if (table != null) {
                                                                                            id = R.id.avgBig;
                                                                                            TextView avgBig = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                            if (avgBig != null) {
                                                                                                id = R.id.avgKuaDu;
                                                                                                TextView avgKuaDu = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                if (avgKuaDu != null) {
                                                                                                    id = R.id.avgOdd;
                                                                                                    TextView avgOdd = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                    if (avgOdd != null) {
                                                                                                        id = R.id.avgSum;
                                                                                                        TextView avgSum = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                        if (avgSum != null) {
                                                                                                            id = R.id.delivercompanyname;
                                                                                                            TextView delivercompanyname = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                            if (delivercompanyname != null) {
                                                                                                                id = R.id.maxBig;
                                                                                                                TextView maxBig = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                if (maxBig != null) {
                                                                                                                    id = R.id.maxKuaDu;
                                                                                                                    TextView maxKuaDu = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                    if (maxKuaDu != null) {
                                                                                                                        id = R.id.maxOdd;
                                                                                                                        TextView maxOdd = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                        if (maxOdd != null) {
                                                                                                                            id = R.id.maxSum;
                                                                                                                            TextView maxSum = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                            if (maxSum != null) {
                                                                                                                                id = R.id.minBig;
                                                                                                                                TextView minBig = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                                if (minBig != null) {
                                                                                                                                    id = R.id.minKuaDu;
                                                                                                                                    TextView minKuaDu = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                                    if (minKuaDu != null) {
                                                                                                                                        id = R.id.minOdd;
                                                                                                                                        TextView minOdd = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                                        if (minOdd != null) {
                                                                                                                                            id = R.id.minSum;
                                                                                                                                            TextView minSum = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                                            if (minSum != null) {
                                                                                                                                                id = R.id.repairtime;
                                                                                                                                                TextView repairtime = (TextView) ViewUtils2.findViewByIdRecursive(table, id);
                                                                                                                                                if (repairtime != null) {
                                                                                                                                                    // The included table must be a RelativeLayout for
                                                                                                                                                    // this cast to succeed.
                                                                                                                                                    RelativeLayout tableLayout = (RelativeLayout) table;
                                                                                                                                                    // Holds the twelve max/min/avg cells that
                                                                                                                                                    // updateStatistics fills from TrendStatistics.
                                                                                                                                                    StatViews statViews = new StatViews(0);
                                                                                                                                                    statViews.avgBig = avgBig;
                                                                                                                                                    statViews.avgKuaDu = avgKuaDu;
                                                                                                                                                    statViews.avgOdd = avgOdd;
                                                                                                                                                    statViews.avgSum = avgSum;
                                                                                                                                                    statViews.maxBig = maxBig;
                                                                                                                                                    statViews.maxKuaDu = maxKuaDu;
                                                                                                                                                    statViews.maxOdd = maxOdd;
                                                                                                                                                    statViews.maxSum = maxSum;
                                                                                                                                                    statViews.minBig = minBig;
                                                                                                                                                    statViews.minKuaDu = minKuaDu;
                                                                                                                                                    statViews.minOdd = minOdd;
                                                                                                                                                    statViews.minSum = minSum;
                                                                                                                                                    id = R.id.issue;
                                                                                                                                                    // The remaining views (issue label, loading view,
                                                                                                                                                    // navigation buttons and not-open line) are looked
                                                                                                                                                    // up from the root again rather than from a subtree.
                                                                                                                                                    TextView issue = (TextView) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                    if (issue != null) {
                                                                                                                                                        id = R.id.loadingView;
                                                                                                                                                        XRecyclerListWithLoadingView loadingView = (XRecyclerListWithLoadingView) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                        if (loadingView != null) {
                                                                                                                                                            CoordinatorLayout root = (CoordinatorLayout) rootView;
                                                                                                                                                            id = R.id.next;
                                                                                                                                                            LinearLayout next = (LinearLayout) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                            if (next != null) {
                                                                                                                                                                id = R.id.nextImg;
                                                                                                                                                                ImageView nextImg = (ImageView) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                                if (nextImg != null) {
                                                                                                                                                                    id = R.id.notOpen;
                                                                                                                                                                    TextView notOpen = (TextView) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                                    if (notOpen != null) {
                                                                                                                                                                        id = R.id.pre;
                                                                                                                                                                        LinearLayout pre = (LinearLayout) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                                        if (pre != null) {
                                                                                                                                                                            id = R.id.preImg;
                                                                                                                                                                            ImageView preImg = (ImageView) ViewUtils2.findViewByIdRecursive(rootView, id);
                                                                                                                                                                            if (preImg != null) {
                                                                                                                                                                                // Reached only when every lookup above succeeded.
                                                                                                                                                                                // This binding is what every later method reads.
                                                                                                                                                                                binding = new QueryChildDetailBinding(root, header, ballViews, statViews, issue, loadingView, next, notOpen, pre);
                                                                                                                                                                                return root;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    // Reached when the issue label, loading view, a
                                                                                                                                                    // navigation button, its image or the not-open line
                                                                                                                                                    // is missing. id names that view.
                                                                                                                                                    ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                                    return null;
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
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when any statistics cell inside the
                                                                                            // included table is missing, so its resource name is
                                                                                            // resolved through the table's resources.
                                                                                            ErrorHelper.fail("Missing required view with ID: ".concat(table.getResources().getResourceName(id)));
                                                                                            return null;
                                                                                        }
                                                                                        // Reached when the included table itself is absent,
                                                                                        // so id is still the table's include id.
                                                                                        ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                        return null;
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any ball view or ball container inside the hot table is missing.
                ErrorHelper.fail("Missing required view with ID: ".concat(hotTable.getResources().getResourceName(id)));
                return null;
            }
        }
        // Reached when the header or the hot-table include is absent from the root.
        ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        // rootView is guaranteed non-null here before super.onViewCreated runs.
        Objects.requireNonNull(rootView);
        super.onViewCreated(rootView, savedInstanceState);
        // The fragment needs arguments, and without them this throws NullPointerException. A
        // bundle with no "lottery_key" entry leaves lotteryKey null.
        Objects.requireNonNull(getArguments());
        this.lotteryKey = getArguments().getString("lottery_key");
        // The adapter is given the items list itself, which is why onSuccess mutates items rather
        // than replacing it.
        this.adapter = new LotteryResultAdapter(Objects.requireNonNull(this.getContext()), Objects.requireNonNull(this.items), (byte) 0);

        // Config and result are taken only when both cache maps exist and hold an entry for this
        // key. Otherwise lotteryConfig stays null, currentIndex stays 0, and no request is ever
        // sent.
        if (LotteryCache.configs != null && LotteryCache.entries != null && LotteryCache.entries.get(this.lotteryKey) != null) {
            this.lotteryConfig = (LotteryConfig) LotteryCache.configs.get(this.lotteryKey);
            LotteryItem lotteryItem = (LotteryItem) LotteryCache.entries.get(this.lotteryKey);
            // A cached entry without a first result leaves lotteryResult null, and currentIndex is
            // then left unchanged.
            LotteryResult lotteryResult = lotteryItem != null ? lotteryItem.firstResult : null;
            this.lotteryResult = lotteryResult;
            // An empty or missing issue string skips the seeding, so currentIndex keeps its
            // previous value.
            if (!TextUtils.isEmpty(lotteryResult != null ? lotteryResult.issue : null)) {
                int currentIdx = 0;
                LotteryResult lotteryResult2 = this.lotteryResult;
                String issue = lotteryResult2 != null ? lotteryResult2.issue : null;
                if (issue != null) {
                    LotteryResult lotteryResult3 = this.lotteryResult;
                    String issue3 = lotteryResult3 != null ? lotteryResult3.issue : null;
                    // issue and issue3 both read this.lotteryResult.issue, so the substring spans
                    // exactly the last three characters.
                    Objects.requireNonNull(issue3);
                    // the last three digits of the issue number
                    String lastThree = issue.substring(issue.length() - 3, issue3.length());
                    // The issue must have at least three characters and end in three digits;
                    // otherwise substring or parseInt throws. For example, "…123" yields 123, and
                    // a three-digit suffix caps currentIndex at 999.
                    currentIdx = Integer.parseInt(lastThree);

                }

                // Set only after a successful parse. The label below then shows this value plus
                // one.
                this.currentIndex = currentIdx;
            }
        }
        // The label is written before any data arrives, so the header shows the requested issue
        // number even while loading.
        QueryChildDetailBinding viewBinding = binding;
        viewBinding.getClass();
        ((TextView) viewBinding.issueView).setText(String.format("%s%s", Arrays.copyOf(new Object[]{currentIndex + 1, "期"}, 2)));
        viewBinding = binding;
        viewBinding.getClass();
        XRecyclerListWithLoadingView xRecyclerListWithLoadingView = (XRecyclerListWithLoadingView) viewBinding.loadingView;
        // The list inside the loading view is used directly. Its adapter and layout are set here
        // once per view creation.
        recyclerView = xRecyclerListWithLoadingView.getRecyclerViewWithTips().getRecyclerView();
        if (recyclerView != null) {
            // Orientation 1 is vertical, matching the vertical LinearLayoutManager set next.
            recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this.getContext(), 1));
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (recyclerView != null) {
            // Nested scrolling is switched off so the list scrolls with the surrounding layout.
            recyclerView.setNestedScrollingEnabled(false);
        }
        if (recyclerView != null) {
            // Pull-to-refresh and load-more are both turned off, so only the previous/next buttons
            // and the empty-reply fallback change which issue is shown.
            recyclerView.setPullRefreshEnabled(false);
        }
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(false);
        }
        if (recyclerView != null) {
            // The adapter shares items, so the later notifyDataSetChanged in onSuccess is enough
            // to refresh the rows.
            recyclerView.setAdapter(adapter);
        }
        viewBinding = binding;
        // Tag 0 goes to the previous button and tag 1 to the next button. Both listeners receive
        // this fragment.
        viewBinding.getClass();
        ((LinearLayout) viewBinding.preButton).setOnClickListener(new CounterClickListener(this, (byte) 0));
        viewBinding = binding;
        viewBinding.getClass();
        ((LinearLayout) viewBinding.nextButton).setOnClickListener(new CounterClickListener(this, (byte) 1));
        // Opened on its own (no pager marks it hidden), it loads at once.
        if (getUserVisibleHint()) onResumeLoad();
    }

    /**
     * Copies the scalar results of the last TrendStatistics.analyze into the span, sum, odd/even
     * and big/small cells, then sets the three red hot balls. It must run after analyze, because
     * it only reads static fields.
     */
    public final void updateStatistics() {
        QueryChildDetailBinding viewBinding = binding;
        // Spans are shown as plain numbers, while the odd and big rows further down take
        // ready-made text from TrendStatistics.
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).maxKuaDu).setText(String.valueOf(TrendStatistics.maxSpan));
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).minKuaDu).setText(String.valueOf(TrendStatistics.minSpan));
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).avgKuaDu).setText(String.valueOf(TrendStatistics.avgSpan));
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).maxSum).setText(String.valueOf(TrendStatistics.maxTotal));
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).minSum).setText(String.valueOf(TrendStatistics.minTotal));
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).avgSum).setText(String.valueOf(TrendStatistics.avgTotal));
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).maxOdd).setText(TrendStatistics.maxOddRatioText);
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).minOdd).setText(TrendStatistics.minOddRatioText);
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).avgOdd).setText(TrendStatistics.avgOddEvenText);
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).maxBig).setText(TrendStatistics.maxBigRatioText);
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).minBig).setText(TrendStatistics.minBigRatioText);
        viewBinding = binding;
        viewBinding.getClass();
        ((TextView) ((StatViews) viewBinding.statViews).avgBig).setText(TrendStatistics.avgBigSmallText);
        viewBinding = binding;
        viewBinding.getClass();
        // The red hot balls are the first three keys of ballEntries. Fewer than three entries
        // makes get throw, which onSuccess's try block catches, leaving the remaining bindings
        // unapplied.
        TextView redHotBall1 = ((BallViews) viewBinding.ballViews).redHotBall1;
        ArrayList arrayList = TrendStatistics.ballEntries;
        redHotBall1.setText((CharSequence) ((Map.Entry) arrayList.get(0)).getKey());
        viewBinding = binding;
        viewBinding.getClass();
        ((BallViews) viewBinding.ballViews).redHotBall2.setText((CharSequence) ((Map.Entry) arrayList.get(1)).getKey());
        viewBinding = binding;
        viewBinding.getClass();
        ((BallViews) viewBinding.ballViews).redHotBall3.setText((CharSequence) ((Map.Entry) arrayList.get(2)).getKey());
    }

    /**
     * Shows the blue section and fills its hot and cool balls from TrendStatistics.blueEntries. It
     * also appends every blue key with count zero to missingBlueBuilder for updateSummaryText.
     * onSuccess calls it only when blueEntries is non-empty.
     */
    public final void bindBlueBalls(StringBuilder missingBlueBuilder) {
        QueryChildDetailBinding viewBinding = binding;
        viewBinding.getClass();
        BallViews ballViews = (BallViews) viewBinding.ballViews;
        // The container is made visible again here because onSuccess hides it for lotteries whose
        // analysis yields no blue entries.
        ballViews.blueContainer.setVisibility(View.VISIBLE);
        viewBinding = binding;
        viewBinding.getClass();
        ((BallViews) viewBinding.ballViews).blueHotBall1.setText((CharSequence) ((Map.Entry) TrendStatistics.blueEntries.get(0)).getKey());
        viewBinding = binding;
        viewBinding.getClass();
        ((BallViews) viewBinding.ballViews).blueHotBall2.setText((CharSequence) ((Map.Entry) TrendStatistics.blueEntries.get(1)).getKey());
        viewBinding = binding;
        viewBinding.getClass();
        ((BallViews) viewBinding.ballViews).blueHotBall3.setText((CharSequence) ((Map.Entry) TrendStatistics.blueEntries.get(2)).getKey());
        // Collects keys whose count is zero. A comma is appended unless the entry is the final
        // index of the list. For example, counts 5,0,2,0 for keys 01 to 04 give "02,04".
        int i = 0;
        for (int size = TrendStatistics.blueEntries.size(); i < size; ++i) {
            if (((Number) ((Map.Entry) TrendStatistics.blueEntries.get(i)).getValue()).intValue() == 0) {
                Map.Entry item = (Map.Entry) TrendStatistics.blueEntries.get(i);
                if (((Number) item.getValue()).intValue() == 0) {
                    missingBlueBuilder.append((String) item.getKey());
                    if (i != CollectionsKt.getIndices(TrendStatistics.blueEntries).getLast()) {
                        missingBlueBuilder.append(",");
                    }
                }
            }
        }

        // Cool balls are read from the end of the list, which needs at least three entries, so a
        // last index of 2 or more.
        if (CollectionsKt.getIndices(TrendStatistics.blueEntries).getLast() >= 2) {
            viewBinding = binding;
            // The cool balls are filled in reverse order. With 16 entries, cool1 is index 15,
            // cool2 is 14 and cool3 is 13.
            viewBinding.getClass();
            ((BallViews) viewBinding.ballViews).blueCoolBall1.setText((CharSequence) ((Map.Entry) TrendStatistics.blueEntries.get(CollectionsKt.getIndices(TrendStatistics.blueEntries).getLast())).getKey());
            viewBinding = binding;
            viewBinding.getClass();
            ((BallViews) viewBinding.ballViews).blueCoolBall2.setText((CharSequence) ((Map.Entry) TrendStatistics.blueEntries.get(CollectionsKt.getIndices(TrendStatistics.blueEntries).getLast() - 1)).getKey());
            viewBinding = binding;
            viewBinding.getClass();
            ((BallViews) viewBinding.ballViews).blueCoolBall3.setText((CharSequence) ((Map.Entry) TrendStatistics.blueEntries.get(CollectionsKt.getIndices(TrendStatistics.blueEntries).getLast() - 2)).getKey());
        }
    }

    /**
     * Joins the never-drawn red and blue lists into the notOpen line, each with its label, and
     * leaves out whichever part is empty. For example, red "07,21" with no blue gives "*其中",
     * "红球：07,21", "" and "从未开出" concatenated by the %s%s%s%s pattern.
     */
    public final void updateSummaryText(StringBuilder missingRedBuilder, StringBuilder missingBlueBuilder) {
        String content = "";
        String blueText = "";
        // The red label is added only when bindRedBalls found at least one zero-count key.
        if (!TextUtils.isEmpty(missingRedBuilder.toString())) {
            content = "红球：" + missingRedBuilder;
        }
        // The blue text carries a leading space so that it stays separate from the red part when
        // both are present.
        if (!TextUtils.isEmpty(missingBlueBuilder.toString())) {
            blueText = " 蓝球：" + missingBlueBuilder;
        }
        // If both parts are empty, the line is hidden with GONE. Otherwise it is made VISIBLE
        // and filled.
        if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(blueText)) {
            QueryChildDetailBinding viewBinding = binding;
            viewBinding.getClass();
            ((TextView) viewBinding.notOpenView).setVisibility(View.VISIBLE);
            viewBinding = binding;
            viewBinding.getClass();
            TextView tv = (TextView) viewBinding.notOpenView;
            // The four pieces go through StringHelper with a fixed four-slot pattern and the China
            // locale, targeting the notOpen view made visible just above.
            StringHelper.formatToTextView(new Object[]{"*其中", content, blueText, "从未开出"}, 4, Locale.CHINA, "%s%s%s%s", tv);
        } else {
            QueryChildDetailBinding viewBinding = binding;
            viewBinding.getClass();
            ((TextView) viewBinding.notOpenView).setVisibility(View.GONE);
        }
    }

    /**
     * Appends every zero-count red key to missingRedBuilder in list order, using the same comma
     * rule as the blue loop. It then fills the three red cool balls from the end of ballEntries.
     * The red hot balls are set in updateStatistics instead.
     */
    public final void bindRedBalls(StringBuilder missingRedBuilder) {
        int i = 0;
        for (int size = TrendStatistics.ballEntries.size(); i < size; ++i) {
            Map.Entry item = (Map.Entry) TrendStatistics.ballEntries.get(i);
            if (((Number) item.getValue()).intValue() == 0) {
                missingRedBuilder.append((String) item.getKey());
                if (i != CollectionsKt.getIndices(TrendStatistics.ballEntries).getLast()) {
                    missingRedBuilder.append(",");
                }
            }
        }

        // Needs at least three red entries. With fewer, the cool balls keep whatever text they had
        // before.
        if (CollectionsKt.getIndices(TrendStatistics.ballEntries).getLast() >= 2) {
            QueryChildDetailBinding viewBinding = binding;
            viewBinding.getClass();
            ((BallViews) viewBinding.ballViews).redCoolBall1.setText((CharSequence) ((Map.Entry) TrendStatistics.ballEntries.get(CollectionsKt.getIndices(TrendStatistics.ballEntries).getLast())).getKey());
            viewBinding = binding;
            viewBinding.getClass();
            ((BallViews) viewBinding.ballViews).redCoolBall2.setText((CharSequence) ((Map.Entry) TrendStatistics.ballEntries.get(CollectionsKt.getIndices(TrendStatistics.ballEntries).getLast() - 1)).getKey());
            viewBinding = binding;
            viewBinding.getClass();
            ((BallViews) viewBinding.ballViews).redCoolBall3.setText((CharSequence) ((Map.Entry) TrendStatistics.ballEntries.get(CollectionsKt.getIndices(TrendStatistics.ballEntries).getLast() - 2)).getKey());
        }
    }

    @Override
    public final boolean onError(int code, Object entity, Object extras) {
        // The loading indicator is dismissed before anything else, including when the view is
        // already gone.
        this.dismissLoading();

        // Shows a failure toast tied to the current activity.
        AppUtils.showToastSafe("未成功获取数据, 请稍后重试", this.getActivity());
        // Rolls back a navigation step so currentIndex again matches the issue on screen. This
        // happens before the binding check, so the index stays consistent even after the view is
        // destroyed.
        if (this.isFetchingPrevious) {
            ++this.currentIndex;
            this.isFetchingPrevious = false;
        }

        // Same rollback for a failed request to the next issue, in the opposite direction.
        if (this.isFetchingNext) {
            --this.currentIndex;
            this.isFetchingNext = false;
        }

        // After onDestroyView the binding is null, and the view work below is skipped while the
        // method still reports the error as handled.
        QueryChildDetailBinding viewBinding = binding;
        if (viewBinding == null) return true;
        // The header with the statistics is hidden, and the loading view is switched to its error
        // state for the current items, with a callback tagged 8.
        viewBinding.getClass();
        ((LinearLayout) viewBinding.header).setVisibility(View.GONE);
        viewBinding = binding;
        viewBinding.getClass();
        ((XRecyclerListWithLoadingView) viewBinding.loadingView).updateState(this.items, false, "", entity, new SwitchingCallback(this, (byte) 8));
        // entity must be a non-null Throwable. A null value throws NullPointerException and any
        // other type throws ClassCastException.
        Objects.requireNonNull(entity);
        ((Throwable) entity).printStackTrace();
        // Returning true reports the error as handled by this fragment.
        return true;
    }

    @Override
    public final void onSuccess(int code, Object entity, Object extras) {
        // Dismissed first, so an empty reply or an early return never leaves the indicator
        // running.
        this.dismissLoading();
        Objects.requireNonNull(entity);
        // The reply must be an ArrayList of result rows, otherwise this cast throws
        // ClassCastException.
        ArrayList resultEntries = (ArrayList) entity;
        boolean empty = CollectionUtils.isNullOrEmpty(resultEntries);
        if (empty) {
            // An empty reply to a navigation request keeps the current issue on screen. It shows a
            // toast, undoes the index change and clears the flag.
            if (isFetchingPrevious) {
                AppUtils.showToastSafe("暂无上一期数据", getActivity());
                currentIndex++;
                isFetchingPrevious = false;
                return;
            } else if (isFetchingNext) {
                AppUtils.showToastSafe("暂无下一期数据", getActivity());
                currentIndex--;
                isFetchingNext = false;
                return;
            } else if (CollectionUtils.isNullOrEmpty(items) && currentIndex >= 0) {
                // If there is no data yet and this was not a navigation fetch, step back one issue
                // and ask again. For example, an empty reply for issue 57 leads to a request for
                // 56, and this repeats until a reply has entries, navigation flags are set, or
                // currentIndex has reached -1.
                currentIndex--;
                requestLotteryResult();
            }
            // Empty replies never reach the binding code, so the previous rows and statistics stay
            // visible.
            return;
        }

        // A reply that arrives after onDestroyView is dropped here. In that case items and
        // TrendStatistics are not updated either.
        QueryChildDetailBinding viewBinding = binding;
        if (viewBinding == null) return;
        viewBinding.getClass();
        ((LinearLayout) viewBinding.header).setVisibility(View.VISIBLE);

        // All view and statistics updates run inside this try, so a short entry list or a bad cast
        // prints a stack trace instead of crashing. The list below is still shown.
        try {
            viewBinding = binding;
            // The label is refreshed from currentIndex, which a navigation step has already moved.
            viewBinding.getClass();
            ((TextView) viewBinding.issueView).setText(String.format("%s%s", Arrays.copyOf(new Object[]{currentIndex + 1, "期"}, 2)));
            // The list is cleared and refilled in place because the adapter holds this same
            // instance.
            items.clear();
            items.addAll(resultEntries);
            List resultEntryList = resultEntries;
            int previousMaxKuaDu = TrendStatistics.maxSpan;
            String lotteryKey = this.lotteryKey;
            // Order matters here. analyze must fill TrendStatistics before updateStatistics and
            // the bind methods read its static fields.
            TrendStatistics.analyze(lotteryKey, resultEntryList);
            this.updateStatistics();

            // The builders start empty for each reply. The bind methods fill them and
            // updateSummaryText reads them.
            StringBuilder missingRedBuilder = new StringBuilder();
            StringBuilder missingBlueBuilder = new StringBuilder();
            bindRedBalls(missingRedBuilder);
            // A lottery with no blue entries gets its blue section hidden, and missingBlueBuilder
            // stays empty, so the summary carries only the red part.
            if (CollectionUtils.isNullOrEmpty(TrendStatistics.blueEntries)) {
                viewBinding = binding;
                viewBinding.getClass();
                ((BallViews) viewBinding.ballViews).blueContainer.setVisibility(View.GONE);
            } else {
                bindBlueBalls(missingBlueBuilder);
            }

            // Runs last, after both bind methods have finished filling the builders.
            updateSummaryText(missingRedBuilder, missingBlueBuilder);
        } catch (Exception e) {
            // The exception is only printed, and any views not reached keep their earlier values.
            e.printStackTrace();
        }

        // Outside the try, a binding cleared during the updates would throw here.
        QueryChildDetailBinding bindingAfterUpdate = binding;
        bindingAfterUpdate.getClass();
        ((XRecyclerListWithLoadingView) bindingAfterUpdate.loadingView).showRecyclerList();
        Objects.requireNonNull(adapter);
        // The adapter is told about the refilled items, which it shares.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        // super.onPause runs first.
        super.onPause();
        // TrendStatistics holds static results shared by anything that reads it. They are reset on
        // every pause, and onSuccess rebuilds them with analyze on the next reply.
        TrendStatistics.reset();
    }
}
