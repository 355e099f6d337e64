/*
 * Binds a list of saved number picks to rows that each show a type label, a remove button and a
 * row of balls. getView recycles rows through a ChoiceViewHolder kept as the view tag. It splits
 * each item's nums string into up to four groups with parseNumberGroup, draws groups before "+" as
 * red balls and groups after it as blue balls, and puts plus buttons between groups. The public
 * fields activity, items and textSize must be set before the list asks for views.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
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

public final class LotteryChoiceAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, measure the screen width and create every ball.
     */
    public FragmentActivity activity;
    /**
     * Holds FilterChoiceBean elements; getCount reads its size, so it must not be null once the
     * list is attached.
     */
    public ArrayList items;
    /**
     * Ball text size in pixels, applied by newRedNumberView and newBlueNumberView.
     */
    public int textSize;

    /**
     * Input is up to two sections split on "+", each split on "&", each part a comma list. part picks
     * the part: 1 and 2 are the first and second parts before "+", 3 and 4 are the parts after it.
     * Example: "01,02&03+04", where part 1 gives [01,02], 2 gives [03], 3 gives [04] and 4
     * gives []. A missing or empty part, or any other part, gives an empty array.
     */
    public static String[] parseNumberGroup(int part, String nums) {
        String[] frontParts = new String[0];
        String[] backParts = new String[0];
        // The plus is escaped because split takes a regex; split also drops trailing empty
        // strings, so "+" alone gives an empty array, hence the length checks below.
        String[] sections = nums.split("\\+");
        String secondBack = null;
        String front = sections.length > 0 ? sections[0] : null;
        String back = sections.length > 1 ? sections[1] : null;
        // A leading "+" leaves an empty front: "+04" gives no red groups, and part 3 gives [04].
        if (!TextUtils.isEmpty(front)) {
            frontParts = front.split("&");
        }
        if (!TextUtils.isEmpty(back)) {
            backParts = back.split("&");
        }
        String firstFront = frontParts.length > 0 ? frontParts[0] : null;
        String secondFront = frontParts.length > 1 ? frontParts[1] : null;
        String firstBack = backParts.length > 0 ? backParts[0] : null;
        if (backParts.length > 1) {
            secondBack = backParts[1];
        }
        return part == 1 ? !TextUtils.isEmpty(firstFront) ? firstFront.split(",") : new String[0] : part == 2 ? !TextUtils.isEmpty(secondFront) ? secondFront.split(",") : new String[0] : part == 3 ? !TextUtils.isEmpty(firstBack) ? firstBack.split(",") : new String[0] : part == 4 ? !TextUtils.isEmpty(secondBack) ? secondBack.split(",") : new String[0] : new String[0];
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

    public final View getView(int position, View view, ViewGroup parent) {
        ArrayList arrayList = this.items;
        FragmentActivity fragmentActivity = this.activity;
        ChoiceViewHolder choiceViewHolder;
        if (view == null) {
            // The holder lookups and the column count run only for new rows, so recycled rows keep
            // the values they got when created.
            view = LayoutInflater.from(fragmentActivity).inflate(R.layout.item_listchoice_layout, null, false);
            choiceViewHolder = new ChoiceViewHolder();
            choiceViewHolder.numsView = (NumsView) view.findViewById(R.id.numsview);
            choiceViewHolder.actionButton = (ImageView) view.findViewById(R.id.img_btn_listcon);
            choiceViewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            // Widths up to 480 get five balls per row, wider screens six.
            if (AppUtils.getScreenWidth(fragmentActivity) <= 480) {
                choiceViewHolder.numsView.columnCount = 5;
            } else {
                choiceViewHolder.numsView.columnCount = 6;
            }
            view.setTag(choiceViewHolder);
        } else {
            choiceViewHolder = (ChoiceViewHolder) view.getTag();
        }
        int i2 = ((FilterChoiceBean) arrayList.get(position)).type;
        // Type 0 and type 1 each have their own label; every other type, such as 2, gets the
        // third.
        choiceViewHolder.nameView.setText(i2 == 0 ? "单注" : i2 == 1 ? "复式" : "胆拖");
        // A fresh listener is set on every bind, so a recycled row's button carries its current
        // position.
        choiceViewHolder.actionButton.setOnClickListener(new RemovePickClickListener(this, position));
        String nums = ((FilterChoiceBean) arrayList.get(position)).nums;
        String[] firstFront = parseNumberGroup(1, nums);
        String[] secondFront = parseNumberGroup(2, nums);
        String[] firstBack = parseNumberGroup(3, nums);
        String[] secondBack = parseNumberGroup(4, nums);
        // Recycled rows still hold the previous item's balls, so they are cleared before adding.
        choiceViewHolder.numsView.removeAllViews();
        for (String num : firstFront) {
            choiceViewHolder.numsView.addSubItems(newRedNumberView(num));
        }
        if (secondFront.length > 0) {
            // The two groups before "+" are always separated by a plus button, whatever the type.
            choiceViewHolder.numsView.addSubItems(NumberView.createPlusButton(fragmentActivity));
            for (String num : secondFront) {
                choiceViewHolder.numsView.addSubItems(newRedNumberView(num));
            }
        }
        if (firstBack.length > 0) {
            // After "+", a plus button comes before each blue group only for type 2. Example: type
            // 2 with "01&02+03" shows red 01, plus, red 02, plus, blue 03; type 0 with "01,02+03"
            // shows red 01, red 02, blue 03.
            if (i2 == 2) {
                choiceViewHolder.numsView.addSubItems(NumberView.createPlusButton(fragmentActivity));
            }
            for (String num : firstBack) {
                choiceViewHolder.numsView.addSubItems(newBlueNumberView(num));
            }
        }
        if (secondBack.length > 0) {
            if (i2 == 2) {
                choiceViewHolder.numsView.addSubItems(NumberView.createPlusButton(fragmentActivity));
            }
            for (String num : secondBack) {
                choiceViewHolder.numsView.addSubItems(newBlueNumberView(num));
            }
        }
        // i2 is reused as the loop index once the type is no longer needed; every child, plus
        // buttons included, is made non-clickable.
        for (i2 = 0; i2 < choiceViewHolder.numsView.getChildCount(); i2++) {
            choiceViewHolder.numsView.getChildAt(i2).setClickable(false);
        }
        return view;
    }

    /**
     * The text size is in pixels, so textSize must already be in px.
     */
    public final NumberView newBlueNumberView(String num) {
        NumberView view = NumberView.createBlueBall(this.activity, num, true, 0.85f, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.textSize);
        view.textScale = 0.84f;
        view.backgroundColor = Color.parseColor("#e7f3fa");
        view.textColor = Color.parseColor("#1e7fd9");
        view.outRingColor = Color.parseColor("#abcce8");
        view.showOutRing = true;
        return view;
    }

    /**
     * Same setup as newBlueNumberView, but it starts from createRedBall and uses the red palette;
     * used for groups before "+".
     */
    public final NumberView newRedNumberView(String num) {
        NumberView view = NumberView.createRedBall(this.activity, num, true, 0.85f, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.textSize);
        view.textScale = 0.84f;
        view.backgroundColor = Color.parseColor("#fae9ec");
        view.textColor = Color.parseColor("#d81e36");
        view.outRingColor = Color.parseColor("#fccdd0");
        view.showOutRing = true;
        return view;
    }
    
}
