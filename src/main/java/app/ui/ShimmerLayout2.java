/*
 * Frame layout that draws its children normally, then overlays a moving diagonal gradient band
 * that lights up only the pixels the children cover. The animator runs shift from -1 to 1 over two
 * seconds and passes each frame to ViewUpdateListener with code 39. dispatchDraw places the band
 * from the current shift, and detaching cancels the animator.
 */
package app.ui;

import listeners.ViewUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ShimmerLayout2 extends FrameLayout {
    public final Paint gradientPaint;
    public final ValueAnimator animator;
    /**
     * Band position read by dispatchDraw; the animator moves it between -1 and 1.
     */
    public float shift;
    
    // 闪入方向角度（20度角闪入）
    public final float angle = 20f;
    
    // 流光宽度倍数（相对于控件宽度）
    public final float bandWidthRatio = 0.3f;
    
    // 渐变颜色（根据主题模式选择）
    public final int startColor;
    public final int endColor;
    
    public ShimmerLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 计算结果未被使用
        NumberUtils.roundToInt(DpConverter2.dpToPx(23));
        
        // 颜色根据主题模式设置
        startColor = ThemeUtils.isDarkMode(context) 
            ? 0xFF1DFFC3 
            : 0xFF00B0CF;
        endColor = ThemeUtils.isDarkMode(context) 
            ? 0xFF0DDBFF 
            : 0xFF00DDA2;
            
        // 初始化画笔
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps the gradient only where the layer already holds the children's pixels,
        // scaled by their alpha.
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        
        // 初始化动画（时长2秒）
        animator = ValueAnimator.ofFloat(-1f, 1f);
        animator.setDuration(2000L);
        animator.setInterpolator(InterpolatorFactory3.createInterpolator());
        animator.addUpdateListener(new ViewUpdateListener(this, 39));
    }
    
    @Override
    public final void dispatchDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        
        // A zero-sized view skips the overlay and draws its children once.
        if (width == 0f || height == 0f) {
            super.dispatchDraw(canvas);
            return;
        }
        
        super.dispatchDraw(canvas);

        // 在新图层中再次绘制子视图，流光只叠加在其内容上
        int save2 = canvas.saveLayer(null, null);
        // This second pass fills the offscreen layer, giving the gradient a mask shaped like the
        // children's content.
        super.dispatchDraw(canvas);
        
        // 计算渐变区域
        float bandWidth = width * bandWidthRatio;
        // Example: width 100 gives bandWidth 30. Shift 0.5 puts the band's start at 130 × 0.5 - 30
        // = 35, shift 1 puts it at 100 (the right edge), and shift -1 puts it at -160, far to the
        // left.
        float sLight = (width + bandWidth) * shift - bandWidth;
        
        // 计算角度方向（20度角闪入）
        double radians = Math.toRadians(angle);
        // cos and sin of 20 degrees (about 0.94 and 0.34) tilt the gradient vector off horizontal.
        // The outer stops use startColor & 0xFFFFFF and endColor & 0xFFFFFF, which drop the alpha
        // byte, so the band fades in from and out to transparent. CLAMP then leaves everything
        // beyond the band transparent as well.
        final float dx = (float)Math.cos(radians);
        final float dy = (float)Math.sin(radians);
        
        // 创建渐变
        gradientPaint.setShader(new LinearGradient(
            sLight, 0, sLight + bandWidth * dx, height * dy,
            new int[] { startColor & 0xFFFFFF, startColor, endColor, endColor & 0xFFFFFF },
            new float[] { 0f, 0.33f, 0.67f, 1f },
            Shader.TileMode.CLAMP
        ));
        
        // 绘制流光
        canvas.drawRect(0f, 0f, width, height, gradientPaint);
        // Restoring composites the gradient-masked layer over the children drawn in the first
        // pass.
        canvas.restoreToCount(save2);
    }
    
    @Override
    public final void onDetachedFromWindow() {
        // Cancelling stops frame updates once the view is off screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
