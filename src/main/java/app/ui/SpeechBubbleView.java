/*
 * Draws a speech bubble with rounded ends and a curved arrow on its bottom edge, around one
 * centered content child. onMeasure sizes the bubble from the content and paddings and places it
 * horizontally against anchorBounds inside containerBounds to find the arrow's shift. It also
 * rebuilds bubblePath and sets the parent's pivot near the arrow tip. onLayout positions the
 * content, and onDraw fills the stored path. contentView, anchorView and both rectangles must be
 * set before measuring, because onMeasure only reads them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SpeechBubbleView extends FrameLayout {
    public View anchorView;
    public View contentView;
    public int radius;
    public final int arrowWidth = DisplayUtils.getDimensionPx(R.dimen.axi);
    public final int arrowHeight = DisplayUtils.getDimensionPx(R.dimen.axh);
    public final int horizontalPadding = DisplayUtils.getDimensionPx(R.dimen.axm);
    public final int verticalPadding = DisplayUtils.getDimensionPx(R.dimen.axr);
    public final int curveControlX = DisplayUtils.getDimensionPx(R.dimen.axj);
    public final int curveControlY = DisplayUtils.getDimensionPx(R.dimen.axo);
    /**
     * Screen-space limits: the bubble width is capped at containerBounds' width, and the arrow
     * aims at the horizontal center of anchorBounds.
     */
    public final Rect containerBounds = new Rect();
    public final Rect anchorBounds = new Rect();
    public final PointF arrowOffset = new PointF();
    public final Paint fillPaint = new Paint();
    public final Path bubblePath = new Path();

    public SpeechBubbleView(Context context) {
        super(context, null, 0);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.bubblePath, this.fillPaint);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // i7 is the content width left after padding on both sides, and i10 the height above the
        // arrow. If either is zero or less, the content is not laid out.
        int i5 = i3 - i;
        int i6 = this.horizontalPadding;
        int i7 = (i5 - (i6 * 2)) - 0;
        int i8 = i4 - i2;
        int i9 = this.arrowHeight;
        int i10 = i8 - i9;
        if (i7 <= 0 || i10 <= 0) {
            return;
        }
        View view = this.contentView;
        int measuredWidth = view != null ? view.getMeasuredWidth() : 0;
        View view2 = this.contentView;
        int measuredHeight = view2 != null ? view2.getMeasuredHeight() : 0;
        int i11 = i6;
        // Narrower content is centered. For example, width 200, padding 10 and content 100 give i7
        // = 180 and left = (180-100)/2 + 10 = 50.
        if (i7 > measuredWidth) {
            i11 = (((i7 - measuredWidth) + 0) / 2) + i6;
        }
        int i12 = 0;
        // Vertical centering uses only the body above the arrow, and taller content starts at the
        // top.
        if (i10 > measuredHeight) {
            i12 = (((i10 - measuredHeight) + 0) / 2) + 0;
        }
        View view3 = this.contentView;
        if (view3 != null) {
            view3.layout(i11, i12, i11 + measuredWidth, i12 + measuredHeight);
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        View view = this.contentView;
        if (view != null) {
            // Both specs use mode 0 (UNSPECIFIED), so the content reports its natural size.
            view.measure(View.MeasureSpec.makeMeasureSpec(size, 0), View.MeasureSpec.makeMeasureSpec(size, 0));
        }
        View view2 = this.contentView;
        // The radius is half the body height, so each end is a semicircle. Integer division drops
        // an odd pixel.
        this.radius = ((view2 != null ? view2.getMeasuredHeight() : 0) + (this.verticalPadding * 2)) / 2;
        View view3 = this.contentView;
        // The width is at least two radii plus the arrow width, so the arrow fits between the
        // ends, and at most the container's width. The height adds the arrow below the body.
        setMeasuredDimension(Math.min(Math.max((view3 != null ? view3.getMeasuredWidth() : 0) + (this.horizontalPadding * 2), (this.radius * 2) + this.arrowWidth), this.containerBounds.right - this.containerBounds.left), (view3 != null ? view3.getMeasuredHeight() : 0) + (this.verticalPadding * 2) + this.arrowHeight);
        this.arrowOffset.x = 0.0f;
        this.arrowOffset.y = 0.0f;
        int measuredWidth = getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int marginStart = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        int marginEnd = layoutParams2 instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) layoutParams2).getMarginEnd() : 0;
        int i8 = measuredWidth + marginStart + marginEnd;
        // Center the bubble over the anchor, then keep it inside the container bounds.
        View anchor = this.anchorView;
        // Example: container 0..1000, anchor 900..1000, i8 = 300. Centering gives 800..1100, which
        // passes the right edge, so the bubble shifts to 700..1000.
        int i10 = this.anchorBounds.left - ((i8 - (anchor != null ? anchor.getWidth() : 0)) / 2);
        int i11 = i10 + i8;
        int i12 = this.containerBounds.left;
        if (i10 <= i12) {
            i11 = i12 + i8;
            i10 = i12;
        } else {
            int i13 = this.containerBounds.right;
            if (i11 >= i13) {
                i10 = i13 - i8;
                i11 = i13;
            }
        }
        float f = (this.anchorBounds.left + this.anchorBounds.right) / 2.0f;
        float halfArrowWidth = this.arrowWidth / 2.0f;
        // The arrow is kept one radius plus half its width inside each edge, then measured from
        // the bubble center. Continuing the example with radius 20 and arrow width 20, anchor
        // center 950 lies within 730..970, so the offset is 950 - 850 = 100.
        this.arrowOffset.x = RangeUtils.coerceIn(f, i10 + this.radius + halfArrowWidth, i11 - this.radius - halfArrowWidth) - ((i10 + i11) / 2.0f);
        float measuredWidth2 = getMeasuredWidth();
        float measuredHeight = getMeasuredHeight();
        this.bubblePath.reset();
        // The outline runs down the left semicircle, along the bottom to the arrow, down to the
        // tip and back, on to the right end, up that semicircle, and closes along the top.
        this.bubblePath.moveTo(this.radius, 0.0f);
        float diameter = this.radius * 2.0f;
        this.bubblePath.arcTo(0.0f, 0.0f, diameter, diameter, 270.0f, -180.0f, false);
        float f5 = ((measuredWidth2 - this.arrowWidth) / 2.0f) + this.arrowOffset.x;
        float f6 = (measuredHeight - this.arrowHeight) + this.arrowOffset.y;
        float f7 = (measuredWidth2 / 2.0f) + this.arrowOffset.x;
        float f8 = this.arrowOffset.y + measuredHeight;
        float f9 = ((this.arrowWidth + measuredWidth2) / 2.0f) + this.arrowOffset.x;
        this.bubblePath.lineTo(f5, f6);
        // Each curve's first control point sits on the base line and its second on the tip line,
        // so the arrow leaves the body and meets the tip horizontally.
        this.bubblePath.cubicTo(f5 + this.curveControlX, f6, f7 - this.curveControlY, f8, f7, f8);
        this.bubblePath.cubicTo(f7 + this.curveControlY, f8, f9 - this.curveControlX, f6, f9, f6);
        this.bubblePath.lineTo(measuredWidth2 - this.radius, measuredHeight - this.arrowHeight);
        Path path2 = this.bubblePath;
        int i17 = this.radius;
        path2.arcTo(measuredWidth2 - (i17 * 2), 0.0f, measuredWidth2, measuredHeight - this.arrowHeight, 90.0f, -180.0f, false);
        this.bubblePath.close();
        ViewParent parent = getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // The parent's pivot is the arrow tip shifted by half of two dimension sums on each
            // axis.
            parentView.setPivotX(f7 + ((DisplayUtils.getDimensionPx(R.dimen.axn) + DisplayUtils.getDimensionPx(R.dimen.axp)) / 2));
            parentView.setPivotY(f8 + ((DisplayUtils.getDimensionPx(R.dimen.axq) + DisplayUtils.getDimensionPx(R.dimen.axk)) / 2));
        }
    }
}
