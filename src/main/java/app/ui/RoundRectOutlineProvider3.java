/*
 * Outline provider that shapes a NativeEndLayerComponent view as a rounded rectangle spanning the
 * full screen width.
 */
package app.ui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

// Rounded outline provider
public final class RoundRectOutlineProvider3 extends ViewOutlineProvider {
    public final NativeEndLayerComponent component;
    public final float scale;
    public final int topOffset;
    public final int bottom;

    public RoundRectOutlineProvider3(NativeEndLayerComponent nativeEndLayerComponent, int topOffset, int bottom, float scale) {
        component = nativeEndLayerComponent;
        this.topOffset = topOffset;
        this.bottom = bottom;
        this.scale = scale;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The top edge is 52dp plus topOffset and the bottom edge is bottom minus 56.5dp, each dp
        // value truncated to whole pixels. With 3px per dp and topOffset 10, the top edge is at
        // 166.
        int i = (int)ScreenUtils10.dpToPx(52.0f, component.cutSameHelper) + topOffset;
        int width = ScreenUtils10.getScreenWidth(component.cutSameHelper);
        int i2 = bottom - (int)ScreenUtils10.dpToPx(56.5f, component.cutSameHelper);
        Context context = component.cutSameHelper;
        // The corner radius shrinks as scale grows: scale 2 gives a 7dp radius.
        outline.setRoundRect(0, i, width, i2, ScreenUtils10.dpToPx(14.0f / scale, context));
    }
}
