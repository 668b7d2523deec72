/*
 * A one-shot layout listener that slides the view sideways and fades it out once a layout pass has
 * happened. The slide goes right in RTL contexts and left otherwise, by the given distance plus a
 * direction-specific dimension. The slide and fade are started together with separate durations,
 * and ViewAnimatorAdapter is attached to the fade.
 */
package app.ui;

import app.listeners.ViewAnimatorAdapter;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SlideOutOnLayoutListener implements View.OnLayoutChangeListener {
    public final float distance;
    public final long fadeDuration;
    public final long slideDuration;
    public final View view;

    public SlideOutOnLayoutListener(float f, long j, long j2, View view) {
        this.view = view;
        this.distance = f;
        this.slideDuration = j;
        this.fadeDuration = j2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        float f;
        // The listener removes itself first, so later layout passes do not restart the animations.
        view.removeOnLayoutChangeListener(this);
        if (RtlUtils4.isRtlContext(this.view.getContext())) {
            float dimension = this.view.getContext().getResources().getDimension(R.dimen.vq);
            // In RTL, the view moves right by distance + R.dimen.vq. Example: x 100, distance 40,
            // dimen 8 gives a target x of 148.
            f = this.view.getX() + (this.distance + dimension);
        } else {
            float dimension2 = this.view.getContext().getResources().getDimension(R.dimen.vp);
            // Otherwise the view moves left by distance + R.dimen.vp, starting from its current x.
            f = this.view.getX() - (this.distance + dimension2);
        }
        this.view.animate().x(f).setDuration(this.slideDuration);
        // Alpha is reset to 1 first, so the fade always starts from fully opaque.
        ViewUtils5.setViewAlpha(this.view, 1.0f);
        // The adapter is set on the view's shared animator, so it sees the combined slide and
        // fade; the 1 is passed through unchanged.
        this.view.animate().alpha(0.0f).setDuration(this.fadeDuration).setListener(new ViewAnimatorAdapter(this.view, 1));
    }
}
