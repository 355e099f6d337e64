/*
 * List adapter that renders OrderDetail rows with a name and the week's numbers, highlighting any
 * number that also appears in the month's numbers. hasMore starts false and loadNextPage does
 * nothing.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;

/**
 * 预测列表适配器
 */
public class PredictionListAdapter extends LoadMoreAdapter {


    public PredictionListAdapter() {
        this.hasMore = false;
    }

    @Override
    public final void loadNextPage() {}

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, inflating only when none exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_entry_prediction, parent, false);
        }
        OrderDetail data = (OrderDetail) items.get(position);
        TextView resultTv = (TextView) convertView.findViewById(R.id.result);

        // A null item or a layout lacking the result view hides the row instead of failing.
        if (data == null || resultTv == null) {
            convertView.setVisibility(View.GONE);
            return convertView;
        }

        convertView.setVisibility(View.VISIBLE);

        // 显示名称
        View tv_namea = convertView.findViewById(R.id.name);
        AppUtils.setTextView(tv_namea, data.extraInfo.displayName);

        if (!TextUtils.isEmpty(data.weekDetail)) {
            if (!TextUtils.isEmpty(data.monthDetail)) {
                StringBuilder sb = new StringBuilder();
                String[] monthDetails = data.monthDetail.split(",");
                // Each "*" is padded with spaces before splitting so the separator shows spaced
                // out.
                String[] weekDetails = data.weekDetail.replaceAll("\\*", "   *   ").split(",");

                // 月号码与周号码对比，高亮显示两者共同号码
                for (int i = 0; i < weekDetails.length; i++) {
                    boolean matched = false;

                    for (int j = 0; j < monthDetails.length; j++) {
                        if (TextUtils.isEmpty(monthDetails[j]) || TextUtils.isEmpty(weekDetails[i])) {
                            continue;
                        }

                        // Example: week "03,07,12" with month "07,20" gives 03 plain, 07 bold
                        // orange and 12 plain.
                        if (monthDetails[j].equals(weekDetails[i])) {
                            sb.append("<b><font color='#e44601'>" + weekDetails[i] + "</font> &nbsp </b>");
                            matched = true;
                            // Stops at the first match, so each week number is appended exactly
                            // once.
                            break;
                        }
                    }

                    if (!matched) {
                        sb.append("<font>" + weekDetails[i] + " &nbsp </font>");
                    }
                }

                resultTv.setText(Html.fromHtml(sb.toString()));
            } else {
                // Without month data, commas become double spaces and nothing is highlighted.
                resultTv.setText(data.weekDetail.replaceAll(",", "  ").replaceAll("\\*", "   *   "));
            }
        } else {
            resultTv.setText("(无)");
        }

        return convertView;
    }
}
