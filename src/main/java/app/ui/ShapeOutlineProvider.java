/*
 * A ViewOutlineProvider with no state beyond kind, whose twelve kinds each apply a fixed shape to
 * the view bounds. Most kinds set a full-size rounded rectangle with a constant radius from one of
 * several converters: 12, 8, 14, 20, 5 or 2 units, or 23 percent of the width. Kinds 5 and 6
 * instead set a circle as wide as the view, centered vertically.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShapeOutlineProvider extends ViewOutlineProvider {

    public final int kind;

    public ShapeOutlineProvider(int kind) {
        this.kind = kind;
        super();
    }

    /**
     * Kinds outside 0 to 11 use ViewOutlineProvider's default outline.
     */
    @Override
    public final void getOutline(@NonNull View view, @NonNull Outline outline) {
        switch (this.kind) {
            case 0:
                getOutline0(this, view, outline);
                return;
            case 1:
                getOutline1(this, view, outline);
                return;
            case 2:
                getOutline2(this, view, outline);
                return;
            case 3:
                getOutline3(this, view, outline);
                return;
            case 4:
                getOutline4(this, view, outline);
                return;
            case 5:
                getOutline5(this, view, outline);
                return;
            case 6:
                getOutline6(this, view, outline);
                return;
            case 7:
                getOutline7(this, view, outline);
                return;
            case 8:
                getOutline8(this, view, outline);
                return;
            case 9:
                getOutline9(this, view, outline);
                return;
            case 10:
                getOutline10(this, view, outline);
                return;
            case 11:
                getOutline11(this, view, outline);
                return;
            default:
                super.getOutline(view, outline);
        }
    }

    /**
     * The value 12 passes through DpConverter2.toPx and then DimensionUtils2.toPx before it is
     * used as the radius; kinds 3 and 4 chain the same two calls on 14. A null view or outline
     * leaves nothing set.
     */
    public static final void getOutline0(@Nullable ShapeOutlineProvider provider, @Nullable View view, @Nullable Outline outline) {
        if (view != null && outline != null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils2.toPx(DpConverter2.toPx(12)));
        }
    }

    /**
     * Same geometry as kind 2, but given as a Rect, so a new rectangle is allocated on each call.
     */
    public static final void getOutline1(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), DpConverter2.toPx(8));
    }

    public static final void getOutline10(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dpToPxSystem(20.0f));
    }

    public static final void getOutline11(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dpToPxSystem(20.0f));
    }

    public static final void getOutline2(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DpConverter2.toPx(8));
    }

    public static final void getOutline3(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils2.toPx(DpConverter2.toPx(14)));
    }

    public static final void getOutline4(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils2.toPx(DpConverter2.toPx(14)));
    }

    /**
     * The oval is width by width, with its top at half the height surplus. For width 100 and
     * height 140, the top is 20 and the bottom 120, giving a centered circle. When the height is
     * less than the width, the top goes negative and the circle overhangs above and below. Integer
     * division drops an odd remainder.
     */
    public static final void getOutline5(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setOval(0, (view.getHeight() - view.getWidth()) / 2, view.getWidth(), view.getWidth() + ((view.getHeight() - view.getWidth()) / 2));
    }

    public static final void getOutline6(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setOval(0, (view.getHeight() - view.getWidth()) / 2, view.getWidth(), view.getWidth() + ((view.getHeight() - view.getWidth()) / 2));
    }

    /**
     * A null view or outline leaves nothing set; the radius is 5 passed through
     * DisplayUtils.dpToPxSystem.
     */
    public static final void getOutline7(@NonNull ShapeOutlineProvider provider, @Nullable View view, @Nullable Outline outline) {
        if (view != null && outline != null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dpToPxSystem(5.0f));
        }
    }

    public static final void getOutline8(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DpConverter2.toPxFloat(2));
    }

    /**
     * The radius scales with width: a 200 px wide view gets 46 px corners.
     */
    public static final void getOutline9(@NonNull ShapeOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 0.23f * view.getWidth());
    }
}
