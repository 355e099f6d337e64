/*
 * Binds list rows in one of three modes chosen by the type byte. Type 0 shows a lottery share for
 * sale, with an image pager, price, sale state and, in order mode, the order state. Types 1 and
 * above show forecast rows with predicted and drawn numbers. The three Object fields change
 * meaning by type: for type 0 they are the Context and two Boolean flags, which also feed the
 * pager adapter and openFragment; for forecast rows they hold values the caller assigns. bindItem
 * sets or hides each view on every call, because recycled rows keep what an earlier item left.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;
import com.pelmebex.core.view.CurrentNums;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.core.view.WrapLinearLayout;
import com.pelmebex.experimentalprediction.PreviousPredictActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class LotteryItemAdapter extends BaseItemAdapter {
    /**
     * A value of 0 selects the buy layout and bindings. A value of 1 selects the forecast layout
     * with the short binding. Any other value uses the forecast layout and the full forecast
     * binding in the default branch.
     */
    public final byte type;

    /**
     * Buy-row constructor. It fixes type at 0 and stores the two flags, which the pager adapter,
     * the order-mode bindings and openFragment read later.
     */
    public LotteryItemAdapter(Context context, ArrayList data,
                              Boolean needPersonId, Boolean needOrderId) {
        super(context, data, (byte) 1);
        this.type = 0;
        this.context = context;
        this.needPersonId = needPersonId;
        this.needOrderId = needOrderId;
    }

    /**
     * Forecast rows (type 1 or 2): the caller sets the three Object fields afterwards.
     */
    public LotteryItemAdapter(Context context, ArrayList data, byte type) {
        super(context, data, (byte) 1);
        this.type = type;
        this.context = context;
    }

    /**
     * Declared as Object because its content depends on type. The buy branch and the default
     * forecast branch cast it to Context, while the type 1 branch casts it to String.
     */
    public Object context;
    /**
     * Holds a Boolean for buy rows. The type 1 branch casts it to PreviousPredictActivity, and the
     * default branch casts it to String for the win label.
     */
    public Object needPersonId;
    /**
     * Holds a Boolean for buy rows. Both forecast branches pass it to PredictNumsFiller as a
     * String.
     */
    public Object needOrderId;

    /**
     * Opens LotteryDetailFragment through HostActivity. It passes the id, the order id and both
     * flags as arguments. The flag fields must hold Booleans or null, otherwise the casts throw
     * ClassCastException.
     */
    public void openFragment(String id, String orderId) {
        Context context = (Context) this.context;
        FragmentSpec spec = new FragmentSpec(LotteryDetailFragment.class.getName(), null);
        spec.putString("id", id);
        spec.putSerializable("isNeedPersonId", (Boolean) this.needPersonId);
        spec.putSerializable("needOrderId", (Boolean) this.needOrderId);
        spec.putString("order_id", orderId);
        HostActivity.startFragmentSpec(context, spec);
    }

    @Override
    public final int getItemLayout(int position) {
        switch (type) {
            case 0:
                return R.layout.buy_lottery_adapter_item;
            case 1:
                return R.layout.item_current_forecast_list;
        }
        return R.layout.item_current_forecast_list;
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object data) {
        switch (type) {
            case 0: {
                // Every view update below is guarded by holder != null, and fetched views are
                // null-checked as well, so a missing holder or view is skipped rather than
                // failing.
                BuyItemInfo item = (BuyItemInfo) data;
                // Read once here and reused near the end of the branch to switch the row into
                // order mode.
                Boolean isNeedPersonId = (Boolean) this.needPersonId;
                // A fresh pager adapter is built on every bind and attached to the viewPager
                // below.
                BuyItemImagePagerAdapter me = new BuyItemImagePagerAdapter((Context) this.context, item, isNeedPersonId, (Boolean) this.needOrderId);
                if (holder != null) {
                    holder.setText(R.id.title, item != null ? item.description : null);
                }
                if (holder != null) {
                    holder.setText(R.id.name, item != null ? item.shopName : null);
                }
                if (holder != null) {
                    HeadPortraitView iconView = (HeadPortraitView) holder.getView(R.id.icon);
                    if (iconView != null) {
                        iconView.setImageUrl(item != null ? item.shopIcon : null);
                    }
                }

                if (holder != null) {
                    ViewPager viewPager = (ViewPager) holder.getView(R.id.viewPager);
                    if (viewPager != null) {
                        // The page listener from an earlier bind is kept as a tag under the
                        // pageIndicator id. Removing it first stops a recycled pager from updating
                        // the indicator for the previous item.
                        Object oldListener = viewPager.getTag(R.id.pageIndicator);
                        if (oldListener instanceof ViewPager.OnPageChangeListener) {
                            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
                            viewPager.setTag(R.id.pageIndicator, null);
                        }
                        viewPager.setAdapter(me);
                    }
                }

                // When there is no item, no time or no time view, the time text is left as it was.
                Long creteime = item != null ? item.createTime : null;
                TextView timeText = null;
                if (holder != null) {
                    timeText = (TextView) holder.getView(R.id.time);
                }

                if (creteime != null && timeText != null) {
                    AppUtils.setTextView(timeText, TimeFormatUtils.formatRelativeTime(creteime));
                }

                if (holder != null) {
                    Double price = item != null ? item.unitPrice : null;
                    String unit = ResourceUtils.getString(R.string.unit_string);
                    // Uses string concatenation with Double's default form. For example, price
                    // 12.0 with unit suffix U gives "12.0U", so whole prices keep the ".0".
                    holder.setText(R.id.preCharge, price + unit);
                }

                if (item != null) {
                    // State 0 shows the remaining count (remainCount 5 gives 还剩5股), and state 1
                    // shows the sold-out label. State 2 shows the prize when awardPrice is above
                    // 0, otherwise the no-win label. Any other state leaves the remain text
                    // unchanged.
                    if (item.state == 0) {
                        if (holder != null) {
                            holder.setText(R.id.remain, "还剩" + item.remainCount + "股");
                        }
                    } else if (1 == item.state) {
                        if (holder != null) {
                            holder.setText(R.id.remain, "已售罄");
                        }
                    } else if (2 == item.state) {
                        if (item.awardPrice > 0.0D) {
                            if (holder != null) {
                                holder.setText(R.id.remain, "中" + item.awardPrice + "元");
                            }
                        } else if (holder != null) {
                            holder.setText(R.id.remain, "未中奖");
                        }
                    }
                }

                // The sold-out image is shown only for state 1. It is hidden in every other case,
                // including a null item.
                if (item != null && 1 == item.state) {
                    if (holder != null) {
                        holder.setVisibleOrGone(R.id.sellOutImage, true);
                    }
                } else if (holder != null) {
                    holder.setVisibleOrGone(R.id.sellOutImage, false);
                }

                // The money banner is visible only for status 2 with a
                // positive prize. Every other case sets it to View.GONE.
                if (item != null && 2 == item.state) {
                    if (item.awardPrice > 0.0D) {
                        if (holder != null) {
                            RelativeLayout container = (RelativeLayout) holder.getView(R.id.money_container);
                            if (container != null) {
                                container.setVisibility(View.VISIBLE);
                            }
                        }

                        if (holder != null) {
                            // The prize is printed through concatenation, so an awardPrice of 50.0
                            // reads 喜中50.0元.
                            holder.setText(R.id.money, "喜中" + item.awardPrice + "元");
                        }
                    } else if (holder != null) {
                        RelativeLayout container = (RelativeLayout) holder.getView(R.id.money_container);
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                    }
                } else if (holder != null) {
                    RelativeLayout container = (RelativeLayout) holder.getView(R.id.money_container);
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                }

                if (holder != null) {
                    Integer status = item != null ? item.state : null;
                    // State 0 shows the buy-now text and any other state shows the details text. A
                    // null item or state leaves the button text empty.
                    holder.setText(R.id.buy, status != null ? status == 0 ? "立即抢购" : "查看详情" : "");
                }

                if (holder != null) {
                    TextView btnView = (TextView) holder.getView(R.id.buy);
                    if (btnView != null) {
                        Integer status = item != null ? item.state : null;
                        // Background and text color follow the same split as the text, except for
                        // null. State 0 or a null state gets the red background with white text.
                        // Any other state gets gray with dark text.
                        btnView.setBackgroundResource(status != null
                                ? status == 0 ? R.drawable.red_ract_bg : R.drawable.gray_rect_bg
                                : R.drawable.red_ract_bg);
                    }
                }

                if (holder != null) {
                    TextView btnView = (TextView) holder.getView(R.id.buy);
                    if (btnView != null) {
                        Integer status = item != null ? item.state : null;
                        btnView.setTextColor(status != null
                                ? status == 0 ? ResourceUtils.getColor(R.color.white) : ResourceUtils.getColor(R.color.color_222222)
                                : ResourceUtils.getColor(R.color.white));
                    }
                }

                // The buy button gets click mode 0 for status 0 and mode 1 otherwise, and the
                // whole row uses mode 2. The modes are distinguished inside BuyItemClickListener.
                Integer buyStatus = item != null ? item.state : null;
                if (buyStatus != null && buyStatus == 0) {
                    if (holder != null) {
                        holder.setClickListener(R.id.buy, new BuyItemClickListener(this, item, (byte) 0));
                    }
                } else if (holder != null) {
                    holder.setClickListener(R.id.buy, new BuyItemClickListener(this, item, (byte) 1));
                }

                if (holder != null) {
                    View rootView = holder.rootView;
                    if (rootView != null) {
                        rootView.setOnClickListener(new BuyItemClickListener(this, item, (byte) 2));
                    }
                }

                // The labelled block lets each ticket-count case leave early. Exactly one ticket
                // hides the indicator and clears its text. More than one shows "1/N" and registers
                // a page listener. Zero tickets or a null list falls through to the hide at the
                // end.
                pageIndicator:
                {
                    if (item != null && item.lotteryTickets != null) {
                        if (item.lotteryTickets.size() > 0) {
                            if (item.lotteryTickets.size() == 1) {
                                if (holder != null) {
                                    TextView indicator = (TextView) holder.getView(R.id.pageIndicator);
                                    if (indicator != null) {
                                        indicator.setVisibility(View.GONE);
                                    }
                                }

                                if (holder != null) {
                                    TextView indicator = (TextView) holder.getView(R.id.pageIndicator);
                                    if (indicator != null) {
                                        indicator.setText("");
                                    }
                                }
                                break pageIndicator;
                            }

                            if (item.lotteryTickets.size() > 1) {
                                if (holder != null) {
                                    TextView indicator = (TextView) holder.getView(R.id.pageIndicator);
                                    if (indicator != null) {
                                        indicator.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (holder != null) {
                                    TextView indicator = (TextView) holder.getView(R.id.pageIndicator);
                                    if (indicator != null) {
                                        // Starts the indicator at the first page. For example, 3
                                        // tickets give "1/3". The listener registered below
                                        // receives the holder and item for later page changes.
                                        indicator.setText(String.format("1/%d",
                                                Arrays.copyOf(new Object[]{item.lotteryTickets.size(), Locale.CHINA}, 2)));
                                    }
                                }

                                if (holder != null) {
                                    ViewPager viewPager = (ViewPager) holder.getView(R.id.viewPager);
                                    if (viewPager != null) {
                                        IndicatorPageListener pageListener = new IndicatorPageListener(holder, item);
                                        // Kept as a tag so the next bind of this holder can find
                                        // and remove it before a new adapter is attached.
                                        viewPager.setTag(R.id.pageIndicator, pageListener);
                                        viewPager.addOnPageChangeListener(pageListener);
                                    }
                                }
                            }
                            break pageIndicator;
                        }
                    }

                    if (holder != null) {
                        TextView indicator = (TextView) holder.getView(R.id.pageIndicator);
                        if (indicator != null) {
                            indicator.setVisibility(View.GONE);
                        }
                    }
                }

                // In order mode the buy button is hidden and the order status is shown, then
                // filled by orderState. A null orderState, or one outside 2 to 6, takes the final
                // else.
                if (isNeedPersonId) {
                    if (holder != null) {
                        TextView btnView = (TextView) holder.getView(R.id.buy);
                        if (btnView != null) {
                            btnView.setVisibility(View.GONE);
                        }
                    }

                    if (holder != null) {
                        TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (item != null) {
                        // State 2 shows the bought-share text, for example buyCount 3 gives 已购3股,
                        // and hides the code row.
                        if (item.orderState != null && 2 == item.orderState) {
                            if (holder != null) {
                                TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                                if (statusView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.buyCount}, 1, Locale.CHINA, "已购%d股", statusView);
                                }
                            }

                            if (holder != null) {
                                LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                if (verifyContainer != null) {
                                    verifyContainer.setVisibility(View.GONE);
                                }
                            }
                        } else if (item.orderState != null && 3 == item.orderState) {
                            if (holder != null) {
                                TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                                if (statusView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.buyCount}, 1, Locale.CHINA, "已购%d股", statusView);
                                }
                            }

                            Double cashAmount = item.withdrawCashPrice;
                            if (cashAmount > 0.0D) {
                                if (holder != null) {
                                    TextView remainView = (TextView) holder.getView(R.id.remain);
                                    if (remainView != null) {
                                        // Replaces the remain text set earlier from item.state,
                                        // because this step runs later in the same bind.
                                        remainView.setText("未提现");
                                    }
                                }

                                if (holder != null) {
                                    LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                    if (verifyContainer != null) {
                                        verifyContainer.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (holder != null) {
                                    TextView codeView = (TextView) holder.getView(R.id.code);
                                    if (codeView != null) {
                                        StringHelper.formatToTextView(new Object[]{item.withdrawCashCode}, 1, Locale.CHINA, "提现码：%s", codeView);
                                    }
                                }

                                if (holder != null) {
                                    TextView copyView = (TextView) holder.getView(R.id.copy);
                                    if (copyView != null) {
                                        copyView.setText("联系店主提现");
                                    }
                                }
                            } else {
                                if (holder != null) {
                                    LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                    if (verifyContainer != null) {
                                        verifyContainer.setVisibility(View.GONE);
                                    }
                                }

                                if (holder != null) {
                                    TextView remainView = (TextView) holder.getView(R.id.remain);
                                    if (remainView != null) {
                                        remainView.setText("未中奖");
                                    }
                                }
                            }
                        } else if (item.orderState != null && 4 == item.orderState) {
                            if (holder != null) {
                                LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                if (verifyContainer != null) {
                                    verifyContainer.setVisibility(View.GONE);
                                }
                            }

                            if (holder != null) {
                                TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                                if (statusView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.buyCount}, 1, Locale.CHINA, "已购%d股", statusView);
                                }
                            }

                            if (holder != null) {
                                TextView remainView = (TextView) holder.getView(R.id.remain);
                                if (remainView != null) {
                                    remainView.setText("已提现");
                                }
                            }
                        } else if (item.orderState != null && 5 == item.orderState) {
                            if (holder != null) {
                                LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                if (verifyContainer != null) {
                                    verifyContainer.setVisibility(View.VISIBLE);
                                }
                            }

                            if (holder != null) {
                                TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                                if (statusView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.buyCount}, 1, Locale.CHINA, "%d股 确认失败", statusView);
                                }
                            }

                            if (holder != null) {
                                TextView codeView = (TextView) holder.getView(R.id.code);
                                if (codeView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.withdrawCashCode}, 1, Locale.CHINA, "退款码：%s", codeView);
                                }
                            }

                            if (holder != null) {
                                TextView copyView = (TextView) holder.getView(R.id.copy);
                                if (copyView != null) {
                                    copyView.setText("联系店主退款");
                                }
                            }
                        } else if (item.orderState != null && 6 == item.orderState) {
                            if (holder != null) {
                                LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                if (verifyContainer != null) {
                                    verifyContainer.setVisibility(View.GONE);
                                }
                            }

                            if (holder != null) {
                                TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                                if (statusView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.buyCount}, 1, Locale.CHINA, "%d股 退款完成", statusView);
                                }
                            }
                        } else {
                            if (holder != null) {
                                LinearLayout verifyContainer = (LinearLayout) holder.getView(R.id.verifyCodeContainer);
                                if (verifyContainer != null) {
                                    verifyContainer.setVisibility(View.GONE);
                                }
                            }

                            if (holder != null) {
                                TextView statusView = (TextView) holder.getView(R.id.orderStatus);
                                if (statusView != null) {
                                    StringHelper.formatToTextView(new Object[]{item.buyCount}, 1, Locale.CHINA, "已购%d股", statusView);
                                }
                            }
                        }
                    }
                }

                // The copy and copy_code listeners use the (item, adapter, mode) constructor with
                // modes 3 and 4. They are attached whether or not the row is in order mode.
                if (holder != null) {
                    TextView copyView = (TextView) holder.getView(R.id.copy);
                    if (copyView != null) {
                        copyView.setOnClickListener(new BuyItemClickListener(item, this, (byte) 3));
                    }
                }

                if (holder != null) {
                    TextView copyCodeView = (TextView) holder.getView(R.id.copy_code);
                    if (copyCodeView != null) {
                        copyCodeView.setOnClickListener(new BuyItemClickListener(item, this, (byte) 4));
                    }
                }
                return;
            }

            case 1: {
                // Short forecast binding. The views are filled from the adapter's Object fields,
                // with null passed for the number data. The status row is set to invisible.
                ForecastInfo item = (ForecastInfo) data;
                holder.setText(R.id.tv_item_current_forecast_name, "null期");
                holder.setText(R.id.tv_item_current_forecast_win, (String) context + ":");
                WrapLinearLayout actualNum = (WrapLinearLayout) holder.getView(R.id.actual_nums_container);
                CurrentNums forecastNum = (CurrentNums) holder.getView(R.id.predict_nums_container);
                PredictNumsFiller.fillPredictNums((PreviousPredictActivity) this.needPersonId, actualNum, null, (String) this.needOrderId);
                forecastNum.showPredictNums((PreviousPredictActivity) this.needPersonId, null, null, null, (String) context);

                holder.setVisibleOrInvisible(R.id.ll_prediction_inf_status, false);
                return;
            }
            default: {
                // Full forecast binding, used for every type other than 0 and 1.
                ForecastInfo forecast = (ForecastInfo) data;

                holder.setText(R.id.tv_item_current_forecast_win, (String) this.needPersonId + ":");
                // The month and week rank labels appear only for a positive rank; for example,
                // mRank 3 gives 月榜 第3. A zero or negative rank hides the label.
                if (forecast.mRank > 0) {
                    holder.setVisibleOrGone(R.id.tv_item_current_forecast_month, true);
                    holder.setText(R.id.tv_item_current_forecast_month, "月榜 第" + forecast.mRank);
                } else {
                    holder.setVisibleOrGone(R.id.tv_item_current_forecast_month, false);
                }

                if (forecast.wRank > 0) {
                    holder.setVisibleOrGone(R.id.tv_item_current_forecast_week, true);
                    holder.setText(R.id.tv_item_current_forecast_week, "周榜 第" + forecast.wRank);
                } else {
                    holder.setVisibleOrGone(R.id.tv_item_current_forecast_week, false);
                }

                holder.setText(R.id.tv_item_current_forecast_name, forecast.issue + "期");
                WrapLinearLayout numbersContainer = (WrapLinearLayout) holder.getView(R.id.actual_nums_container);
                CurrentNums ballsContainer = (CurrentNums) holder.getView(R.id.predict_nums_container);
                // Drawn numbers go into numbersContainer. The predicted balls also receive the hit
                // data, the draw result and the predict name.
                PredictNumsFiller.fillPredictNums((Context) this.context, numbersContainer, forecast.openResult, (String) this.needOrderId);
                ballsContainer.showPredictNums((Context) this.context, forecast.data, forecast.hit, forecast.openResult, forecast.predictName);

                // Result 1 shows the status row. An evenIn above 1 shows the streak count with the
                // consecutive-hit label, for example evenIn 4 shows 4 and 连中. An evenIn of 1 or
                // less shows the single-hit text and hides the count label. Any other result sets
                // the row to invisible.
                if (forecast.result == 1) {
                    holder.setVisibleOrInvisible(R.id.ll_prediction_inf_status, true);
                    if (forecast.evenIn > 1) {
                        holder.setVisibleOrGone(R.id.tv_hint_num, true);
                        holder.setVisibleOrGone(R.id.tv_item_prediction_information_status, true);
                        holder.setText(R.id.tv_item_prediction_information_status, String.valueOf(forecast.evenIn));
                        holder.setText(R.id.tv_hint_num, "连中");
                    } else {
                        holder.setText(R.id.tv_item_prediction_information_status, "中");
                        holder.setVisibleOrGone(R.id.tv_item_prediction_information_status, true);
                        holder.setVisibleOrGone(R.id.tv_hint_num, false);
                    }
                } else {
                    holder.setVisibleOrInvisible(R.id.ll_prediction_inf_status, false);
                }
                return;
            }
        }
    }

    /**
     * Sets only the type. All three Object fields, including context, stay null until the caller
     * assigns them.
     */
    public LotteryItemAdapter(Context context, List data, byte type) {
        super(context, data, (byte) 1);
        this.type = type;
    }
}
