/*
 * Inflates a layout into this RelativeLayout, hides its light_scroll image and paints a red disc
 * behind the children, centred in the view with a radius of 40% of that image's width.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmebex.core.R;

import unnamed.MasterPredictListener;

public class MasterPredictingView extends RelativeLayout {
    public ImageView lightScrollView;
    public Paint circlePaint;

    public MasterPredictingView(Context context) {
        super(context);
        initView();
    }

    public MasterPredictingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MasterPredictingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Attaching to this view makes the inflated views its children, so findViewById finds the
        // image.
        LayoutInflater.from(getContext()).inflate(R.layout.master_predicting_view, this, true);
        lightScrollView = (ImageView) findViewById(R.id.light_scroll);
        // INVISIBLE, not GONE, keeps the image in layout so its width can size the disc.
        lightScrollView.setVisibility(INVISIBLE);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // A layout skips onDraw unless told it draws; the disc is drawn there.
        setWillNotDraw(false);
    }

    public void setMasterPredictListener(MasterPredictListener listener) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // The radius follows the image's laid-out width, which is 0 before layout, so no disc
        // shows then.
        int radius = (int) (lightScrollView.getWidth() * 0.4f);

        circlePaint.setColor(Color.parseColor("#d4001f"));
        canvas.drawCircle(cx, cy, radius, circlePaint);

        circlePaint.setColor(Color.parseColor("#e01533"));
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), -90, 0, true, circlePaint);

        super.onDraw(canvas);
    }

    public int getmCurrentProgress() {
        return 0;
    }
}
