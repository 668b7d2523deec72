/*
 * Posts a visibility-changed event with the tab-only flag and false when an animation ends; the
 * other callbacks do nothing.
 */
package app.ui;

import android.view.animation.Animation;

public final class ShowAnimationEndListener implements Animation.AnimationListener {
    public final MutableEvent sink;
    public final boolean tabOnly;

    public ShowAnimationEndListener(boolean tabOnly, MutableEvent sink2) {
        this.sink = sink2;
        this.tabOnly = tabOnly;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // false is the only difference from HideAnimationEndListener, which posts true.
        this.sink.post(new VisibilityChangedEvent(this.tabOnly, false));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
