/*
 * Shows a shared background image on a SurfaceView by submitting a load task to a shared executor
 * whenever the path changes or the surface is created or resized. loadBackground is the single
 * gate: it does nothing until a non-empty path is set and the holder's surface is valid. A path
 * set before the surface exists therefore waits until surfaceCreated.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 共享背景图片 SurfaceView。
 * <p>
 * 继承 SurfaceView 并实现 SurfaceHolder.Callback，用于渲染共享背景图片。
 * 通过路径设置背景图，Surface 创建或变化时重新加载。
 */
public final class SharedBgImageSurfaceView
        extends SurfaceView
        implements SurfaceHolder.Callback {

    /** 背景图片路径 */
    public String imagePath;

    /**
     * 构造方法。
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public SharedBgImageSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Registering itself as the holder callback is what drives the reloads on surface creation
        // and change.
        getHolder().addCallback(this);
    }

    /**
     * 加载背景图片到 Surface。
     */
    public final void loadBackground() {
        // 1. 检查路径是否为空
        if (imagePath == null || imagePath.length() == 0) return;
        // 2. 检查 Surface 是否有效
        if (!getHolder().getSurface().isValid()) return;

        // 3. 提交线程池加载图片
        ExecutorHolder11.getExecutor().submit(
                new ARunnableS105S0100000_20(this, 14));
    }

    /**
     * 设置背景图片路径。
     *
     * @param path 图片文件路径
     */
    public final void setImagePath(String path) {
        LinkMicALogger.d("shared_bg",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("SharedBgImageSurfaceView setImagePath, path=").append(path)
                ),
                null, null);

        // 路径相同则忽略
        if (path.equals(imagePath)) {
            LinkMicALogger.d("shared_bg",
                    "SharedBgImageSurfaceView setImagePath, ignore the same path",
                    null, null);
            return;
        }

        // loadBackground checks imagePath, so the new path must be stored before the call.
        imagePath = path;
        loadBackground();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        LinkMicALogger.d("shared_bg",
                "SharedBgImageSurfaceView applyGuestSharedBg, surfaceCreated",
                null, null);
        loadBackground();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Every size or format change submits another load, so creating a surface and then
        // changing it can queue more than one load task.
        loadBackground();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Surface 销毁时暂不处理
    }
}
