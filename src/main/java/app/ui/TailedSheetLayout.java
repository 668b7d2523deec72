/*
 * Vertical LinearLayout that fills the BubbleOverlay role but applies only sizes and margins. It
 * records where each touch gesture starts, exposed through getClickX and getClickY. setUI creates
 * a fresh BubbleConfig3, lets the caller fill it, and copies any bubble width, height and margin
 * rect into layout params. showAt adjusts only the top and bottom margins, and only when an inset
 * is given. The color, corner-radius, gradient, highlight and tail hooks do nothing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TailedSheetLayout extends LinearLayout implements BubbleOverlay {
    public int drawType;
    public boolean hasRightTail;
    public boolean hasLeftTail;
    /**
     * Starts at 1.0f; here it is only stored and returned, never used in layout or drawing.
     */
    public float indentation = 1.0f;
    public float clickX;
    public float clickY;

    @Override public float getClickX() { return this.clickX; }
    @Override public float getClickY() { return this.clickY; }
    public int getDrawType() { return this.drawType; }
    public boolean getHasRightTail() { return this.hasRightTail; }
    public boolean getHasLeftTail() { return this.hasLeftTail; }
    public float getIndentation() { return this.indentation; }

    @Override public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded, so the values stay at the gesture's starting point, in
        // this view's coordinates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.setClickX(event.getX());
            this.setClickY(event.getY());
        }
        // Recording never consumes the event; normal dispatch always follows.
        return super.dispatchTouchEvent(event);
    }

    @Override public final void getLocationInWindow(int[] outLocation) { super.getLocationInWindow(outLocation); }

    @Override public void setBackgroundDrawColor(int color) {}
    public void setClickX(float value) { this.clickX = value; }
    public void setClickY(float value) { this.clickY = value; }
    @Override public void setCornerRadius(float radius) {}
    public void setDrawType(int type) { this.drawType = type; }
    public void setEnableGradientEffect(boolean enabled) {}
    @Override public void setHasLeftTail(boolean hasLeft) { this.hasLeftTail = hasLeft; }
    public void setHasRightTail(boolean hasRight) { this.hasRightTail = hasRight; }
    public void setHighLightDrawColor(int color) {}
    public void setIndentation(float value) { this.indentation = value; }

    @Override
    public void setUI(Function1<? super BubbleConfig3, Unit> config) {
        // Fields the callback leaves null are skipped below, so the view keeps its current value
        // for them.
        BubbleConfig3 cfg = new BubbleConfig3(0);
        config.invoke(cfg);
        Integer bubbleWidth = cfg.bubbleWidth;
        if (bubbleWidth != null) {
            int width = bubbleWidth;
            // Requires the view to already have layout params; a null result here throws.
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.width = width;
            ViewAttachTracker.refreshLayout(this);
            this.setLayoutParams(lp);
        }
        Integer bubbleHeight = cfg.bubbleHeight;
        if (bubbleHeight != null) {
            int height = bubbleHeight;
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            lp.height = height;
            ViewAttachTracker.refreshLayout(this);
            this.setLayoutParams(lp);
        }
        Rect margin = cfg.marginRect;
        if (margin != null) {
            TailedSheetLayout view = this;
            int left = margin.left;
            int top = margin.top;
            int right = margin.right;
            int bottom = margin.bottom;
            RtlUtils4.setMargins(view, left, top, right, bottom, false, 16);
        }
    }

    @Override public final void showAt(int gravity, boolean showTail, boolean overlapping, View anchor, Float topInset, Float bottomInset, Float leftInset, Float rightInset, boolean flipped) {
        // Nothing changes unless leftInset or rightInset is non-null. Gravity, showTail,
        // overlapping, anchor, topInset, bottomInset and flipped are never read.
        if (leftInset != null || rightInset != null) {
            int marginStart = 0;
            if (this.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.LayoutParams lp = this.getLayoutParams();
                // Start and end margins are kept from the current params, or become 0 when the
                // params carry no margins.
                marginStart = ((ViewGroup.MarginLayoutParams)lp).getMarginStart();
            }
            Integer startMargin = marginStart;
            int marginTop = 0;
            // leftInset, given in dp, becomes the top margin in pixels; without it the current top
            // margin stays.
            if (leftInset != null) {
                marginTop = DimensionUtils2.roundToInt(DpConverter2.dpToPx(leftInset));
            } else {
                ViewGroup.MarginLayoutParams lp = null;
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    lp = (ViewGroup.MarginLayoutParams)layoutParams;
                }
                if (lp != null) marginTop = lp.topMargin;
            }
            Integer topMargin = marginTop;
            int marginBottom = 0;
            if (this.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.LayoutParams lp = this.getLayoutParams();
                marginBottom = ((ViewGroup.MarginLayoutParams)lp).getMarginEnd();
            }
            Integer endMargin = marginBottom;
            int thickness = 0;
            if (rightInset != null) {
                // rightInset, given in dp, becomes the bottom margin in pixels; without it the
                // current bottom margin stays.
                thickness = DimensionUtils2.roundToInt(DpConverter2.dpToPx(rightInset));
            } else {
                ViewGroup.MarginLayoutParams lp = null;
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    lp = (ViewGroup.MarginLayoutParams)layoutParams;
                }
                if (lp != null) thickness = lp.bottomMargin;
            }
            Integer c = thickness;
            TailedSheetLayout view = this;
            int left = startMargin.intValue();
            int top = topMargin.intValue();
            int right = endMargin.intValue();
            int bottom = c.intValue();
            // Example: current start 4, end 4, bottom 6 with only leftInset set gives start 4, top
            // equal to leftInset in pixels, end 4 and bottom 6.
            RtlUtils4.setMargins(view, left, top, right, bottom, false, 16);
        }
    }
    @Override public final void updateTail(Float angle, Float offset, Float size, Float sourceWidth) {}

    public TailedSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // 1 is LinearLayout.VERTICAL, so children stack top to bottom.
        this.setOrientation(1);
    }
}
