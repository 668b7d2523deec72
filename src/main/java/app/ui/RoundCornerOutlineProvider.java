/*
 * A ViewOutlineProvider that rounds corners with the stored cornerRadius, choosing by kind 0 to 6
 * how the rectangle sits against the view bounds. Kinds 1 to 4 cover the full view with the raw
 * radius. Kinds 0 and 5 push one side of the rectangle outside the view, so only two corners
 * appear rounded. Kind 6 treats the radius as a dp value converted with the view's context.
 */
package app.ui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundCornerOutlineProvider extends ViewOutlineProvider {

    public final int kind;

    /**
     * Used as pixels by kinds 0 to 5 and as dp by kind 6.
     */
    public float cornerRadius;

    public RoundCornerOutlineProvider(float cornerRadius, int kind) {
        this.kind = kind;
        this.cornerRadius = cornerRadius;
        super();
    }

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
            default:
                super.getOutline(view, outline);
        }
    }

    /**
     * The right edge lies cornerRadius past the view width, so the right corners fall outside the
     * view and only the left ones appear rounded. With a radius of 12 and a width of 100, the
     * rectangle runs to 112.
     */
    public static final void getOutline0(@NonNull RoundCornerOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, ((int) provider.cornerRadius) + view.getWidth(), view.getHeight(), provider.cornerRadius);
    }

    /**
     * A null view or outline leaves the outline unset.
     */
    public static final void getOutline1(@NonNull RoundCornerOutlineProvider provider, @Nullable View view, @Nullable Outline outline) {
        if (view != null && outline != null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), provider.cornerRadius);
        }
    }

    public static final void getOutline2(@NonNull RoundCornerOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), provider.cornerRadius);
    }

    public static final void getOutline3(@NonNull RoundCornerOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), provider.cornerRadius);
    }

    public static final void getOutline4(@NonNull RoundCornerOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), provider.cornerRadius);
    }

    /**
     * The top starts cornerRadius above the view, so only the bottom corners appear rounded inside
     * it.
     */
    public static final void getOutline5(@NonNull RoundCornerOutlineProvider provider, @NonNull View view, @NonNull Outline outline) {
        outline.setRoundRect(0, -((int) provider.cornerRadius), view.getWidth(), view.getHeight(), provider.cornerRadius);
    }

    public static final void getOutline6(@NonNull RoundCornerOutlineProvider provider, View view, @NonNull Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        Context context = view.getContext();
        outline.setRoundRect(0, 0, width, height, DimensionUtils3.dpToPx(provider.cornerRadius, context));
    }
}
