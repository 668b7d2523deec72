/*
 * Presents a Drawable as an AlphaTarget, so that a StateAlphaHelper can read enabled and pressed
 * flags and a size from it. The flags are plain fields that a caller must keep current;
 * StatefulShapeDrawable.setState does this. Width and height come from the drawable's bounds, and
 * invalidation goes to the drawable.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.app.R;

public final class StateDrawableHelper extends StyleableHelperBase implements StyleableHelper, AlphaTarget {
    public final Drawable drawable;
    public boolean pressed;
    public final StateAlphaHelper alphaHelper;
    /**
     * Starts true, so before any state is set the drawable counts as enabled and not pressed.
     */
    public boolean enabled;

    /**
     * The negated attribute makes this set match any state that lacks state_enabled, which is how
     * a disabled state is detected.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};

    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};

    public StateDrawableHelper(Drawable drawable) {
        enabled = true;
        this.drawable = drawable;
        alphaHelper = new StateAlphaHelper(this);
    }

    @Override
    public final int[] getStyleableAttrs() {
        return R.styleable.StateAlphaStyleableHelper;
    }

    public final void readAttributes(Context context, TypedArray typedArray) {
        alphaHelper.readAttributes(context, typedArray);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final boolean isPressed() {
        return pressed;
    }

    @Override
    public final int getWidth() {
        return drawable.getBounds().width();
    }

    @Override
    public final int getHeight() {
        return drawable.getBounds().height();
    }

    @Override
    public final void invalidate() {
        drawable.invalidateSelf();
    }
}
