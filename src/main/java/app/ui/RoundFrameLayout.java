/*
 * A FrameLayout that clips itself and its children to a rounded rectangle with separately set
 * corner radii, fills that shape with fillPaint, and can stroke a border along it. On every frame,
 * draw rebuilds clipPath from the current size and inset, clips, fills, and lets the framework
 * draw the view and its children. When showGradientBorder is set, it then strokes borderPath with
 * either a vertical gradient or borderPaint's plain color, depending on gradientBorder. In circle
 * mode the path builder overwrites all four radii from the view size.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RoundFrameLayout extends FrameLayout {
    public boolean circle;
    public boolean gradientBorder;
    public float inset;
    public final float borderWidth = DimenUtils.dpToPx(1.0f);
    public final Paint fillPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Path clipPath = new Path();
    public final Path borderPath = new Path();
    public boolean showGradientBorder;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    /**
     * Traces the outline clockwise, starting on the top edge just left of the top-right corner.
     * Each corner is a 90 degree arc inside a square twice its radius, and every edge is pulled in
     * by inset. In circle mode a 100 x 60 view with inset 0 gets a radius of 50 on every corner.
     */
    public final void buildRoundRectPath(Path path, float inset) {
        path.reset();
        if (circle) {
            float maxSide = Math.max(getWidth(), getHeight());
            setRadius(maxSide / 2f - inset);
        }
        path.moveTo(getWidth() - topRightRadius - inset, inset);
        path.arcTo(getWidth() - topRightRadius * 2f - inset, inset, getWidth() - inset, topRightRadius * 2f + inset, 270, 90, false);
        path.lineTo(getWidth() - inset, getHeight() - bottomRightRadius - inset);
        path.arcTo(getWidth() - bottomRightRadius * 2f - inset, getHeight() - bottomRightRadius * 2f - inset, getWidth() - inset, getHeight() - inset, 0, 90, false);
        path.lineTo(bottomLeftRadius + inset, getHeight() - inset);
        path.arcTo(inset, getHeight() - bottomLeftRadius * 2f - inset, bottomLeftRadius * 2f + inset, getHeight() - inset, 90, 90, false);
        path.lineTo(inset, topLeftRadius + inset);
        path.arcTo(inset, inset, topLeftRadius * 2f + inset, topLeftRadius * 2f + inset, 180, 90, false);
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        buildRoundRectPath(clipPath, inset);
        // Clipping before super.draw keeps the fill, the background and the children inside the
        // rounded outline.
        canvas.clipPath(clipPath);
        canvas.drawPath(clipPath, fillPaint);
        super.draw(canvas);
        if (showGradientBorder) {
            // Insetting by half the stroke width keeps the whole border line inside the clip,
            // which would otherwise cut off its outer half.
            buildRoundRectPath(borderPath, inset + (borderWidth / 2));
            LinearGradient linearGradient =
                    new LinearGradient(getWidth() / 2f, getTop(), getWidth() / 2f, getBottom(),
                            ColorResolver2.resolveColor(getContext(), R.color.gx),
                            ColorResolver2.resolveColor(getContext(), R.color.gw), Shader.TileMode.CLAMP);
            // With gradientBorder false the shader is cleared, so the color set through
            // setBorderPaintColor shows instead.
            if (!gradientBorder) {
                borderPaint.setShader(null);
                canvas.drawPath(borderPath, borderPaint);
            } else {
                borderPaint.setShader(linearGradient);
                canvas.drawPath(borderPath, borderPaint);
            }
        }
    }

    public final void setBorderPaintColor(int i) {
        borderPaint.setColor(i);
        invalidate();
    }

    public final void setGradientBorder(boolean z) {
        gradientBorder = z;
    }

    public final void setInsets(float f) {
        inset = f;
        invalidate();
    }

    /**
     * Only stores the radii; the next draw reads them, but setRadius does not request that draw.
     */
    public final void setRadius(float f) {
        topLeftRadius = f;
        bottomLeftRadius = f;
        bottomRightRadius = f;
        topRightRadius = f;
    }

    public RoundFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        // Views built without attributes show the gradient border and keep radii of 0. With
        // attributes, showGradientBorder defaults to false unless it is set, and the radii default
        // to R.dimen.m5.
        showGradientBorder = true;
        gradientBorder = true;
        if (attributeSet != null) {
            TypedArray typedArray = null;
            try {
                // Fields read before an exception keep their loaded values, the rest keep their
                // defaults, and the array is recycled either way.
                typedArray = getContext().obtainStyledAttributes(attributeSet, R$styleable.RoundFrameLayout);
                bottomLeftRadius = typedArray.getDimension(R$styleable.RoundFrameLayout_bottomLeftRadius, getResources().getDimension(R.dimen.m5));
                topLeftRadius = typedArray.getDimension(R$styleable.RoundFrameLayout_topLeftRadius, getResources().getDimension(R.dimen.m5));
                bottomRightRadius = typedArray.getDimension(R$styleable.RoundFrameLayout_bottomRightRadius, getResources().getDimension(R.dimen.m5));
                topRightRadius = typedArray.getDimension(R$styleable.RoundFrameLayout_topRightRadius, getResources().getDimension(R.dimen.m5));
                showGradientBorder = typedArray.getBoolean(R$styleable.RoundFrameLayout_showGradientBorder, false);
                fillPaint.setColor(typedArray.getColor(R$styleable.RoundFrameLayout_roundPathColor, 0));
            } catch (Exception e) {
                // Attributes that fail to load keep their defaults
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
        // A FrameLayout skips its own draw by default. Clearing that flag makes the framework call
        // the overridden draw, so the clip, fill and border are applied.
        setWillNotDraw(false);
    }
}
