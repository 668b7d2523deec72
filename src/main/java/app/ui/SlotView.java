/*
 * A timeline track block for a typed clip segment, 50 dp tall, whose width comes from the
 * segment's time span divided by the inherited scale. updateBounds builds the rounded body and its
 * inset border, plus one half-height rectangle per sub-segment positioned by its share of the
 * parent's end time. onDraw paints them in that order, so sub-segment bars lie on top. The
 * constructor names the label after the segment's type and picks the body colour by type. Touch
 * handling schedules a long-click runnable on down, cancels it on up or cancel, and reports taps
 * to the listener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;
import java.util.List;

public final class SlotView extends BaseTimelineView {
    public SlotClickListener listener;
    public final ClipSegment bean;
    public final Paint bodyPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Paint selectPaint = new Paint();
    public final TuxTextView label;
    public final float strokeWidth = TimeFormatUtil.dpToPx(1.0f, getContext());
    public final float trackHeight = TimeFormatUtil.dpToPx(50.0f, getContext());
    public final float cornerRadius = TimeFormatUtil.dpToPx(5.0f, getContext());
    public final RectF bodyRect = new RectF();
    public final RectF borderRect = new RectF();
    public SlotLongClickRunnable longTimeClickRunnable;

    /**
     * Rebuilt from scratch on each updateBounds call and read by onDraw; it holds one entry per
     * sub-segment.
     */
    public final List<RectF> segmentRects = new ArrayList<>();

    @Override
    public final float getContentHeight() {
        return this.trackHeight;
    }

    @Override
    public final float getContentWidth() {
        // Width is the time length divided by getScaleRuler(); for example, start 0, end 500 and a
        // ruler of 5 give 100.
        ClipSegment clipSegment = this.bean;
        long j = clipSegment.endTime;
        // An end time of -2 takes its length from the request
        if (j == -2) {
            return (getRequest().getDuration() * 1.0f) / getScaleRuler();
        }
        return ((float) (j - clipSegment.startTime)) / getScaleRuler();
    }

    @Override
    public final void updateBounds() {
        super.updateBounds();
        // Body inset 2 px horizontally; the border is inset a further half stroke so the 1 dp
        // outline stays inside the body.
        this.bodyRect.left = 2.0f;
        this.bodyRect.top = 0.0f;
        this.bodyRect.right = getHopeWidth() - 2.0f;
        this.bodyRect.bottom = this.trackHeight;
        this.borderRect.left = this.bodyRect.left + (this.strokeWidth / 2.0f);
        this.borderRect.top = this.bodyRect.top + (this.strokeWidth / 2.0f);
        this.borderRect.right = this.bodyRect.right - (this.strokeWidth / 2.0f);
        this.borderRect.bottom = this.bodyRect.bottom - (this.strokeWidth / 2.0f);
        // Clearing first keeps the rectangles from earlier scales from piling up.
        this.segmentRects.clear();
        // Sub-segments are placed proportionally to this segment's end time
        for (ClipSegment clipSegment : this.bean.subSegments) {
            // Left edge is startTime / bean.endTime of the width plus 2, and right edge is endTime
            // / bean.endTime of the width minus 2. With an end time of 1000 and a width of 200, a
            // sub-segment from 250 to 500 spans 52 to 98. Each bar covers the top half of the
            // track.
            float f = (((((float) clipSegment.startTime) * 1.0f) / ((float) this.bean.endTime)) * getHopeWidth()) + 2.0f;
            float f2 = (getHopeWidth() * ((((float) clipSegment.endTime) * 1.0f) / ((float) this.bean.endTime))) - 2.0f;
            RectF rectF = new RectF();
            rectF.left = f;
            rectF.top = 0.0f;
            rectF.right = f2;
            rectF.bottom = this.trackHeight / 2.0f;
            this.segmentRects.add(rectF);
        }
    }

    /**
     * Sets the inherited cutSameHelper and levelTime fields, then recomputes bounds and
     * sub-segment rectangles before invalidating, so the redraw uses the new scale.
     */
    public final void updateScale(float f, long j) {
        this.cutSameHelper = f;
        this.levelTime = j;
        updateBounds();
        invalidate();
    }

    public final ClipSegment getBean() {
        return this.bean;
    }

    public final SlotLongClickRunnable getLongTimeClickRunnable() {
        return this.longTimeClickRunnable;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.bodyRect, this.cornerRadius, this.cornerRadius, this.bodyPaint);
        canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.strokePaint);
        // Drawn after the body and border, so sub-segment bars appear above them.
        for (RectF rectF : this.segmentRects) {
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.selectPaint);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // The label sits 20 px in from each side and fills the full height.
        this.label.layout(20, 0, (int) ((getHopeWidth() - 20.0f) + 0.0f), (int) getHopeHeight());
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Both the label and this view are sized exactly to the inherited width and height,
        // ignoring the parent's specs.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) getHopeWidth(), View.MeasureSpec.EXACTLY);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec((int) getHopeHeight(), View.MeasureSpec.EXACTLY);
        this.label.measure(makeMeasureSpec, makeMeasureSpec2);
        setMeasuredDimension((int) getHopeWidth(), (int) getHopeHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getX();
        int actionMasked = motionEvent.getActionMasked();
        // Actions 0, 1 and 3 are down, up and cancel. All events are consumed, so the view
        // receives the whole gesture.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                // Cancelling the delayed runnable on up means a quick tap never triggers the
                // long-press action.
                HandlerHook.viewRemoveCallbacks(this, this.longTimeClickRunnable);
                SlotClickListener clickListener = this.listener;
                if (clickListener != null) {
                    clickListener.onSlotClick(this.bean);
                    return true;
                }
            } else if (actionMasked == 3) {
                HandlerHook.viewRemoveCallbacks(this, this.longTimeClickRunnable);
                return true;
            }
            return true;
        }
        // Throws a NullPointerException if the runnable was set to null, before it is posted with
        // the long-press delay.
        this.longTimeClickRunnable.getClass();
        motionEvent.getX();
        motionEvent.getY();
        HandlerHook.viewPostDelay(this, this.longTimeClickRunnable, ViewConfiguration.getLongPressTimeout());
        return true;
    }

    public final void setListener(SlotClickListener slotClickListener) {
        this.listener = slotClickListener;
    }

    public final void setLongTimeClickRunnable(SlotLongClickRunnable slotLongClickRunnable) {
        this.longTimeClickRunnable = slotLongClickRunnable;
    }

    public SlotView(Context context, ClipSegment clipSegment, RangeProvider rangeProvider) {
        super(context, rangeProvider);
        this.bean = clipSegment;
        // Needed for a view group's onDraw to run at all.
        setWillNotDraw(false);
        this.bodyPaint.setAntiAlias(true);
        this.bodyPaint.setColor(-15658735);
        this.bodyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(-16777216);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.selectPaint.setAntiAlias(true);
        this.selectPaint.setColor(135331857);
        this.selectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        textView.setTextSize(12.0f);
        textView.setTextColor(-16777216);
        textView.setGravity(8388627);
        textView.setSingleLine();
        this.label = textView;
        addView(this.label);
        // The label shows the enum constant's name for the segment type.
        this.label.setText(this.bean.type.name());
        // Only the five listed types get a type-specific colour. Any other type keeps the body
        // colour set earlier in this constructor.
        switch (this.bean.type) {
            case STICKER:
                this.bodyPaint.setColor(-595333);
                break;
            case FILTER:
                this.bodyPaint.setColor(-4989040);
                break;
            case VIDEO:
                this.bodyPaint.setColor(-9382747);
                break;
            case AUDIO:
                this.bodyPaint.setColor(-18530);
                break;
            case EFFECT:
                this.bodyPaint.setColor(-24395);
                break;
            default:
                break;
        }
        this.longTimeClickRunnable = new SlotLongClickRunnable(this);
    }

    /**
     * The parameter has no effect; only a redraw is requested.
     */
    public void setSelectAnimF(float f) {
        invalidate();
    }
}
