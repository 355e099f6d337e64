/*
 * A three-page ViewFlipper of notice rows. The constructor turns the MarqueeViewAttr XML
 * attributes into text styling, a layout gravity and a pair of in and out animation resources.
 * buildPage prepares the page after the one on screen, using those fields. Notices are held by
 * reference as lists of SerializableMarker, and getPosition reads the tag of the child on screen.
 */
package com.pelmebex.experimentalprediction;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.util.GlideRoundTransform;
import com.pelmebex.core.R$anim;
import com.pelmebex.core.R$dimen;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.R$styleable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageData;
import unnamed.ResourceUtils;
import unnamed.SerializableMarker;

public class MarqueeViewGroup extends ViewFlipper {

    public int currentPosition;
    public int interval = 3000;    // 自动滚动时间间隔
    public boolean hasAnimDuration = false;    // 是否自定义动画时间间隔
    public int animDuration = 1000;    // 动画时间
    public int textSize = 13;
    public int textColor = 0xFF222222;    // 字体颜色
    public boolean singleLine = false;
    public int lineCount = 2;
    /**
     * Combined Gravity flags; each choice the constructor can make fits in a byte.
     */
    public byte gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    public boolean hasDirection = false;
    public int direction = 0;
    /**
     * The default pair is bottom-in, top-out, the same as direction 0.
     */
    public int inAnim = R$anim.anim_bottom_in, outAnim = R$anim.anim_top_out;

    public List<List<SerializableMarker>> notices = new ArrayList<>();

    public MarqueeViewGroup(Context context, AttributeSet attrs) {

        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.MarqueeViewAttr, 0, 0);
        interval = typedArray.getInteger(R$styleable.MarqueeViewAttr_mvInterval, interval);
        hasAnimDuration = typedArray.hasValue(R$styleable.MarqueeViewAttr_mvAnimDuration);
        if (hasAnimDuration) {
            animDuration = typedArray.getInteger(R$styleable.MarqueeViewAttr_mvAnimDuration, animDuration);
        }
        singleLine = typedArray.getBoolean(R$styleable.MarqueeViewAttr_mvSingleLine, false);
        if (typedArray.hasValue(R$styleable.MarqueeViewAttr_mvTextSize)) {
            textSize = (int) typedArray.getDimension(R$styleable.MarqueeViewAttr_mvTextSize, textSize);
            Resources r = DoubleBallApplication.instance.getResources();
            // Converts the pixel dimension to sp with rounding, e.g. 41 px at scaledDensity 3
            // gives 14, which suits TextView.setTextSize because it takes sp.
            textSize = (int) (textSize / (r.getDisplayMetrics().scaledDensity) + 0.5f);
        }
        textColor = typedArray.getColor(R$styleable.MarqueeViewAttr_mvTextColor, textColor);
        lineCount = typedArray.getInteger(R$styleable.MarqueeViewAttr_mvLineCount, lineCount);
        int gravity = typedArray.getInt(R$styleable.MarqueeViewAttr_mvGravity, 0);
        // Values 0, 1 and 2 map to left, centred and right alignment, all vertically centred; any
        // other value leaves the default left alignment.
        switch (gravity) {
            case 0:
                this.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                this.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                this.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        hasDirection = typedArray.hasValue(R$styleable.MarqueeViewAttr_mvDirection);
        direction = typedArray.getInt(R$styleable.MarqueeViewAttr_mvDirection, direction);
        // Direction 1 reverses the slide (top-in, bottom-out); a missing attribute or a value
        // other than 0 or 1 leaves bottom-in, top-out.
        if (hasDirection) {
            switch (direction) {
                case 0:
                    inAnim = R$anim.anim_bottom_in;
                    outAnim = R$anim.anim_top_out;
                    break;
                case 1:
                    inAnim = R$anim.anim_top_in;
                    outAnim = R$anim.anim_bottom_out;
                    break;
            }
        } else {
            inAnim = R$anim.anim_bottom_in;
            outAnim = R$anim.anim_top_out;
        }

        typedArray.recycle();

        setFlipInterval(interval);

    }

    public int getPosition() {

        // The tag of the child on screen must be an Integer; unboxing a missing tag throws.
        return (int) getCurrentView().getTag();

    }

    public List<List<SerializableMarker>> getNotices() {

        return this.notices;

    }

    public void setLineCount(int lineCount) {

        this.lineCount = lineCount;

    }

    public void setNotices(List<List<SerializableMarker>> notices) {

        this.notices = notices;

    }

    // Fills the next of the three flipper pages, reusing its rows where they exist
    public final LinearLayout buildPage(List<SerializableMarker> texts) {

        // Pages rotate through indexes 0, 1 and 2: with child 2 displayed, index 0 is filled next.
        int index = (getDisplayedChild() + 1) % 3;

        LinearLayout page = (LinearLayout) getChildAt(index);

        int gravity = this.gravity;

        // A freshly created page is returned without being added to this flipper.
        if (page == null) {

            Context context = getContext();

            page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(gravity);

        }

        for (int i = 0; i < texts.size(); i++) {

            // Rows are matched by position. Rows past texts.size() are left as they are and not
            // removed.
            LinearLayout lr = (LinearLayout) page.getChildAt(i);

            if (lr == null) {

                lr = (LinearLayout) LayoutInflater.from(getContext()).inflate(R$layout.open_list_item, null, false);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Only rows after the first get the top margin, which spaces rows apart without
                // padding the top of the page.
                if (i != 0) {

                    layoutParams.topMargin = (int) ResourceUtils.getDimension(R$dimen.dimens_10_dp);

                }

                lr.setLayoutParams(layoutParams);

                ImageView icon = (ImageView) lr.findViewById(R$id.icon); //头像view

                TextView textView = (TextView) lr.findViewById(R$id.title); //公告文字textview
                ImageData imageData = new ImageData(null, (byte) 3);
                // Glide is asked for an image only when the context is an Activity that is not
                // finishing; otherwise the icon keeps whatever the layout gives it.
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    DrawableTypeRequest<ImageData> requestBuilder = Glide.with(getContext()).load(imageData);
                    requestBuilder.placeholder(R$drawable.si_default).error(R$drawable.si_default);
                    requestBuilder.transform(new GlideRoundTransform(getContext(), 2));
                    requestBuilder.into(icon);
                }

                // Styling is copied from the fields only here, when a row is inflated. Later
                // changes to the fields reach new rows but not reused ones.
                textView.setGravity(gravity);

                textView.setTextColor(textColor);

                textView.setTextSize(textSize);

                textView.setSingleLine(singleLine);

                textView.setText(null);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                page.addView(lr);

            } else {
                // A reused row gets its icon request again with the same placeholder, error
                // drawable and transform, and its title is cleared.
                ImageView icon = (ImageView) lr.findViewById(R$id.icon); //头像view
                TextView textView = (TextView) lr.findViewById(R$id.title); //公告文字textview
                ImageData imageData = new ImageData(null, (byte) 3);
                DrawableTypeRequest<ImageData> requestBuilder = Glide.with(getContext()).load(imageData);
                requestBuilder.placeholder(R$drawable.si_default).error(R$drawable.si_default);
                requestBuilder.transform(new GlideRoundTransform(getContext(), 2));
                requestBuilder.into(icon);

                textView.setText(null);
            }

        }

        return page;

    }

}
