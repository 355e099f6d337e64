package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

/**
 * Adapter for saved picks. Each row shows a type label and balls parsed from the nums string of a
 * FilterChoiceBean in items.
 */
public final class LotteryChoiceAdapter extends BaseAdapter {
    public FragmentActivity activity;
    public ArrayList items;
    public int textSize;

    /**
     * Input is up to two sections split on "+", each split on "&", each part a comma list. i picks
     * the part: 1 and 2 are the first and second parts before "+", 3 and 4 are the parts after it.
     * Example: "01,02&03+04", where i=1 gives [01,02], i=2 gives [03], i=3 gives [04] and i=4
     * gives []. A missing or empty part, or any other i, gives an empty array.
     */
    public static String[] parseNumberGroup(int i, String str) {
        String[] strArr = new String[0];
        String[] strArr2 = new String[0];
        String[] split = str.split("\\+");
        String str2 = null;
        String str3 = split.length > 0 ? split[0] : null;
        String str4 = split.length > 1 ? split[1] : null;
        if (!TextUtils.isEmpty(str3)) {
            strArr = str3.split("&");
        }
        if (!TextUtils.isEmpty(str4)) {
            strArr2 = str4.split("&");
        }
        String str5 = strArr.length > 0 ? strArr[0] : null;
        String str6 = strArr.length > 1 ? strArr[1] : null;
        String str7 = strArr2.length > 0 ? strArr2[0] : null;
        if (strArr2.length > 1) {
            str2 = strArr2[1];
        }
        return i == 1 ? !TextUtils.isEmpty(str5) ? str5.split(",") : new String[0] : i == 2 ? !TextUtils.isEmpty(str6) ? str6.split(",") : new String[0] : i == 3 ? !TextUtils.isEmpty(str7) ? str7.split(",") : new String[0] : i == 4 ? !TextUtils.isEmpty(str2) ? str2.split(",") : new String[0] : new String[0];
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ArrayList arrayList = this.items;
        FragmentActivity fragmentActivity = this.activity;
        ChoiceViewHolder choiceViewHolder;
        // A child lookup happens only on inflation. Recycled rows reuse the holder stored in the
        // tag.
        if (view == null) {
            view = LayoutInflater.from(fragmentActivity).inflate(R.layout.item_listchoice_layout, null, false);
            choiceViewHolder = new ChoiceViewHolder();
            choiceViewHolder.numsView = (NumsView) view.findViewById(R.id.numsview);
            choiceViewHolder.actionButton = (ImageView) view.findViewById(R.id.img_btn_listcon);
            choiceViewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            // The column count is fixed when the row is inflated: 5 on screens up to 480 px wide,
            // otherwise 6.
            if (AppUtils.getScreenWidth(fragmentActivity) <= 480) {
                choiceViewHolder.numsView.columnCount = 5;
            } else {
                choiceViewHolder.numsView.columnCount = 6;
            }
            view.setTag(choiceViewHolder);
        } else {
            choiceViewHolder = (ChoiceViewHolder) view.getTag();
        }
        int i2 = ((FilterChoiceBean) arrayList.get(i)).type;
        // Types 0 and 1 have their own labels. Every other type value gets the third label.
        choiceViewHolder.nameView.setText(i2 == 0 ? "单注" : i2 == 1 ? "复式" : "胆拖");
        // A new listener is set on every bind so a recycled row never keeps an earlier position.
        choiceViewHolder.actionButton.setOnClickListener(new ItemClickListener5(this, i));
        String str = ((FilterChoiceBean) arrayList.get(i)).nums;
        String[] parseNumberGroup = parseNumberGroup(1, str);
        String[] parseNumberGroup2 = parseNumberGroup(2, str);
        String[] parseNumberGroup3 = parseNumberGroup(3, str);
        String[] parseNumberGroup4 = parseNumberGroup(4, str);
        // Recycled rows still hold the previous balls, so clear them before adding new ones.
        choiceViewHolder.numsView.removeAllViews();
        for (String newRedNumberView : parseNumberGroup) {
            choiceViewHolder.numsView.addSubItems(newRedNumberView(newRedNumberView));
        }
        // Groups 1 and 2 are always separated by a plus marker. Groups 3 and 4 get one only when
        // type is 2.
        if (parseNumberGroup2.length > 0) {
            choiceViewHolder.numsView.addSubItems(NumberView.createPlusButton(fragmentActivity));
            for (String newRedNumberView2 : parseNumberGroup2) {
                choiceViewHolder.numsView.addSubItems(newRedNumberView(newRedNumberView2));
            }
        }
        if (parseNumberGroup3.length > 0) {
            if (i2 == 2) {
                choiceViewHolder.numsView.addSubItems(NumberView.createPlusButton(fragmentActivity));
            }
            for (String newBlueNumberView : parseNumberGroup3) {
                choiceViewHolder.numsView.addSubItems(newBlueNumberView(newBlueNumberView));
            }
        }
        if (parseNumberGroup4.length > 0) {
            if (i2 == 2) {
                choiceViewHolder.numsView.addSubItems(NumberView.createPlusButton(fragmentActivity));
            }
            for (String newBlueNumberView2 : parseNumberGroup4) {
                choiceViewHolder.numsView.addSubItems(newBlueNumberView(newBlueNumberView2));
            }
        }
        // This reuses i2 as the loop index, since the type is no longer read. Every child, markers
        // included, is made non-clickable.
        for (i2 = 0; i2 < choiceViewHolder.numsView.getChildCount(); i2++) {
            choiceViewHolder.numsView.getChildAt(i2).setClickable(false);
        }
        return view;
    }

    /**
     * Text size unit 0 is pixels, so textSize must already be in px.
     */
    public final NumberView newBlueNumberView(String str) {
        NumberView view = NumberView.createBlueBall(this.activity, str, true, 0.85f, 0);
        view.setTextSize(0, (float) this.textSize);
        view.textScale = 0.84f;
        view.backgroundColor = Color.parseColor("#e7f3fa");
        view.textColor = Color.parseColor("#1e7fd9");
        view.outRingColor = Color.parseColor("#abcce8");
        view.showOutRing = true;
        return view;
    }

    /**
     * Same sizing as the blue ball, with the red palette.
     */
    public final NumberView newRedNumberView(String str) {
        NumberView view = NumberView.createRedBall(this.activity, str, true, 0.85f, 0);
        view.setTextSize(0, (float) this.textSize);
        view.textScale = 0.84f;
        view.backgroundColor = Color.parseColor("#fae9ec");
        view.textColor = Color.parseColor("#d81e36");
        view.outRingColor = Color.parseColor("#fccdd0");
        view.showOutRing = true;
        return view;
    }
    
}
