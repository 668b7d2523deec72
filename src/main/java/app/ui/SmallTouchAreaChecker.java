/*
 * Singleton predicate that matches views whose touchable area is at most 30 percent of the screen
 * area.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public final class SmallTouchAreaChecker implements ViewPredicate2 {
    public static final SmallTouchAreaChecker INSTANCE = new SmallTouchAreaChecker();

    @Override
    public final boolean matches(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // On API 29 and above, if the parent delegates touches to this view, each dimension
        // becomes the larger of the view's size and the bounds of the first delegate region.
        if (Build.VERSION.SDK_INT >= 29 && TouchDelegateUtilKt.isTouchDelegateFor(view.getParent(), view)) {
            Rect bounds = ((View) view.getParent()).getTouchDelegate().getTouchDelegateInfo().getRegionAt(0).getBounds();
            width = Math.max(bounds.width(), width);
            height = Math.max(bounds.height(), height);
        }
        view.getContext();
        // Example: a 1080 by 2400 screen gives a limit of 777600, so a 900 by 900 view (810000)
        // does not match but an 800 by 900 view (720000) does.
        return width * height <= TouchListenerReflector.getScreenHeight() * TouchListenerReflector.getScreenWidth() * 0.3f;
    }
}
