/*
 * An outline provider that clips a view to a rounded rectangle sized from an aspect-ratio host,
 * picked by the type code. getOutline sends types 0 and 1 to handlers that differ only in casting
 * target to AspectRatioContainer or to AspectRatioLayout. Other codes use the default
 * ViewOutlineProvider outline.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundedOutlineProvider8 extends ViewOutlineProvider {
    // Selects which of the behaviours below this provider uses.
    public final int type;
    public Object target;

    public RoundedOutlineProvider8(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    // Rounds only the centred area whose width follows the aspect ratio.
    public static final void getOutlineFirst(RoundedOutlineProvider8 provider, View view, Outline outline) {
        // Every dimension comes from target, not from the view argument, so target must be the
        // host whose size the outline should follow.
        float aspectRatio = ((AspectRatioContainer) provider.target).getAspectRatio();
        float height = ((AspectRatioContainer) provider.target).getHeight();
        float width = ((AspectRatioContainer) provider.target).getWidth();
        // When the height is zero, no outline is set, which leaves the Outline as it was passed
        // in.
        if (height != 0.0F) {
            // Example: a height of 400, ratio 0.75 and width 500 give scaledWidth 300 and left
            // 100, so the outline spans x from 100 to 400. The corner radius is 4.3 dp converted
            // to pixels.
            float scaledWidth = height * aspectRatio;
            float left = (width - scaledWidth) / 2;
            outline.setRoundRect((int) left, 0, (int) (left + scaledWidth), ((AspectRatioContainer) provider.target).getBottom(), ViewVisibility4.dipToPx(4.3F, ((AspectRatioContainer) provider.target).getContext()));
        }
    }

    /**
     * Same geometry as getOutlineFirst, for an AspectRatioLayout host.
     */
    public static final void getOutlineSecond(RoundedOutlineProvider8 provider, View view, Outline outline) {
        float aspectRatio = ((AspectRatioLayout) provider.target).getAspectRatio();
        float height = ((AspectRatioLayout) provider.target).getHeight();
        float width = ((AspectRatioLayout) provider.target).getWidth();
        if (height != 0.0F) {
            float scaledWidth = height * aspectRatio;
            float left = (width - scaledWidth) / 2;
            outline.setRoundRect((int) left, 0, (int) (left + scaledWidth), ((AspectRatioLayout) provider.target).getBottom(), ViewVisibility4.dipToPx(4.3F, ((AspectRatioLayout) provider.target).getContext()));
        }
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (type) {
            case 0 -> getOutlineFirst(this, view, outline);
            case 1 -> getOutlineSecond(this, view, outline);
            default -> super.getOutline(view, outline);
        }
    }
}
