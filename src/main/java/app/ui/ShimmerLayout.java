/*
 * Linear layout that, while shimmering is true, recolors its children's pixels with a fixed
 * horizontal three-color gradient. While animator runs, it also lays the LinearGradient held in
 * gradient over those same pixels. Both passes draw into one offscreen layer that holds the
 * children, so the gradients show only where a child drew something. The animator goes from 0 to 1
 * over 2400ms and is cancelled when the view is detached.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

public final class ShimmerLayout extends LinearLayout {
    public final int[] gradientColors;
    public final float shimmerWidth = 20.0f;
    public final float peakFraction = 0.42f;
    public final float fadeFraction = 0.15f;
    public LinearGradient gradient;
    public final Matrix matrix = new Matrix();
    public final ValueAnimator animator;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, used for both paints.
     */
    public final Paint shimmerPaint = new Paint(1);
    public final Paint overlayPaint = new Paint(1);
    public boolean shimmering = false;

    public ShimmerLayout(Context context) {
        super(context, null, 0);
        // ViewGroups skip their own drawing by default; this turns it on.
        setWillNotDraw(false);
        int[] iArr = new int[]{-14888193, -4593440, -528172};
        this.gradientColors = iArr;
        this.shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); // 只保留与已有内容重叠的部分
        this.overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)); // 仅在已有内容区域绘制
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(2400);
        // One repeat means two passes in total, and mode 1 is ValueAnimator.RESTART, so each pass
        // runs from 0 to 1 again.
        ofFloat.setRepeatCount(1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(new PathInterpolator(0.45f, 0.0f, 0.55f, 1.0f));
        ofFloat.addUpdateListener(new AUListenerS240S0100000_5(this, 123));
        this.animator = ofFloat;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // With an empty size or shimmering off, the children draw normally with no layer.
        if (width == 0.0f || height == 0.0f || !shimmering) {
            super.dispatchDraw(canvas);
            return;
        }

        // 先绘制子视图Alpha，为后续遮罩提供基底
        int saveCount = canvas.saveLayer(null, null);
        super.dispatchDraw(canvas);

        // 重染可见区域
        shimmerPaint.setShader(new LinearGradient(0, 0, width, 0, gradientColors, new float[]{0, 0.72f, 1}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, shimmerPaint);

        // 叠加高光带，仅作用于已有像素
        if (animator.isRunning()) {
            overlayPaint.setShader(gradient);
            canvas.drawRect(0, 0, width, height, overlayPaint);
        }
        // Composites the layer, with both gradient passes, back onto the canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
