/*
 * Shows the detail page of one co-purchase and the list of its buyers. onCreate reads the purchase
 * id, order id and personal-view flag from the arguments, creates the presenter with this fragment
 * as its host, and builds the adapter over the shared buyerList. onCreateView binds the layout,
 * and onViewCreated sets up the recycler grid with two header views and a spacer footer before
 * firing two requests. The presenter is the callback of both requests, and results come back
 * through respond: code 64 fills the detail header, and code 80 fills the buyer grid, the current
 * user's summary row and the empty-state footer. Failures go to handleError.
 */
package unnamed;

import android.util.Log;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.login.LoginActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose state lives in public fields filled during creation and by the two request
 * responses. respond reads and rewrites these fields on every response, so a refresh re-renders
 * the whole page from the latest data.
 */
public final class LotteryDetailFragment extends SpecFragment implements JsBridgeCallback {
    /**
     * Callback object for both requests. loadDetail, loadOrders and respond check it for null
     * before building requests or parsing buyers.
     */
    public CoPurchaseManager presenter;
    /**
     * Holds the inflated root, the bottom action button (source) and the loading list (extra). It
     * is null before onCreateView succeeds and after onDestroyView, and respond uses that null as
     * its stop signal.
     */
    public ResourceHelper binding;

    /**
     * Backing list handed to the adapter in onCreate. respond clears and refills this same
     * instance so the adapter keeps seeing its contents.
     */
    public ArrayList buyerList;
    public UserBuyLotteryAdapter adapter;
    public XRecyclerView recyclerView;
    public ViewPager viewPager;
    public TextView pageIndicator;
    /**
     * Read together with loadingMore in respond and handleError to end whichever spinner is
     * running.
     */
    public boolean refreshing;
    public boolean loadingMore;
    /**
     * First recycler header, holding the photo pager and the detail fields that respond fills for
     * request 64.
     */
    public View headerView;
    /**
     * Empty-state footer. It is inflated at most once, the first time a buyer response arrives
     * empty while no buyers are shown.
     */
    public View footerView;
    /**
     * When true, the page is the user's own order view: the detail URL gets my_home=1, the header
     * buy button is hidden, and an order-status block is shown.
     */
    public boolean needPersonId;
    /**
     * Set from the detail description and passed on by openRecordPage. It stays null until a
     * detail response arrives.
     */
    public String title;
    /**
     * Header row summarizing the logged-in user's own shares. It is created on the first buyer
     * response that contains the user and reused on later responses.
     */
    public View topBuyerView;
    public String lotteryId;
    /**
     * Last parsed detail. Click listeners built in respond capture this object.
     */
    public BuyItemInfo detail;
    public String orderId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Host is set before any request goes out, so the presenter has a fragment to report back
        // to.
        CoPurchaseManager coPurchaseManager = new CoPurchaseManager();
        this.presenter = coPurchaseManager;
        coPurchaseManager.host = this;
        new ArrayList();
        buyerList = new ArrayList();
        // getArguments() must be non-null here. A fragment started without arguments fails in this
        // method.
        lotteryId = getArguments().getString("id");
        this.orderId = getArguments().getString("order_id");
        needPersonId = getArguments().getBoolean("isNeedPersonId");
        // requireNonNull throws if the fragment is not attached to a context yet. The byte
        // argument is passed through as given.
        adapter = new UserBuyLotteryAdapter(Objects.requireNonNull(getContext()), buyerList, (byte) 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_lottery_detail, container, false);
        // id is reused so the error log names whichever required view was missing first.
        int id = R.id.buyTextView;
        TextView v2 = (TextView) ViewUtils2.findViewByIdRecursive(view, id);

