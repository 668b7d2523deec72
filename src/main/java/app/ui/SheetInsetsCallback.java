/*
 * Keeps a sheet fragment's bottom padding in step with an insets animation: onStart records
 * whether the fragment's keyboardHeight is positive, each onProgress passes two bottom inset
 * values to the fragment, and onEnd resets both paddings to zero when that flag was set.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

import java.util.List;

/**
 * @see LiveSheetFragment
 * @see TopInsetsListener3
 */
public final class SheetInsetsCallback extends InsetsAnimationCallback {

    public final LiveSheetFragment fragment;
    public boolean keyboardOpen;

    public SheetInsetsCallback(LiveSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEnd(AlphaController v) {
        if (keyboardOpen) {
            // The flag is cleared first, so an end without a fresh start does nothing.
            keyboardOpen = false;
            fragment.updateBottomPadding(0, 0, true);
        }
    }

    @Override
    public final DisplayUtils6 onProgress(
            DisplayUtils6 insets,
            List<AlphaController> runningAnimations) {
        fragment.updateBottomPadding(
                insets.getInsets(8).bottom,
                insets.getInsets(7).bottom,
                true);
        return insets;
    }

    @Override
    public final InsetsListener4 onStart(
            AlphaController animation,
            InsetsListener4 bounds) {
        keyboardOpen = fragment.keyboardHeight > 0;
        return bounds;
    }
}
