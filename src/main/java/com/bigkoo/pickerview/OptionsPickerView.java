/*
 * Builds the whole picker panel in code on top of BasePickerView's slide-up container: a top bar
 * with cancel, a stretching title and submit, then three equal-width WheelView columns whose ids
 * come from R. The finished panel is passed to PickerWheelOptions, which is the only path this
 * class uses to set or read the wheels' positions. Either button ends in dismiss. Submit first
 * reads the current items and passes them to the listener, if one is set.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import unnamed.PickerWheelOptions;

/**
 * A picker of up to three linked wheels (R.id.options1..3) under a bar with cancel and submit;
 * submit hands the wheels' current items to the select listener optionsSelectListener and dismisses.
 * wheelOptions holds the wheels and their items.
 */
public class OptionsPickerView extends BasePickerView implements View.OnClickListener {

    /** Hears the items chosen on the three wheels when the picker is submitted. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    public final PickerWheelOptions wheelOptions;
    public OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        // Sizes are written in dp and multiplied by density to get pixels: at density 2 the bar is
        // 88 px tall, each wheel 400 px, and the button side padding 32 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, "取消", R.id.btnCancel, density);
        TextView title = new TextView(context);
        title.setId(R.id.tvTitle);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF333333);
        TextView submit = button(context, "确定", R.id.btnSubmit, density);
        bar.addView(cancel);
        // Width 0 with weight 1 gives the title all the bar width the two buttons leave, so the
        // buttons sit at the two ends.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int id : ids) {
            WheelView wheel = new WheelView(context);
            wheel.setId(id);
            // Each wheel gets width 0 and weight 1, so the three split the row into thirds. Its
            // fixed height is the exact spec that WheelView.onMeasure resolves against.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, (int) (200 * density), 1f));
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(panel);

        // Built only after all three wheels are inside panel, so the panel it gets already holds
        // every wheel id.
        wheelOptions = new PickerWheelOptions(panel);
        cancel.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private static TextView button(Context context, String text, int id, float density) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.rgb(0x05, 0x7D, 0xFF));
        button.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    /** Puts the first wheel on item option1 (and the others on their first item). */
    public void setSelectOptions(int option1) {
        // The second and third wheels are always reset to item 0, whatever they showed before.
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    /**
     * The title view is only a local in the constructor, so it is found again through rootView by
     * its R id.
     */
    public void setTitle(String title) {
        ((TextView) rootView.findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    public void onClick(View view) {
        // A tap on cancel only dismisses. Submit with no listener set also just dismisses.
        if (view.getId() == R.id.btnSubmit && optionsSelectListener != null) {
            int[] current = wheelOptions.getCurrentItems();
            optionsSelectListener.onOptionsSelect(current[0], current[1], current[2]);
        }
        // dismiss returns early once a dismiss is running, so repeated taps during the slide-out
        // start nothing new.
        dismiss();
    }
}
