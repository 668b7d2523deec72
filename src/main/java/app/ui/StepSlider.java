/*
 * Measures and draws a discrete horizontal slider whose indicator moves from 0 to maxValue in step
 * increments, which gives four positions with the fixed values 3 and 1. onMeasure must run first:
 * it derives the track edges and centre line that onDraw and SliderAccessibilityHelper read, and
 * onDraw draws nothing while trackWidth is not positive. setIndicator is the only place the
 * position changes; it clamps and rounds the value, notifies the listener on a change and
 * invalidates. Right-to-left layouts mirror the thumb, the filled segment and its ticks.
 */
package app.ui;

import Y.ViewTouchListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import p4.ViewTouchHelper;

public final class StepSlider extends View {
    public OnSliderListener sliderListener;
    /**
     * Track geometry in pixels, zero until onMeasure sets it; the accessibility helper reads these
     * public fields for its bounds.
     */
    public int trackLeft;
    public int trackRight;
    public int trackWidth;
    public int trackCenterY;
    public final int progressColor;
    public final int thumbWidth;
    public final int thumbHeight;
    public final int thumbRadius;
    public final int trackColor;
    public final int thumbColor;
    /**
     * shadowColor and thumbShadowColor resolve the same attribute: the first fills the ring drawn
     * around the thumb, the second colours its shadow layer.
     */
    public final int shadowColor;
    public final int thumbShadowColor;
    public final int tickWidth;
    public final int tickHeight;
    public final int tickRadius;
    public final int thumbStrokeInset;
    public final int touchTargetSize;
    public final int shadowRadius;
    public final int shadowDx;
    public final int shadowDy;
    public final RectF tempRect;
    public final int maxValue;
    public final int step;
    public int indicator;
    public final Paint paint;
    public final PorterDuffXfermode srcXfermode;

    public StepSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        progressColor = ThemeUtils.resolveColor(R.attr.mr, context);
        trackColor = ThemeUtils.resolveColor(R.attr.zd, context);
        thumbColor = ThemeUtils.resolveColor(R.attr.e5, context);    // Thumb color
        shadowColor = ThemeUtils.resolveColor(R.attr.mn, context);
        thumbShadowColor = ThemeUtils.resolveColor(R.attr.mn, context); // Thumb shadow

        thumbWidth = DimensionUtils2.toPx(DpConverter2.dp(20));
        thumbHeight = DimensionUtils2.toPx(DpConverter2.dp(30));
        thumbRadius = DimensionUtils2.toPx(DpConverter2.dp(6));
        tickWidth = DimensionUtils2.toPx(DpConverter2.dp(4));
        tickHeight = DimensionUtils2.toPx(DpConverter2.dp(12));
        tickRadius = DimensionUtils2.toPx(DpConverter2.dp(2));
        // Used only as the paint's stroke width, which sets the thickness of the track lines;
        // drawLine ignores the FILL style.
        int trackStroke = DimensionUtils2.toPx(DpConverter2.dp(4));
        thumbStrokeInset = DimensionUtils2.toPx(DpConverter2.dp(1));
        touchTargetSize = DimensionUtils2.toPx(DpConverter2.dp(40));
        shadowRadius = DimensionUtils2.toPx(DpConverter2.dp(6));
        shadowDx = DimensionUtils2.toPx(DpConverter2.dp(0));
        shadowDy = DimensionUtils2.toPx(DpConverter2.dp(2));

        tempRect = new RectF();
        maxValue = 3;
        step = 1;
        indicator = 0;

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(trackStroke);
        this.paint = p;

        srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

