/*
 * Helpers that turn a slide progress fraction into view values: a delayed fade curve, linear
 * interpolation between a pair's ends, and applying one fraction to the navigation bar's views.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Pair;

public final class SlideAnimUtils {
    // Maps the last 30% of the progress onto 0..1.
    public static final float fadeProgress(float f) {
        // For example, 0.85 gives (0.85 - 0.7) / 0.3 = 0.5; inputs above 1 give results above 1.
        if (f < 0.7f) {
            return 0.0f;
        }
        return (f - 0.7f) / 0.3f;
    }

    public static final float interpolate(float f, Pair pair) {
        // With the pair (10, 20) and f 0.25 this gives 10 + 0.25 * 10 = 12.5; both ends must be
        // Numbers.
        return ((Number) pair.getFirst()).floatValue() + (f * (((Number) pair.getSecond()).floatValue() - ((Number) pair.getFirst()).floatValue()));
    }

    public static final void updateControlViews(NavBarInfo navBarInfo, float f) {
        FrameLayout grabberView = navBarInfo.getGrabberView();
        if (grabberView != null) {
            ViewUtils2.applyGrabberFraction(grabberView, f);
        }
        View navBarLayout = navBarInfo.getNavBarLayout();
        if (navBarLayout != null) {
            ViewUtils2.applyFraction(navBarLayout, f);
        }
        // Grabber and nav bar views are skipped when null, but the control layout is passed on
        // without a check.
        ViewUtils2.applyFraction(navBarInfo.getControlLayout(), f);
    }
}
