/*
 * Draws a dashed frame around the sticker and shows its remove button while session.dirty is set.
 * The first tap that is not a drag sets that flag through show(). Dragging moves the whole view
 * through setX and setY. The remove button's click and the first show are passed to session, which
 * was created with this view.
 */
package me.kareluo.imaging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.StickerEditSession;

/**
 * A sticker laid over the image editor (an IMGView child): its contentView, moved by dragging;
 * a tap shows it (selects it, with a dashed frame and a remove button), and the remove button
 * takes it off. session links it to the editor that hears it shown, dismissed and removed.
 */
public abstract class IMGStickerView extends FrameLayout {
    public final View contentView;
    public final StickerEditSession session;
    public final TextView removeButton;
    /**
     * Dashes of 12px on and 8px off, drawn around contentView in onDraw.
     */
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The distance a finger must travel before a touch counts as a drag instead of a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once a touch passes touchSlop; it stays set until the next ACTION_DOWN, and while set,
     * ACTION_UP does not select the sticker.
     */
    private boolean moved;

    public IMGStickerView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default, and the dashed frame is drawn there.
        setWillNotDraw(false);
        // session is created before onCreateContentView runs, so subclass content can already
        // reach it.
        session = new StickerEditSession(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The 12dp margin around contentView leaves room for the frame and for the 24dp square
        // remove button at the top-start corner.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        // This calls into the subclass while its constructor has not run yet, so its field
        // initialisers have not run either.
        contentView = onCreateContentView(context);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        contentParams.setMargins(pad, pad, pad, pad);
        addView(contentView, contentParams);
        removeButton = new TextView(context);
        removeButton.setText("×");
        removeButton.setTextColor(Color.WHITE);
        removeButton.setBackgroundColor(0xCC333333);
        removeButton.setGravity(Gravity.CENTER);
        removeButton.setVisibility(GONE);
        removeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                session.onStickerClick(IMGStickerView.this);
            }
        });
        addView(removeButton, new LayoutParams(2 * pad, 2 * pad, Gravity.TOP | Gravity.START));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
        framePaint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0f));
    }

    /** The sticker's own content (text, picture). */
    public abstract View onCreateContentView(Context context);

    public float getScale() {
        return getScaleX();
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public RectF getFrame() {
        return session.getFrame();
    }

    /** Shows the sticker as the selected one. */
    public void show() {
        // Only the first call reaches session.onStickerAdded, because dirty is left set; later
        // taps only return.
        if (!session.dirty) {
            session.dirty = true;
            session.onStickerAdded(this);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // removeButton is null until the constructor assigns it, so earlier invalidate calls skip
        // syncing its visibility with dirty.
        if (removeButton != null) {
            int visibility = session.dirty ? VISIBLE : GONE;
            if (removeButton.getVisibility() != visibility) {
                removeButton.setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (session.dirty) {
            // contentView's bounds are in this view's coordinates because it is a direct child.
            canvas.drawRect(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because setX and setY move the view itself,
                // which would shift view-local touch positions.
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                // Returning true on ACTION_DOWN is what makes the view receive the rest of the
                // gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Movement within touchSlop is ignored. After that, each step moves the view by
                // the distance since the last point; e.g. with a slop of 16, a 10px drift does
                // nothing and a 20px one moves the sticker 20px.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    downX = event.getRawX();
                    downY = event.getRawY();
                    session.frame = null;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A touch that never passed the slop counts as a tap.
                    show();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
