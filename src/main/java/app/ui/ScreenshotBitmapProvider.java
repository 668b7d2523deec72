package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

/**
 * Returns the presenter's current V2 board screenshot, or null when the presenter has no V2 board
 * view.
 */
public final class ScreenshotBitmapProvider extends LambdaBase implements Function0 {
    public final BoardDisplayView presenter;

    public ScreenshotBitmapProvider(BoardDisplayView presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // The view is read on each call, so a view set after construction is still used.
        V2BoardView view = presenter.v2BoardView;
        Bitmap bitmap = null;
        if (view != null) {
            bitmap = view.getV2BoardScreenshotBitmap();
        }
        return bitmap;
    }
}