        // The helper is given this view so it can read the geometry and indicator;
        // setOnTouchListener(null) installs the touch wrapper even without a caller's listener.
        ViewTouchHelper.attach(this, new SliderAccessibilityHelper(this));
        setOnTouchListener(null);
    }

    public final int getIndicator() {
        return indicator;
    }

    public final OnSliderListener getOnSliderListener() {
        return sliderListener;
    }

    public final int getValueFrom() {
        return 0;
    }

    public final int getValueTo() {
        return maxValue;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackWidth <= 0) return;

        // With maxValue 3 and step 1, maxIndicatorValue is 3 and stepCount is 3, so indicator 2
        // gives a ratio of 2/3; with a 300 px track starting at 30, the thumb centre is at 230, or
        // at 130 when right-to-left.
        int maxIndicatorValue = maxValue - (maxValue % step);
        int stepCount = maxIndicatorValue / step;
        // indicator / step is integer division, so the ratio snaps to whole steps.
        float indicatorRatio = (indicator / step) / (float) stepCount;

        // Thumb center on the track, mirrored for right-to-left layouts
        float thumbLeft;
        if (getLayoutDirection() == 1) {
            thumbLeft = (1.0f - indicatorRatio) * trackWidth + trackLeft;
        } else {
            thumbLeft = indicatorRatio * trackWidth + trackLeft;
        }

        // Track and ticks go into an offscreen layer so the SRC mode below replaces pixels only
        // inside that layer; restoreToCount then composites it onto the canvas.
        int layerId = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), paint, 31);

        // The first pass paints the whole track and every tick in progressColor; the second
        // repaints the segment from the start edge to the thumb, and ticks 0 through indicator, in
        // trackColor.
        paint.setColor(progressColor);
        float progressLineLeft = (float) trackLeft;
        int trackCenter = trackCenterY;
        canvas.drawLine(progressLineLeft, (float) trackCenter, (float) trackRight, (float) trackCenter, paint);

        // Tick marks replace the line pixels beneath them
        paint.setXfermode(srcXfermode);
        // For maxValue 3 this puts ticks at 0, 1/3, 2/3 and the full width; the set is symmetric,
        // so no mirroring is needed here.
        for (int stepIdx = 0; stepIdx <= maxValue; stepIdx += step) {
            float tickCenterX = ((stepIdx / step) / (float) stepCount) * trackWidth + trackLeft;
            float tickCenterY = (float) trackCenterY;
            tempRect.set(tickCenterX - tickWidth / 2, tickCenterY - tickHeight / 2,
                         tickCenterX + tickWidth / 2, tickCenterY + tickHeight / 2);
            canvas.drawRoundRect(tempRect, tickRadius, tickRadius, paint);
        }
        paint.setXfermode(null);

        paint.setColor(trackColor);
        if (getLayoutDirection() == 1) {
            // In right-to-left layouts the start edge is trackRight, so the second colour runs
            // from the thumb to the right end.
            canvas.drawLine(thumbLeft, trackCenterY, trackRight, trackCenterY, paint);
        } else {
            canvas.drawLine(trackLeft, trackCenterY, thumbLeft, trackCenterY, paint);
        }

        paint.setXfermode(srcXfermode);
        if (getLayoutDirection() == 1) {
            for (int stepIdx = 0; stepIdx <= indicator; stepIdx += step) {
                // Mirrored positions put step 0 at the right end, so stepIdx 1 of 3 lands at 2/3
                // of the width.
                float tickCenterX = ((1 - (stepIdx / step) / (float) stepCount) * trackWidth) + trackLeft;
                float tickCenterY = (float) trackCenterY;
                tempRect.set(tickCenterX - tickWidth / 2, tickCenterY - tickHeight / 2,
                             tickCenterX + tickWidth / 2, tickCenterY + tickHeight / 2);
                canvas.drawRoundRect(tempRect, tickRadius, tickRadius, paint);
            }
        } else {
            for (int stepIdx = 0; stepIdx <= indicator; stepIdx += step) {
                float tickCenterX = ((stepIdx / step) / (float) stepCount) * trackWidth + trackLeft;
                float tickCenterY = (float) trackCenterY;
                tempRect.set(tickCenterX - tickWidth / 2, tickCenterY - tickHeight / 2,
                             tickCenterX + tickWidth / 2, tickCenterY + tickHeight / 2);
                canvas.drawRoundRect(tempRect, tickRadius, tickRadius, paint);
            }
        }
        paint.setXfermode(null);
        // The thumb is drawn after the layer is restored, directly on the canvas with normal
        // blending.
        canvas.restoreToCount(layerId);

        paint.setColor(shadowColor);
        if (getLayoutDirection() == 1) {
            // The horizontal shadow offset is negated so the shadow falls on the mirrored side.
            paint.setShadowLayer(shadowRadius, -(float) shadowDx, shadowDy, thumbShadowColor);
        } else {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, thumbShadowColor);
        }

        // At either end the thumb is shifted inwards so it stays aligned with the end tick
        int thumbInset = (getLayoutDirection() == 1 ? -1 : 1) * (thumbWidth / 2 - tickWidth / 2);
        int cy = trackCenterY;
        float top = cy - thumbHeight / 2;
        float bottom = cy + thumbHeight / 2;
        float left = thumbLeft - thumbWidth / 2;
        float right = thumbLeft + thumbWidth / 2;

        // thumbInset is half the thumb width minus half the tick width: with a 20 px thumb and 4
        // px tick it is 8, so at indicator 0 the left edge moves from centre-10 to centre-2, the
        // end tick's left edge. Each branch first draws the ring in shadowColor, grown by
        // thumbStrokeInset with its radius grown to match, then the thumb in thumbColor on top;
        // the shadow layer applies to both.
        if (indicator == 0) {
            tempRect.set(left - thumbStrokeInset + thumbInset, top - thumbStrokeInset,
                         right + thumbStrokeInset + thumbInset, bottom + thumbStrokeInset);
            canvas.drawRoundRect(tempRect, thumbRadius + thumbStrokeInset, thumbRadius + thumbStrokeInset, paint);
            paint.setColor(thumbColor);
            tempRect.set(left + thumbInset, top, right + thumbInset, bottom);
            canvas.drawRoundRect(tempRect, thumbRadius, thumbRadius, paint);
        } else if (indicator == maxValue) {
            tempRect.set(left - thumbStrokeInset - thumbInset, top - thumbStrokeInset,
                         right + thumbStrokeInset - thumbInset, bottom + thumbStrokeInset);
            canvas.drawRoundRect(tempRect, thumbRadius + thumbStrokeInset, thumbRadius + thumbStrokeInset, paint);
            paint.setColor(thumbColor);
            tempRect.set(left - thumbInset, top, right - thumbInset, bottom);
            canvas.drawRoundRect(tempRect, thumbRadius, thumbRadius, paint);
        } else {
            tempRect.set(left - thumbStrokeInset, top - thumbStrokeInset,
                         right + thumbStrokeInset, bottom + thumbStrokeInset);
            canvas.drawRoundRect(tempRect, thumbRadius + thumbStrokeInset, thumbRadius + thumbStrokeInset, paint);
            paint.setColor(thumbColor);
            tempRect.set(left, top, right, bottom);
            canvas.drawRoundRect(tempRect, thumbRadius, thumbRadius, paint);
        }

        // The same Paint is reused, so the shadow is cleared to keep it off the track lines on the
        // next draw.
        paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever its mode; only the height depends on the mode.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Leave room for the thumb and its shadow at both ends of the track
        int padding = thumbRadius + shadowRadius + Math.abs(shadowDx);

        trackLeft = padding + (getLayoutDirection() == 1 ? getPaddingRight() : getPaddingLeft());
        trackRight = width - (padding + (getLayoutDirection() == 1 ? getPaddingLeft() : getPaddingRight()));
        trackWidth = trackRight - trackLeft;

        // The room above the line is thumbRadius plus the part of the shadow blur not cancelled by
        // its downward offset: with 6, 6 and 2 px and no top padding, trackCenterY is 10, then
        // raised to touchTargetSize / 2, which is 20 for a 40 px target.
        int topPad = shadowRadius - shadowDy;
        if (topPad > 0) {
            trackCenterY = getPaddingTop() + thumbRadius + topPad;
        } else {
            trackCenterY = thumbRadius + getPaddingTop();
        }
        trackCenterY = Math.max(touchTargetSize / 2, trackCenterY);

        // Below the line the downward offset adds to the blur: 6 + 2 is 8, plus a radius of 6 is
        // 14, raised to 20, so desiredHeight is 40 with the numbers above.
        int bottomPad = shadowRadius + shadowDy;
        int heightPadding;
        if (bottomPad > 0) {
            heightPadding = getPaddingBottom() + thumbRadius + bottomPad;
        } else {
            heightPadding = thumbRadius + getPaddingBottom();
        }
        int desiredHeight = Math.max(touchTargetSize / 2, heightPadding) + trackCenterY;

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, which takes the given height; every other mode,
        // AT_MOST included, gets desiredHeight.
        setMeasuredDimension(width, heightMode == 1073741824 ? heightSize : desiredHeight);
    }

    /**
     * The result is always a multiple of step from 0 to maxIndicator. In range, a remainder of at
     * least half a step rounds up to the next multiple, which cannot pass maxIndicator. With step
     * 1, -1 becomes 0, 5 becomes 3 and 2 stays 2.
     */
    public final void setIndicator(int value) {
        // Clamp to the range and round to the nearest step
        int clamped;
        if (value < 0) {
            clamped = 0;
        } else {
            int maxIndicator = maxValue - (maxValue % step);
            if (value <= maxIndicator) {
                int mod = value % step;
                clamped = (mod < step / 2.0f) ? value - mod : value + (step - mod);
            } else {
                clamped = maxIndicator;
            }
        }
        // The listener fires before indicator is updated, so getIndicator inside the callback
        // still returns the old value; an unchanged value gets no callback but is still redrawn.
        if (indicator != clamped && sliderListener != null) {
            sliderListener.onProgressChanged(clamped);
        }
        indicator = clamped;
        invalidate();
    }

    public final void setOnSliderListener(OnSliderListener listener) {
        sliderListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Every listener, null included, is wrapped in a ViewTouchListener built with this view,
        // so the wrapper is always what gets installed.
        super.setOnTouchListener(new ViewTouchListener(this, listener, 2));
    }
}
