/*
 * Binds LotteryResult items for a weekly list in two row shapes chosen by the extra field.
 * getLotteryViewType returns 2 for a non-empty extra and 1 otherwise. getChildLayoutRes maps 2 to
 * the layout with an extra ball line, and bindItem fills whichever layout matches. For type 2,
 * bindItem also splits extra on commas into a RedOnlyLotteryResult and shows it in a second ball
 * view. Each view lookup is null-checked, so a layout that lacks an id simply skips that field.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.lotteryopen.lotteryresult.RedOnlyLotteryResult;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LotteryResultAdapter extends BaseItemAdapter {
    public LotteryResultAdapter(Context context, List list, byte b) {
        super(context, list, b);
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        // Items must be LotteryResult or null, because any other type fails this cast.
        LotteryResult lotteryResult = (LotteryResult) item;

        // Type 2 comes from a non-empty extra, so this branch binds the layout that carries
        // lottery_view and the extra ball line.
        if (getItemViewType(position) == 2) {
            if (holder != null) {
                TextView textView = (TextView) holder.getView(R$id.issue);
                if (textView != null) {
                    Locale locale = Locale.CHINA;
                    // The array holds two arguments, which matches the count 2 and the two %s
                    // slots in the pattern.
                    StringHelper.formatToTextView(new Object[]{lotteryResult != null ? lotteryResult.issue : null, "期"}, 2, locale, "%s%s", textView);
                }
            }
            if (holder != null) {
                TextView textView = (TextView) holder.getView(R$id.time);
                if (textView != null) {
                    Locale locale = Locale.CHINA;
                    StringHelper.formatToTextView(new Object[]{lotteryResult != null ? lotteryResult.formattedTime : null, "开奖"}, 2, locale, "%s%s", textView);
                }
            }
            if (holder != null) {
                TextView textView = (TextView) holder.getView(R$id.week);
                if (textView != null) {
                    Long ts = lotteryResult.timestamp;
                    String weekDay = TimeFormatUtils.getWeekdayName(ts);
                    textView.setText(weekDay);
                }
            }
            if (holder != null) {
                LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.lottery_view);
                if (view != null) {
                    // The main ball row in this layout uses spacing 4. The plain layout's row and
                    // the extra row both use 3.
                    view.setDEFAULT_HORIZONTAL_CELL_SPACING(4);
                }
            }
            if (holder != null) {
                LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.lottery_view);
                if (view != null) {
                    view.setLotteryResult(lotteryResult);
                }
            }

            // An empty extra hides the extra container and ends binding before any red balls are
            // built.
            String extra = lotteryResult.extra;
            boolean isEmptyExtra = TextUtils.isEmpty(extra);

            View shijiContainer;
            if (holder != null) {
                shijiContainer = holder.getView(R$id.shiji_container);
            } else {
                shijiContainer = null;
            }

            if (isEmptyExtra) {
                View container = shijiContainer;
                int visibility = View.GONE;
                AppUtils.setVisibilityAll(visibility, container);
                return;
            }

            View container = shijiContainer;
            int visibility = View.VISIBLE;
            AppUtils.setVisibilityAll(visibility, container);

            RedOnlyLotteryResult redOnly = new RedOnlyLotteryResult();
            // Split on commas, then drop trailing empty parts
            Pattern pattern = Pattern.compile(",");
            Matcher matcher = pattern.matcher(extra);
            List partList;
            // With no comma, the whole string becomes the single part, so "5" gives ["5"].
            if (!matcher.find()) {
                partList = Collections.singletonList(extra.toString());
            } else {
                // Each match closes the current chunk, and lastEnd marks where the next chunk
                // starts. For "3,,7," the loop yields "3", "", "7", and the tail after the loop
                // adds "", giving four parts.
                ArrayList parts = new ArrayList(10);
                int lastEnd = 0;
                do {
                    int start = matcher.start();
                    CharSequence chunk = extra.subSequence(lastEnd, start);
                    String chunkStr = chunk.toString();
                    parts.add(chunkStr);
                    lastEnd = matcher.end();
                } while (matcher.find());
                int totalLength = extra.length();
                CharSequence lastChunk = extra.subSequence(lastEnd, totalLength);
                String lastStr = lastChunk.toString();
                parts.add(lastStr);
                partList = parts;
            }

            // Walks back from the end to the last non-empty part and keeps everything up to it, so
            // interior empty parts stay. ["3","","7",""] becomes ["3","","7"]. If every part is
            // empty, as for ",", the result stays the empty list.
            Collection finalCollection = Collections.emptyList();
            if (!partList.isEmpty()) {
                ListIterator iterator = partList.listIterator(partList.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // After previous(), nextIndex() is the index of the element just returned,
                        // so adding 1 makes the sublist include it.
                        finalCollection = new ArrayList(partList.subList(0, iterator.nextIndex() + 1));
                        break;
                    }
                }
            }
            String[] balls = (String[]) finalCollection.toArray(new String[0]);
            redOnly.redBalls = balls;

            // The extra row gets spacing 3, cell size 40 and ball text size 14, the same values
            // the plain layout gives its main row.
            if (holder != null) {
                LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.extra_lottery_view);
                if (view != null) {
                    view.setDEFAULT_HORIZONTAL_CELL_SPACING(3);
                }
            }
            if (holder != null) {
                LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.extra_lottery_view);
                if (view != null) {
                    view.setDefaultCellSize(40);
                }
            }
            if (holder != null) {
                LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.extra_lottery_view);
                if (view != null) {
                    view.setDEFAULT_BALL_TEXT_SIZE(14);
                }
            }
            if (holder != null) {
                LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.extra_lottery_view);
                if (view != null) {
                    view.setLotteryResult(redOnly);
                }
            }
            return;
        }

        // Type 1 is the plain layout, whose ball view id is lottery_result rather than
        // lottery_view.
        if (holder != null) {
            TextView textView = (TextView) holder.getView(R$id.issue);
            if (textView != null) {
                Locale locale = Locale.CHINA;
                StringHelper.formatToTextView(new Object[]{lotteryResult != null ? lotteryResult.issue : null, "期"}, 2, locale, "%s%s", textView);
            }
        }
        if (holder != null) {
            TextView textView = (TextView) holder.getView(R$id.time);
            if (textView != null) {
                Locale locale = Locale.CHINA;
                StringHelper.formatToTextView(new Object[]{lotteryResult != null ? lotteryResult.formattedTime : null, "开奖"}, 2, locale, "%s%s", textView);
            }
        }

        Calendar calendar = Calendar.getInstance();
        Long timestamp;
        if (lotteryResult != null) {
            timestamp = lotteryResult.timestamp;
        } else {
            timestamp = null;
        }
        long ts = timestamp.longValue();
        Date date = new Date(ts);
        calendar.setTime(date);

        if (holder != null) {
            TextView textView = (TextView) holder.getView(R$id.week);
            if (textView != null) {
                String weekDay = TimeFormatUtils.getWeekdayName(lotteryResult.timestamp);
                textView.setText(weekDay);
            }
        }
        if (holder != null) {
            LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.lottery_result);
            if (view != null) {
                view.setDEFAULT_HORIZONTAL_CELL_SPACING(3);
            }
        }
        if (holder != null) {
            LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.lottery_result);
            if (view != null) {
                view.setDefaultCellSize(40);
            }
        }
        if (holder != null) {
            LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.lottery_result);
            if (view != null) {
                view.setDEFAULT_BALL_TEXT_SIZE(14);
            }
        }
        if (holder != null) {
            LotteryResultView2 view = (LotteryResultView2) holder.getView(R$id.lottery_result);
            if (view != null) {
                view.setLotteryResult(lotteryResult);
            }
        }
    }

    @Override
    public final int getLotteryViewType(int position, Object item) {
        String extra;
        LotteryResult result = (LotteryResult) item;
        if (result != null) {
            extra = result.extra;
        } else {
            extra = null;
        }
        if (!TextUtils.isEmpty(extra)) {
            return 2;
        }
        return 1;
    }

    @Override
    public final int getChildLayoutRes(int viewType) {
        // Type 2 maps to the layout that bindItem's type 2 branch fills; any other value maps to
        // the plain layout.
        if (viewType == 2) {
            return R$layout.list_week_lottery_f3d_result;
        }
        return R$layout.list_week_lottery_item_result;
    }
}
