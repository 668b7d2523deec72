/*
 * Gives a view a rounded-rectangle outline that covers its full bounds, with kind deciding where
 * the corner radius comes from. Kind 0 reads the first element of a float array host, kind 1 a
 * boxed Float, kind 2 an ImageTextCell, and kinds 3 and 4 a TextImageCell. Other kinds defer to
 * the superclass.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider16 extends ViewOutlineProvider {
    // Selects which of the merged outline behaviours this instance runs.
    public final int kind;
    public Object host;
    public RoundOutlineProvider16(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                getOutlineFloatArray(this, view, outline);
                break;
            case 1:
                getOutlineFloat(this, view, outline);
                break;
            case 2:
                getOutlineImageText(this, view, outline);
                break;
            case 3:
                getOutlineTextImage(this, view, outline);
                break;
            case 4:
                getOutlineTextImageNoCheck(this, view, outline);
                break;
            default:
                super.getOutline(view, outline);
        }
    }
    public static final void getOutlineFloatArray(RoundOutlineProvider16 provider, View view, Outline outline) {
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        // Only index 0 is read, so host must be a float array with at least one element. Example:
        // a 200 by 100 view with radius 16 gets the rectangle 0,0,200,100 with 16-pixel corners.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((float[]) provider.host)[0]);
    }

    public static final void getOutlineFloat(RoundOutlineProvider16 provider, View view, Outline outline) {
        // A null host leaves the outline exactly as it was passed in, with no radius set.
        if ((Float) provider.host != null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((Float) provider.host).floatValue());
        }
    }
    public static final void getOutlineImageText(RoundOutlineProvider16 provider, View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((ImageTextCell) provider.host).getRoundRadiusForIcon());
    }

    public static final void getOutlineTextImage(RoundOutlineProvider16 provider, View view, Outline outline) {
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        float radius = ((TextImageCell) provider.host).getRoundRadiusForIcon();
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }

    /**
     * Builds the same outline as kind 3 but skips its null checks on view and outline.
     */
    public static final void getOutlineTextImageNoCheck(RoundOutlineProvider16 provider, View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ((TextImageCell) provider.host).getRoundRadiusForIcon());
    }
}
