/*
 * Media frame that keeps the scope it is given: mask 16 sets none of bits 2, 4 or 8, so vScope
 * reaches the base class unchanged. Its content is a SmartImageView that fills the frame and uses
 * CENTER scaling.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;

public final class ScopedImageFrame extends SeaPdpMediaFrame {
    public ScopedImageFrame(Context context, SearchTreeEntry vScope) {
        super(context, null, 0, vScope, 16);
    }

    @Override
    public View createContentView(Context context) {
        SmartImageView smartImageView = new SmartImageView(context);
        smartImageView.setScaleType(ImageView.ScaleType.CENTER);
        ViewLayoutHelper.applyLayoutParams(smartImageView, new FrameLayout.LayoutParams(-1, -1));
        return smartImageView;
    }
}
