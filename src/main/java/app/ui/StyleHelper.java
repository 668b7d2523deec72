/*
 * Applies CompoundButtonStyleableHelper attributes to a CompoundButton: the button drawable, the
 * tint list and the tint mode. The drawable may be assigned several times, first from styleable
 * index 0, then from liveButtonCompat, then from android:button. Each later assignment replaces
 * the earlier one. The tint list is resolved through PermissionChecker8 first, with the
 * TypedArray's own colour list as the fallback.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.app.R;

public final class StyleHelper extends StyleableViewHelper<CompoundButton> {
    public StyleHelper(CompoundButton view) {
        super(view);
    }

    @Override
    public final int[] getStyleableIds() {
        return R.styleable.CompoundButtonStyleableHelper;
    }

    @Override
    public final void applyAttributes(TypedArray attrs) {
        // Styleable index 0 is read directly. The getDrawable(0) assignment runs after the
        // optional load above, so it replaces that load and sets null when index 0 has no
        // drawable.
        if (attrs.getIndexCount() > 0) {
            if (attrs.hasValue(0)) {
                int resid = attrs.getResourceId(0, 0);
                if (resid != 0) {
                    view.setButtonDrawable(DrawableLoader3.load(view.getContext(), resid));
                }
            }
            view.setButtonDrawable(attrs.getDrawable(0));
        }
        // android:button is only used when liveButtonCompat is absent or cannot be loaded
        boolean setButtonDrawable = false;
        if (attrs.hasValue(R.styleable.CompoundButtonStyleableHelper_liveButtonCompat)) {
            int resid = attrs.getResourceId(R.styleable.CompoundButtonStyleableHelper_liveButtonCompat, 0);
            if (resid != 0) {
                try {
                    // A successful load sets the flag that keeps android:button from overriding
                    // it; a NotFoundException leaves the flag false.
                    view.setButtonDrawable(DrawableLoader3.load(view.getContext(), resid));
                    setButtonDrawable = true;
                } catch (Resources.NotFoundException e) {
                }
            }
        }
        if (!setButtonDrawable && attrs.hasValue(R.styleable.CompoundButtonStyleableHelper_android_button)) {
            int resid = attrs.getResourceId(R.styleable.CompoundButtonStyleableHelper_android_button, 0);
            if (resid != 0) {
                // There is no catch here, so a missing android:button resource propagates out of
                // applyAttributes.
                view.setButtonDrawable(DrawableLoader3.load(view.getContext(), resid));
            }
        }
        if (attrs.hasValue(R.styleable.CompoundButtonStyleableHelper_buttonTint)) {
            // getResourceId returns 0 for a literal colour that is not a resource reference, so
            // such a buttonTint is skipped entirely.
            int buttonTintResId = attrs.getResourceId(R.styleable.CompoundButtonStyleableHelper_buttonTint, 0);
            if (buttonTintResId != 0) {
                ColorStateList stateList = PermissionChecker8.resolveColorStateList(buttonTintResId, view.getContext());
                if (stateList == null) {
                    // Used only when PermissionChecker8 resolves nothing for the id.
                    stateList = attrs.getColorStateList(R.styleable.CompoundButtonStyleableHelper_buttonTint);
                }
                TintUtils.applyButtonTintList(view, stateList);
            }
        }
        if (attrs.hasValue(R.styleable.CompoundButtonStyleableHelper_buttonTintMode)) {
            // The enum int is converted by TintModes.parseTintMode with -1 as the default and null
            // as the fallback mode.
            PorterDuff.Mode mode = TintModes.parseTintMode(attrs.getInt(R.styleable.CompoundButtonStyleableHelper_buttonTintMode, -1), null);
            TintUtils.applyButtonTintMode(view, mode);
        }
    }
}
