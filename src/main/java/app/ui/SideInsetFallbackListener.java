package app.ui;

import android.view.View;

// Pads the view with the left, right and bottom insets of type mask 2 and consumes the insets.
public final class SideInsetFallbackListener implements InsetsApplyListener {
    public static final SideInsetFallbackListener INSTANCE = new SideInsetFallbackListener();

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsValues cutoutValues = insets.getInsets(2);
        view.setPadding(cutoutValues.left, 0, cutoutValues.right, cutoutValues.bottom);
        return InsetsSnapshot.CONSUMED;
    }
}