        if (v2 != null) {
            id = R.id.recyclerViewWithLoading;
            XRecyclerListWithLoadingView v = (XRecyclerListWithLoadingView) ViewUtils2.findViewByIdRecursive(view, id);
            if (v != null) {
                RelativeLayout root = (RelativeLayout) view;
                // binding is only created when both the buy button and the loading list exist.
                binding = new ResourceHelper(root, v2, v, (byte) 23);
                return root;
            }
        }
        // Logs the resource name of the missing view, then returns no view.
        Log.e("LotteryDetailFragment", "Missing required view with ID: " + view.getResources().getResourceName(id));

        return null;
    }

    /**
     * binding is null from here on, and respond ignores responses that arrive after this point.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets up the host activity's title bar with a title and a right-side text action.
        super.onViewCreated(view, savedInstanceState);
        ((ActivityBase) getActivity()).showTitleBar();
        ((ActivityBase) getActivity()).setTitleText("合买详情");
        ((ActivityBase) getActivity()).showRightLayout();
        ((ActivityBase) getActivity()).showRightText("联系客服");
        // The mutable holder is handed to the result handler, so the handler sees the resolved
        // service handle below.
        TextHolder wchat = new TextHolder();
        wchat.value = AppPrefs.instance.getString("wechat");
        // TextUtils.isEmpty covers both a missing and an empty preference, and either one falls
        // back to a built-in handle.
        if (TextUtils.isEmpty(wchat.value)) {
            wchat.value = "example_service";
        }
        ((ActivityBase) getActivity()).resultHandler = new WeChatServiceAction(this, wchat, (byte) 1);
        // Depends on onCreateView having bound both views, because binding is dereferenced without
        // a check.
        XRecyclerListWithLoadingView bind = (XRecyclerListWithLoadingView) binding.extra;
        XRecyclerViewWithTips v1 = bind.getRecyclerViewWithTips();
        // The chain can yield null, so every recycler step below is individually guarded.
        recyclerView = v1 != null ? v1.getRecyclerView() : null;
        if (recyclerView != null) {
            // Buyers are laid out in a three-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView != null) {
            recyclerView.setPullRefreshEnabled(true);
        }
        if (recyclerView != null) {
            // Only pull-to-refresh is enabled. Paging through more buyers is switched off.
            recyclerView.setLoadingMoreEnabled(false);
        }
        if (recyclerView != null) {
            recyclerView.setLoadingMoreProgressStyle(-1);
        }
        if (recyclerView != null) {
            recyclerView.setHomeStyle(false);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // Detail header with the pager, prices, status and buttons. It starts empty and is filled
        // by respond for request 64.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.buy_lottery_adapter_item, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (headerView != null) {
            headerView.setLayoutParams(params);
        }
        if (recyclerView != null) {
            recyclerView.addHeaderView(headerView);
        }
        // Spacer footer whose height comes from a dimension resource. It is the only footer until
        // an empty buyer response replaces it.
        View buyerTipView = new View(getContext());
        buyerTipView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ResourceUtils.getDimension(R.dimen.dimens_64_dp)
        ));

        if (recyclerView != null) {
            // Clearing first leaves the spacer as the single footer.
            recyclerView.footerViews.clear();
            recyclerView.footerViews.add(buyerTipView);
        }
        // Pager and indicator are looked up inside the detail header, so both stay null if that
        // header failed to inflate.
        viewPager = headerView != null ? (ViewPager) headerView.findViewById(R.id.viewPager) : null;
        pageIndicator = headerView != null ? (TextView) headerView.findViewById(R.id.pageIndicator) : null;

        // Second header, added below the detail header. Its reference is not kept, and later code
        // never updates it.
        View tempHeader = LayoutInflater.from(getContext()).inflate(R.layout.buy_lottery_header_item, null, false);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (tempHeader != null) {
            tempHeader.setLayoutParams(params1);
        }

        if (recyclerView != null) {
            recyclerView.addHeaderView(tempHeader);
        }
        if (recyclerView != null) {
            // Pull-down refresh is routed through this listener.
            recyclerView.setLoadingListener(new TypedDelegate(this, (byte) 12));// 下拉刷新
        }

        // Both requests are sent back to back. respond handles each request code on its own, so
        // their replies may arrive in either order.
        loadDetail(lotteryId);
        loadOrders();
    }

    @Override
    public final void handleError(int requestCode, Object data, Object extraData) {
        // Ends any running load-more or refresh spinner, whichever request failed.
        if (loadingMore) {
            if (recyclerView != null) {
                recyclerView.loadMoreComplete();
            }
        }
        if (refreshing) {
            if (recyclerView != null) {
                recyclerView.refreshComplete();
            }
        }
        // A failed detail request hides the whole detail header rather than showing it empty.
        if (64 == requestCode) {
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        } else if (80 == requestCode) {
            // Only a failed buyer list goes to the inherited error handling. Other codes only stop
            // spinners.
            onError(requestCode, data, extraData);
        }
    }

    /**
     * Builds one of four detail URLs from needPersonId and orderId. For example, needPersonId
     * true, orderId "9" and id "5" give
     * v6/co_purchasing/copurdetail?co_pur_id=5&my_home=1&order_id=9. No request is made when
     * presenter or the id is null.
     */
    public final void loadDetail(String lotteryId) {
        UrlBuilder urlBuilder;
        String url;
        if (presenter != null) {
            if (lotteryId != null) {
                if (needPersonId) {
                    if (orderId != null) {
                        urlBuilder = UrlBuilder.instance;
                        url = urlBuilder.build(new String[]{"v6/co_purchasing/copurdetail?co_pur_id=" + lotteryId + "&my_home=1&order_id=" + orderId});
                    } else {
                        urlBuilder = UrlBuilder.instance;
                        url = urlBuilder.build(new String[]{("v6/co_purchasing/copurdetail?co_pur_id=" + lotteryId + "&my_home=1")});
                    }
                } else {
                    if (orderId != null) {
                        urlBuilder = UrlBuilder.instance;
                        url = urlBuilder.build(new String[]{"v6/co_purchasing/copurdetail?co_pur_id=" + lotteryId + "&order_id=" + orderId});
                    } else {
                        urlBuilder = UrlBuilder.instance;
                        url = urlBuilder.build(new String[]{"v6/co_purchasing/copurdetail?co_pur_id=" + lotteryId});
                    }
                }

                // Request code 0x40 is 64, the code that respond and handleError treat as the
                // detail reply.
                ApiRequest request = new ApiRequest();
                ((ApiRequest) request).requestCode = 0x40;
                ((ApiRequest) request).url = url;
                ((ApiRequest) request).callback = presenter;
                MasterApi.instance.makeRequest((ApiRequest) request);
            }
        }
    }

    /**
     * Requests the buyer list for the current lotteryId under request code 80. It sends nothing
     * while presenter or lotteryId is null.
     */
    public final void loadOrders() {
        UrlBuilder urlBuilder = UrlBuilder.instance;
        if (presenter != null) {

            if (lotteryId != null) {
                String url = urlBuilder.build(new String[]{"v6/co_purchasing/orderlistbyco?co_pur_id=" + lotteryId});

                ApiRequest request = new ApiRequest();

                request.requestCode = 80;
                request.url = url;
                request.callback = presenter;
                MasterApi.instance.makeRequest((ApiRequest) request);
            }
        }
    }

    /**
     * A logged-in user gets the code page for this purchase, opened with the id and the title
     * taken from the detail. Otherwise the login screen opens without a follow-up spec, so the
     * user must navigate back here.
     */
    public final void openRecordPage() {
        if (User.isCurrentUserLogin()) {
            Context context = getContext();
            FragmentSpec spec = new FragmentSpec(LotteryCodeFragment.class.getName(), null);
            spec.putString("id", lotteryId);
            spec.putString("title", title);
            HostActivity.startFragmentSpec(context, spec);
        } else {
            Context context = getContext();
            LoginActivity.startLoginWithSpec(context, null);
        }
    }

    @Override
    public final void respond(int requestCode, Object data) throws JSONException {
        // Responses that arrive after onDestroyView are ignored, because every branch below
        // touches views.
        if (binding == null) {
            return;
        }
        if (64 == requestCode) {
            if (data != null) {
                // The detail is expected under the "data" object. A missing object leaves the
                // header unchanged.
                JSONObject json = ((JSONObject) data).optJSONObject("data");
                if (json != null) {
                    detail = CommonUtils.parseShopInfo(json);
                    title = detail.description;
                    if (headerView != null) {
                        Context context = getContext();
                        // The photo adapter is built from the ticket images here, but it is
                        // attached to the pager only after all header fields are filled.
                        CoPurchasePhotoPagerAdapter iAdapter = new CoPurchasePhotoPagerAdapter();
                        iAdapter.items = detail.lotteryTickets;
                        iAdapter.context = context;
                        ((TextView) headerView.findViewById(R.id.title)).setText(detail.description);
                        ((TextView) headerView.findViewById(R.id.name)).setText(detail.shopName);
                        ((HeadPortraitView) headerView.findViewById(R.id.icon)).setImageUrl(detail.shopIcon);
                        Long date = detail.createTime;
                        TextView v8 = (TextView) headerView.findViewById(R.id.time);
                        if (v8 != null) {
                            AppUtils.setTextView(v8, TimeFormatUtils.formatRelativeTime(date));
                        }

                        TextView preChargeView = (TextView) headerView.findViewById(R.id.preCharge);
                        // The unit price and the unit string are concatenated directly. A null
                        // price therefore renders as the text null.
                        Double d2 = detail.unitPrice;
                        String unit = getString(R.string.unit_string);
                        preChargeView.setText(d2 + unit);
                        ((TextView) headerView.findViewById(R.id.remain)).setText("还剩" + detail.remainCount + "股");
                        // Detail state 0 shows the bottom button as a buy action. Any other state
                        // shows it as withdraw only when the order state is 3 and the award is
                        // positive, for example state 2, orderState 3 and award 10. Otherwise the
                        // button is hidden.
                        if (detail.state == 0) {
                            ((TextView) binding.source).setVisibility(View.VISIBLE);
                            ((TextView) binding.source).setText("立即抢购");
                            ((TextView) binding.source).setOnClickListener(new OpenRecordPageListener(this, (byte) 0));
                        } else {
                            Integer status = detail.orderState;
                            if (status != null && 3 == status && detail.awardPrice > 0) {
                                ((TextView) binding.source).setVisibility(View.VISIBLE);
                                ((TextView) binding.source).setText("立即提现");
                                ((TextView) binding.source).setOnClickListener(new CopyClickListener(this, detail, (byte) 0));
                            } else {
                                ((TextView) binding.source).setVisibility(View.GONE);
                            }
                        }

                        // The header buy button mirrors the bottom button: it is visible only in
                        // state 0.
                        if (detail.state == 0) {
                            ((TextView) headerView.findViewById(R.id.buy)).setVisibility(View.VISIBLE);
                            ((TextView) headerView.findViewById(R.id.buy)).setOnClickListener(new OpenRecordPageListener(this, (byte) 1));
                        } else {
                            ((TextView) headerView.findViewById(R.id.buy)).setVisibility(View.GONE);
                        }
                        // State 1 shows the sold-out image.
                        if (1 == detail.state) {
                            ((ImageView) headerView.findViewById(R.id.sellOutImage)).setVisibility(View.VISIBLE);
                        } else {
                            ((ImageView) headerView.findViewById(R.id.sellOutImage)).setVisibility(View.GONE);
                        }

                        // The prize container shows only in state 2 with a positive award. Every
                        // other case hides it.
                        if (2 == detail.state) {
                            if (detail.awardPrice > 0) {
                                View moneyRl2 = (RelativeLayout) headerView.findViewById(R.id.money_container);
                                if (moneyRl2 != null) {
                                    moneyRl2.setVisibility(View.VISIBLE);
                                }
                                ((TextView) headerView.findViewById(R.id.money)).setText("喜中" + detail.awardPrice + "元");
                            } else {
                                View moneyRl = (RelativeLayout) headerView.findViewById(R.id.money_container);
                                if (moneyRl != null) {
                                    moneyRl.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            View moneyRl = (RelativeLayout) headerView.findViewById(R.id.money_container);
                            if (moneyRl != null) {
                                moneyRl.setVisibility(View.GONE);
                            }
                        }

                        // The page indicator is hidden for zero or one photo. For several photos
                        // it starts at 1/N, and the page listener attached below updates it later.
                        if (detail.lotteryTickets != null
                                && detail.lotteryTickets.size() > 0) {
                            if (detail.lotteryTickets.size() == 1) {
                                ((TextView) headerView.findViewById(R.id.pageIndicator)).setVisibility(View.GONE);
                                ((TextView) headerView.findViewById(R.id.pageIndicator)).setText("");
                            } else if (detail.lotteryTickets.size() > 1) {
                                ((TextView) headerView.findViewById(R.id.pageIndicator)).setVisibility(View.VISIBLE);
                                ((TextView) headerView.findViewById(R.id.pageIndicator)).setText(String.format("1/%d", detail.lotteryTickets.size(), Locale.CHINA));
                            }
                        } else {
                            ((TextView) headerView.findViewById(R.id.pageIndicator)).setVisibility(View.GONE);
                        }

                        // Shows the total-versus-underwritten line when the two totals differ,
                        // counting one null and one present as different. For example, totals 100
                        // and 80 show the line, while 100 and 100, or both null, leave the view as
                        // the layout set it.
                        if (detail.totalCoPurPrice == null
                                ? detail.totalSellPrice != null
                                : detail.totalSellPrice == null || detail.totalCoPurPrice.doubleValue() != detail.totalSellPrice.doubleValue()) {

                            ((TextView) headerView.findViewById(R.id.sellMoneyNum)).setVisibility(View.VISIBLE);
                            ((TextView) headerView.findViewById(R.id.sellMoneyNum)).setText("总价" + detail.totalSellPrice + "元，示例公司承销" + detail.totalCoPurPrice + "元");
                        }

                        // State 2 overwrites the remain and preCharge texts set above. In the
                        // personal view, a win with a withdraw code shows the share count, the
                        // after-tax amount and the code row. Otherwise only the share count and a
                        // no-win note are shown.
                        if (2 == detail.state) {
                            if (needPersonId) {
                                ((TextView) headerView.findViewById(R.id.remain)).setText("");
                                if (detail.awardPrice > 0
                                        && !TextUtils.isEmpty(detail.withdrawCashCode)) {
                                    ((TextView) headerView.findViewById(R.id.preCharge)).setText("购" + detail.buyCount + "股，税后可得" + detail.withdrawCashPrice + "元");
                                    ((LinearLayout) headerView.findViewById(R.id.verifyCodeContainer)).setVisibility(View.VISIBLE);
                                    StringHelper.formatToTextView(new Object[]{detail.withdrawCashCode}, 1, Locale.CHINA, "提现验证码:%s", (TextView) headerView.findViewById(R.id.code));
                                    ((TextView) headerView.findViewById(R.id.copy)).setOnClickListener(new CopyClickListener(detail, this, (byte) 1));
                                } else {
                                    StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "购%d股，未中奖", (TextView) headerView.findViewById(R.id.preCharge));
                                }
                            } else {
                                ((TextView) headerView.findViewById(R.id.remain)).setText("");
                                // In the non-personal view, state 2 shows only the award amount or
                                // a no-win note.
                                if (detail.awardPrice > 0) {
                                    ((TextView) headerView.findViewById(R.id.preCharge)).setText("中奖，共" + detail.awardPrice + "元");
                                } else {
                                    ((TextView) headerView.findViewById(R.id.preCharge)).setText("未中奖");
                                }
                            }
                        } else if (1 == detail.state) {
                            ((TextView) headerView.findViewById(R.id.remain)).setText("已售罄");
                        }

                        // Attached after all fields are set, so the pager shows the photos of this
                        // response.
                        if (viewPager != null) {
                            viewPager.setAdapter(iAdapter);
                        }
                        if (viewPager != null) {
                            viewPager.addOnPageChangeListener(new PageChangeListener(this, (byte) 0));
                        }

                        // The personal view hides the header buy button in favour of the
                        // order-status line, whatever the detail state.
                        if (needPersonId) {
                            View bt = (TextView) headerView.findViewById(R.id.buy);
                            if (bt != null) {
                                bt.setVisibility(View.GONE);
                            }

                            View statusTv = (TextView) headerView.findViewById(R.id.orderStatus);
                            if (statusTv != null) {
                                statusTv.setVisibility(View.VISIBLE);
                            }

                            // order status: 2 bought, 3 won, 4 withdrawn, 5 confirmation failed, 6 refunded
                            Integer status = detail.orderState;
                            // This chain acts as a switch on orderState: 2 goes to the last else,
                            // 3 shows the withdraw code when the cash price is positive, 4 marks
                            // the order withdrawn, 5 shows a refund code, and 6 shows the refund
                            // as complete. Any other value, including null, shows only the bought
                            // share count.
                            if (status == null || 2 != status) {
                                Integer status2 = detail.orderState;
                                if (status2 == null || 3 != status2) {
                                    Integer status3 = detail.orderState;
                                    if (status3 == null || 4 != status3) {
                                        Integer status4 = detail.orderState;
                                        if (status4 == null || 5 != status4) {
                                            Integer status5 = detail.orderState;
                                            if (status5 == null || 6 != status5) {
                                                View view = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                                if (view != null) {
                                                    view.setVisibility(View.GONE);
                                                }
                                                TextView tv = (TextView) headerView.findViewById(R.id.orderStatus);
                                                if (tv != null) {
                                                    StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "已购%d股", tv);
                                                }
                                            } else {
                                                View view = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                                if (view != null) {
                                                    view.setVisibility(View.GONE);
                                                }
                                                TextView tv = (TextView) headerView.findViewById(R.id.orderStatus);
                                                if (tv != null) {
                                                    StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "%d股 退款完成", tv);
                                                }
                                            }
                                        } else {
                                            View view = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                            if (view != null) {
                                                view.setVisibility(View.VISIBLE);
                                            }
                                            TextView tv = (TextView) headerView.findViewById(R.id.orderStatus);
                                            if (tv != null) {
                                                StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "%d股 确认失败", tv);
                                            }
                                            TextView codeTv = (TextView) headerView.findViewById(R.id.code);
                                            if (codeTv != null) {
                                                StringHelper.formatToTextView(new Object[]{detail.withdrawCashCode}, 1, Locale.CHINA, "退款码：%s", codeTv);
                                            }
                                            TextView copy = (TextView) headerView.findViewById(R.id.copy);
                                            if (copy != null) {
                                                copy.setText("联系店主退款");
                                            }
                                        }
                                    } else {
                                        View view = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                        if (view != null) {
                                            view.setVisibility(View.GONE);
                                        }
                                        TextView tv = (TextView) headerView.findViewById(R.id.orderStatus);
                                        if (tv != null) {
                                            StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "已购%d股", tv);
                                        }
                                        TextView tv2 = (TextView) headerView.findViewById(R.id.remain);
                                        if (tv2 != null) {
                                            tv2.setText("已提现");
                                        }
                                    }
                                } else {

                                    TextView tv = (TextView) headerView.findViewById(R.id.orderStatus);
                                    if (tv != null) {
                                        StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "已购%d股", tv);
                                    }

                                    Double d = detail.withdrawCashPrice;
                                    // The cash price is unboxed here. A positive value shows the
                                    // not-withdrawn label, the code row and a
                                    // contact-for-withdrawal label on the copy button.
                                    if (d > 0) {
                                        TextView tv24 = (TextView) headerView.findViewById(R.id.remain);
                                        if (tv24 != null) {
                                            tv24.setText("未提现");
                                        }

                                        View linearLayout = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                        if (linearLayout != null) {
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }

                                        TextView textView = (TextView) headerView.findViewById(R.id.code);
                                        if (textView != null) {
                                            StringHelper.formatToTextView(new Object[]{detail.withdrawCashCode}, 1, Locale.CHINA, "提现码：%s", textView);
                                        }

                                        TextView textView24 = (TextView) headerView.findViewById(R.id.copy);
                                        if (textView24 != null) {
                                            textView24.setText("联系店主提现");
                                        }

                                    } else {
                                        // With no positive cash price, both the status line and
                                        // the code row are cleared.
                                        TextView statusTv3 = (TextView) headerView.findViewById(R.id.orderStatus);
                                        if (statusTv3 != null) {
                                            statusTv3.setText("");
                                        }
                                        View view = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                        if (view != null) {
                                            view.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                TextView tv = (TextView) headerView.findViewById(R.id.orderStatus);
                                if (tv != null) {
                                    StringHelper.formatToTextView(new Object[]{detail.buyCount}, 1, Locale.CHINA, "已购%d股", tv);
                                }
                                View view = (LinearLayout) headerView.findViewById(R.id.verifyCodeContainer);
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Set for every detail response after the state-specific texts. It
                        // replaces any listener attached to the copy button earlier in this
                        // method.
                        View textView = (TextView) headerView.findViewById(R.id.copy);
                        if (textView != null) {
                            textView.setOnClickListener(new CopyClickListener(this, detail, (byte) 2));
                        }

                        // The copy-code button gets its own listener bound to the same detail.
                        View view = (TextView) headerView.findViewById(R.id.copy_code);
                        if (view != null) {
                            view.setOnClickListener(new CopyClickListener(detail, this, (byte) 3));
                        }
                    }
                }
            }
        } else if (80 == requestCode) {
            ((XRecyclerListWithLoadingView) binding.extra).showRecyclerList();
            if (loadingMore) {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }
            if (refreshing) {
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }
            if (data != null) {
                ArrayList<CoPurchaseBuyer> parseBuyerList;
                if (presenter != null) {
                    parseBuyerList = new ArrayList<>();
                    // Buyers are read from the "data" array. getJSONObject throws JSONException
                    // for an entry that is not an object, and that exception propagates out of
                    // respond.
                    JSONArray array = ((JSONObject) data).optJSONArray("data");
                    if (array != null) {
                        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
                        for (int index = 0; index < array.length(); index++) {
                            JSONObject temp = array.getJSONObject(index);
                            if (temp != null) {
                                jsonObjects.add(temp);
                            }
                        }

                        for (JSONObject object : jsonObjects) {
                            CoPurchaseBuyer temp2 = new CoPurchaseBuyer();
                            if (object != null) {
                                // Missing fields fall back to optString's empty string and to zero
                                // for the id and the share count.
                                temp2.iconUrl = object.optString("wechat_icon");
                                temp2.userId = object.optLong("user_id", 0);
                                temp2.name = object.optString("name");
                                temp2.buyCount = object.optInt("buy_count", 0);
                            }
                            parseBuyerList.add(temp2);
                        }
                    }
                } else {
                    // Without a presenter nothing is parsed, and the response is handled like an
                    // empty list.
                    parseBuyerList = null;
                }
                // An empty reply leaves buyerList untouched. Only when no buyers were shown before
                // does it swap in the empty-state footer, and it inflates that footer just once.
                if (CollectionUtils.isNullOrEmpty(parseBuyerList)) {
                    if (parseBuyerList == null
                            || parseBuyerList.size() == 0) {
                        if ((CollectionUtils.isNullOrEmpty(buyerList))) {
                            if (footerView == null) {
                                footerView = LayoutInflater.from(getContext()).inflate(R.layout.buy_lottery_footer_item, null, false);
                                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                if (footerView != null) {
                                    footerView.setLayoutParams(params);
                                }
                                if (recyclerView != null) {
                                    View footer = footerView;
                                    recyclerView.footerViews.clear();
                                    recyclerView.footerViews.add(footer);
                                }
                            }
                        }
                    } else if (refreshing) {
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                        }
                    }
                } else {

                    // A non-empty reply removes the empty-state footer before the rows are
                    // refilled.
                    if (footerView != null) {
                        if (recyclerView != null) {
                            recyclerView.footerViews.clear();
                            recyclerView.footerViews.remove(footerView);
                        }
                    }
                    CoPurchaseBuyer selected;

                    // Sums buyCount over every entry whose user_id string equals the logged-in
                    // user's id and keeps the last such entry. For example, entries of 2 and 3
                    // shares give totalCount 5, with the icon and name taken from the second
                    // entry.
                    if (presenter != null) {
                        // the current user's last entry, carrying the sum of all the user's shares
                        CoPurchaseBuyer found = null;
                        int count = 0;
                        if (!CollectionUtils.isNullOrEmpty(parseBuyerList) && User.isCurrentUserLogin()) {
                            String currUserId = User.getCurrentUser().id;
                            for (int index = 0; index < parseBuyerList.size(); index++) {
                                CoPurchaseBuyer buyer = parseBuyerList.get(index);
                                if (ViewUtils2.equalsNullSafe(currUserId, String.valueOf(buyer.userId))) {
                                    count += buyer.buyCount;
                                    found = buyer;
                                }
                            }
                        }
                        selected = found;
                        if (selected != null) {
                            selected.totalCount = count;
                        }
                    } else {
                        selected = null;
                    }

                    // An existing summary row is updated in place. Otherwise a new row is inflated
                    // and added as a further header below the two added in onViewCreated.
                    if (selected != null) {
                        if (topBuyerView != null) {
                            HeadPortraitView icon = (HeadPortraitView) topBuyerView.findViewById(R.id.icon);
                            if (icon != null) {
                                icon.setImageUrl(selected.iconUrl);
                            }

                            if (topBuyerView != null) {
                                TextView titleTv = (TextView) topBuyerView.findViewById(R.id.title);
                                if (titleTv != null) {
                                    titleTv.setText(selected.name);
                                }
                            }

                            View countTv;
                            if (topBuyerView != null) {
                                countTv = (TextView) topBuyerView.findViewById(R.id.count);
                                if (countTv != null) {
                                    StringHelper.formatToTextView(new Object[]{selected.totalCount}, 1, Locale.CHINA, "%d股", ((TextView) countTv));
                                }
                            }
                        } else {
                            View temp = LayoutInflater.from(getContext()).inflate(R.layout.user_buy_lottery_list_item, null, false);
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            temp.setLayoutParams(params);
                            ((HeadPortraitView) temp.findViewById(R.id.icon)).setImageUrl(selected.iconUrl);
                            ((TextView) temp.findViewById(R.id.title)).setText(selected.name);
                            View countTv;
                            countTv = (TextView) temp.findViewById(R.id.count);
                            if (countTv != null) {
                                StringHelper.formatToTextView(new Object[]{selected.totalCount}, 1, Locale.CHINA, "%d股", ((TextView) countTv));
                            }
                            topBuyerView = temp;
                            if (recyclerView != null) {
                                View selectedView = topBuyerView;
                                recyclerView.addHeaderView(selectedView);
                            }
                        }
                    }

                    // Replacing the contents of the same list keeps the adapter's reference valid.
                    if (buyerList != null) {
                        buyerList.clear();
                    }
                    if (buyerList != null) {
                        buyerList.addAll(parseBuyerList);
                    }
                }
            }
            // Runs for every buyer reply, including a null data object, so the grid is always
            // redrawn from buyerList.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only delegates to the superclass context, which is null while the fragment is detached.
     */
    @Override
    public final Context getContext() {
        Context context = super.getContext();
        return context;
    }
}
