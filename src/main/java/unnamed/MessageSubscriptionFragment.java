/*
 * Builds a screen of push-subscription toggles from a fixed table and saves each toggle when it is
 * tapped. onCreateView inflates one row per table entry into a vertical wrapper, fills in the
 * title and description, and marks the toggle as selected from AppPrefs. onClick flips that
 * selected state and writes it back. The entry key stored as the toggle's tag links the two
 * methods.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;

public class MessageSubscriptionFragment extends SpecFragment implements View.OnClickListener {

    /**
     * Each entry is {key, title, description}. A new key needs matching branches in both
     * onCreateView and onClick; without them its row shows unchecked and taps save nothing.
     */
    public final String[][] subscriptionItems = new String[][]{
        new String[]{"ssq", "双色球开奖", "每周二，四，日推送"},
        new String[]{"daletou", "大乐透开奖", "每周一，三，六推送"},
        new String[]{"fucai3d", "福彩3D开奖", "每日推送"},
        new String[]{"fucai3dshijihao", "福彩3D试机号开奖", "每日推送"},
        new String[]{"comment", "社区消息", "有人回复你发布的内容时推送"},
        new String[]{"content", "综合资讯", "新闻，预测，最新活动等资讯"}
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty, container, false);
        LinearLayout wrapper = view.findViewById(R.id.wrapper);
        wrapper.setOrientation(LinearLayout.VERTICAL);

        applySpecTitle("开奖消息推送", view);

        for (String[] item : subscriptionItems) {
            boolean isChecked = false;
            // The "ssq" key is stored under the subscription name "shuangseqiu"; the other lottery
            // keys use their own key as the name.
            if ("ssq".equals(item[0])) {
                isChecked = AppPrefs.instance.isSubscribed("shuangseqiu");
            } else if ("daletou".equals(item[0])) {
                isChecked = AppPrefs.instance.isSubscribed("daletou");
            } else if ("fucai3d".equals(item[0])) {
                isChecked = AppPrefs.instance.isSubscribed("fucai3d");
            } else if ("fucai3dshijihao".equals(item[0])) {
                isChecked = AppPrefs.instance.isSubscribed("fucai3dshijihao");
            } else if ("comment".equals(item[0])) {
                // Comment and content pushes are plain booleans that default to true when never
                // stored, unlike the lottery entries read through isSubscribed.
                isChecked = AppPrefs.instance.preferences.getBoolean("push_live_msg", true);
            } else if ("content".equals(item[0])) {
                isChecked = AppPrefs.instance.preferences.getBoolean("push_content_msg", true);
            }

            View itemView = inflater.inflate(R.layout.item_message_subscription, wrapper, false);
            ((TextView) itemView.findViewById(R.id.title)).setText(item[1]);
            ((TextView) itemView.findViewById(R.id.description)).setText(item[2]);
            TextView toggle = itemView.findViewById(R.id.toggle);
            // The tag carries the entry key to onClick, which reads it back as a String.
            toggle.setTag(item[0]);
            toggle.setSelected(isChecked);
            toggle.setOnClickListener(this);
            wrapper.addView(itemView);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // The view's selected state is flipped first and then read back, so isChecked holds the
        // state after the tap.
        v.setSelected(!v.isSelected());
        String tag = (String) v.getTag();
        boolean isChecked = v.isSelected();
        if ("ssq".equals(tag)) {
            AppPrefs.instance.setSubscribed("shuangseqiu", isChecked);
        } else if ("daletou".equals(tag)) {
            AppPrefs.instance.setSubscribed("daletou", isChecked);
        } else if ("fucai3d".equals(tag)) {
            AppPrefs.instance.setSubscribed("fucai3d", isChecked);
        } else if ("fucai3dshijihao".equals(tag)) {
            AppPrefs.instance.setSubscribed("fucai3dshijihao", isChecked);
        } else if ("comment".equals(tag)) {
            AppPrefs.instance.putBoolean("push_live_msg", isChecked);
        } else if ("content".equals(tag)) {
            AppPrefs.instance.putBoolean("push_content_msg", isChecked);
        }
    }
}
