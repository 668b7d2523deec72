/*
 * Moves setDrawable calls onto the main thread through the shared main executor after reporting a
 * null drawable to the NPE checker, and skips the call once isDrawableSet() reports true. Any
 * Exception from scheduling, or from the runnable when it runs inline on the main thread, is
 * dropped.
 */
package app.ui;

import Y.ARunnableS51S0300000_11;

import android.graphics.drawable.Drawable;

import com.bytedance.tt.reliability.monitor.viewchecker.FrescoDraweeViewNPEChecker;

public final class SafeDrawableDisplayer extends ImageHierarchy {

    public DrawableCallback2 drawableCallback;

    public SafeDrawableDisplayer(HierarchyBuilder builder) {
        super(builder);
    }

    public static final void callSuperDisplay(final SafeDrawableDisplayer displayer, final Drawable drawable, final HierarchyScaleType scaleType) {
        displayer.superSetDrawable(drawable, scaleType);
    }

    @Override
    public final void setDrawable(final Drawable drawable, final HierarchyScaleType scaleType) {
        try {
            if (drawable == null) {
                FrescoDraweeViewNPEChecker.recordDrawableNullPoint();
            }
            // A skipped call still makes the null report above, since that comes before this
            // check.
            if (this.isDrawableSet()) {
                return;
            }
            MainExecutorHolder.mainExecutor.execute(new ARunnableS51S0300000_11(scaleType, this, drawable, 22));
        } catch (final Exception ex) {
        }
    }

    // 直接调用父类实现，供主线程任务回调使用
    private void superSetDrawable(final Drawable drawable, final HierarchyScaleType scaleType) {
        super.setDrawable(drawable, scaleType);
    }

}
