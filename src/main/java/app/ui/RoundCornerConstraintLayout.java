/*
 * A ConstraintLayout that rounds its own corners through RoundCornerHelper2 rather than through a
 * delegate. The constructor reads the corner radii from styled attributes into the helper, and
 * onSizeChanged keeps the helper's bounds matched to the view. draw picks one of three paths:
 * plain drawing when there are no radii, outline clipping when all corners match, or a layer mask
 * for mixed radii. The host interface calls (applyOutline, refresh, drawSuper) route the helper's
 * requests back to this view.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.app.R$styleable;

public final class RoundCornerConstraintLayout extends ConstraintLayout implements RoundCornerViewHost {
    public final RoundCornerViewHolder roundCorner = new RoundCornerViewHolder(this);

    public RoundCornerConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundCornerHelper2 helper = roundCorner.helper;
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.ttlive_RoundCornerView, defStyleAttr, 0);
        // allRadius is the fallback for every corner, so allRadius 12 with leftTopRadius 4 gives
        // top-left 4 and the other three corners 12.
        int allRadius = array.getDimensionPixelSize(R$styleable.ttlive_RoundCornerView_ttlive_allRadius, 0);
        int topLeft = array.getDimensionPixelSize(R$styleable.ttlive_RoundCornerView_ttlive_leftTopRadius,
                allRadius);
        int bottomLeft = array.getDimensionPixelSize(R$styleable.ttlive_RoundCornerView_ttlive_leftBottomRadius,
                allRadius);
        int topRight = array.getDimensionPixelSize(R$styleable.ttlive_RoundCornerView_ttlive_rightTopRadius,
                allRadius);
        int bottomRight = array.getDimensionPixelSize(R$styleable.ttlive_RoundCornerView_ttlive_rightBottomRadius,
                allRadius);
        helper.topLeftRadius = topLeft;
        helper.bottomLeftRadius = bottomLeft;
        helper.topRightRadius = topRight;
        helper.bottomRightRadius = bottomRight;
        float[] radii = helper.radii;
        radii[1] = radii[0] = topLeft;
        radii[3] = radii[2] = topRight;
        radii[5] = radii[4] = bottomRight;
        radii[7] = radii[6] = bottomLeft;
        // Only positive radii turn on drawing; when all four are zero, the layout keeps its
        // default of skipping draw.
        if (bottomLeft > 0 || topLeft > 0 || topRight > 0 || bottomRight > 0) {
            RoundCornerViewHost host = helper.host;
            // View groups skip draw() by default; rounded corners need it.
            if (host instanceof ViewGroup) {
                ((View) host).setWillNotDraw(false);
            }
        }
        // Matching positive radii use outline clipping, and draw relies on this by calling the
        // plain superclass draw in that case.
        if (helper.isUniformRadius()) {
            helper.host.applyOutline(new RoundOutlineProvider15(helper.radii[0]));
        }
        helper.host.refresh();
        // The array is recycled only after every attribute has been read from it.
        array.recycle();
    }

    @Override
    public final void applyOutline(RoundOutlineProvider15 provider) {
        setOutlineProvider(provider);
        setClipToOutline(true);
    }

    @Override
    public final void drawSuper(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        RoundCornerHelper2 helper = roundCorner.helper;
        if (canvas == null) {
            return;
        }
        // With no radii, the content is drawn normally with no layer.
        if (helper.topLeftRadius == 0 && helper.topRightRadius == 0
                && helper.bottomLeftRadius == 0 && helper.bottomRightRadius == 0) {
            helper.host.drawSuper(canvas);
            return;
        }
        if (helper.isUniformRadius()) {
            helper.host.drawSuper(canvas);
            return;
        }
        // Draws the rounded mask, then the content in SRC_IN mode so only the masked area shows.
        int saveCount = canvas.saveLayer(helper.bounds, helper.paint);
        // The path is rebuilt on each draw from the current bounds and radii.
        helper.clipPath.reset();
        helper.clipPath.addRoundRect(helper.bounds, helper.radii, Path.Direction.CW);
        canvas.drawPath(helper.clipPath, helper.paint);
        helper.paint.setXfermode(helper.xfermode);
        canvas.saveLayer(helper.bounds, helper.paint);
        helper.host.drawSuper(canvas);
        // Clears the transfer mode so the next draw paints its mask path normally.
        helper.paint.setXfermode(null);
        helper.paint.setColorFilter(null);
        // Restoring to the first save count pops both layers at once, compositing the content
        // through the mask onto the canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void refresh() {
        invalidate();
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RoundCornerViewHolder roundCorner = this.roundCorner;
        final int width = getWidth();
        final int height = getHeight();
        RoundCornerHelper2 helper = roundCorner.helper;
        // Bounds are set only when some corner is rounded and the size is non-zero; otherwise they
        // keep their old value, which the no-radius draw path never reads.
        if ((helper.topLeftRadius != 0 || helper.topRightRadius != 0
                || helper.bottomRightRadius != 0 || helper.bottomLeftRadius != 0)
                && width != 0 && height != 0) {
            helper.bounds.set(0.0F, 0.0F, width, height);
        }
    }
}
