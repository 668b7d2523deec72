/*
 * Image view that clips to its outline. The constructor reads a corner radius from the
 * RoundedShadowImageView styleable, installs an OutlineClipProvider and turns on clipToOutline.
 * pTarget holds a rounded rect of the current size with radius rxTarget; it is rebuilt on each
 * size change and by setCornerRadius. Runtime draw errors go to BitmapCrashChecker and are
 * rethrown, and ViewCleaner runs after detach.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R;

/**
 * 通过轮廓裁剪出圆角的图片控件
 */
public final class RoundedImageView extends AppCompatImageView {

    public final Path pTarget = new Path();
    public final RectF rfTarget = new RectF();
    /**
     * Default radius, used when the XML attribute is absent.
     */
    public float rxTarget = DpConverter2.dp(4);

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedShadowImageView);
        // The XML value replaces the default only if the attribute is set. recycle releases the
        // TypedArray once it has been read.
        rxTarget = a.getDimension(R.styleable.RoundedShadowImageView_cornerRadius, rxTarget);
        a.recycle();

        setOutlineProvider(new OutlineClipProvider(this, 8));
        setClipToOutline(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect covers the full new size, for example (0,0)-(120,80) for a 120x80 view.
        rfTarget.set(0, 0, w, h);
        pTarget.reset();
        pTarget.addRoundRect(rfTarget, rxTarget, rxTarget, Path.Direction.CW);
    }

    /**
     * 运行时修改圆角
     */
    public final void setCornerRadius(float newRadius) {
        // The rebuild uses the last size from onSizeChanged. Before the first layout, rfTarget is
        // still 0x0.
        rxTarget = newRadius;
        // 重新生成 Path
        pTarget.reset();
        pTarget.addRoundRect(rfTarget, rxTarget, rxTarget, android.graphics.Path.Direction.CW);
        invalidate();
    }
}
