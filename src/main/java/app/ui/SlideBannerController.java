/*
 * Sets up a sliding banner from views found in a root view: an outer frame, a banner layout and an
 * inner frame inside the layout. The outer frame gets a click listener built with the controller
 * and the expand reference. Two linear 150 ms animators run from minus the offset to 0 and from 0
 * back to minus the offset. Their update adapters receive each animated value, and the slide
 * listeners switch which of the banner layout and outer frame is shown at start and end.
 */
package app.ui;

import Y.ACListenerS133S0200000_34;
import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SlideBannerController {
    public final ValueAnimator slideInAnimator;
    public FrameLayout innerFrame;
    public final ConstraintLayout bannerLayout;
    public final FrameLayout outerFrame;
    public final ValueAnimator slideOutAnimator;

    public SlideBannerController(View rootView, RankListExpandRef expandRef) {
        // The int cast drops fractional pixels before the value widens back to float; if dpToPx
        // returns 214.5, offset becomes 214.0.
        float offset = (int) ResourceUtils4.dpToPx(78.0f);

        // A null rootView leaves both views null. Later uses here and in the slide listeners check
        // for null, so the animators are still built.
        this.outerFrame = rootView != null ? (FrameLayout) rootView.findViewById(R.id.cbt) : null;
        this.bannerLayout = rootView != null ? (ConstraintLayout) rootView.findViewById(R.id.cbe) : null;

        // innerFrame is looked up inside bannerLayout rather than rootView, and it stays null when
        // the banner layout is missing.
        if (this.bannerLayout != null) {
            this.innerFrame = (FrameLayout) this.bannerLayout.findViewById(R.id.cbd);
        }
        if (this.outerFrame != null) {
            ViewUtils2.setClickListener(this.outerFrame, new ACListenerS133S0200000_34(this, expandRef, 24));
        }

        this.slideInAnimator = ValueAnimator.ofFloat(-offset, 0.0f);
        this.slideInAnimator.setInterpolator(new LinearInterpolator());
        this.slideInAnimator.setDuration(150L);
        this.slideInAnimator.addUpdateListener(new AUListenerS267S0100000_34(this, 164));
        this.slideInAnimator.addListener(new SlideInAnimatorListener(this));

        this.slideOutAnimator = ValueAnimator.ofFloat(0.0f, -offset);
        this.slideOutAnimator.setInterpolator(new LinearInterpolator());
        this.slideOutAnimator.setDuration(150L);
        this.slideOutAnimator.addUpdateListener(new AUListenerS267S0100000_34(this, 165));
        this.slideOutAnimator.addListener(new SlideOutAnimatorListener(this));
    }
}
