/*
 * Runs a drag-to-delete target. onSwipe receives each touch position, whether it lies in the
 * delete rect and whether the finger lifted; it updates the hint views and returns a code. Inside
 * this view's bounds, showArrow reveals the tip and tilts the arrow; once the touch leaves, the
 * delete and swipe views appear and resetArrow undoes the tilt. The flags arrowOpened,
 * deleteShown, swiping and vibrated carry state between calls, and lastState keeps the previous
 * internal state.
 */
package app.ui;

import anim.ViewAnimatorListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public class SwipeDeleteLayout extends FrameLayout {
    public boolean arrowOpened;
    public ImageView arrowView;
    public boolean deleteShown;
    public View deleteView;
    public int lastState;
    public boolean swiping;
    public View swipeView;
    public View tipView;
    public boolean vibrated;
    public final Vibrator vibrator;

    /**
     * Alpha and both scales move together over 300 ms, from 0 to 1 when fadeIn is true and from 1
     * to 0 otherwise; callers pass gone as true only when fading out the swipe or delete views.
     */
    public static void animateFade(final View targetView, final boolean fadeIn, final boolean gone) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        animatorSet.setDuration(300L);
        animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.addListener(new ViewAnimatorListener(targetView, gone, 2));
        animatorSet.start();
    }

    public SwipeDeleteLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The layout is inflated with no parent and then added, so its root becomes the child that
        // holds all the views found below.
        View root = ViewUtils5.inflateLayout(R.layout.dnp, ViewUtils5.getLayoutInflater(context), null);

        arrowView = (ImageView) root.findViewById(R.id.xll);
        swipeView = root.findViewById(R.id.f_7);
        deleteView = root.findViewById(R.id.pgj);
        tipView = root.findViewById(R.id.bnz);
        addView(root);
        // The tip and delete views start gone (8) until a swipe shows them.
        ViewUtils5.setVisibility(8, tipView);
        ViewUtils5.setVisibility(8, deleteView);
        // This may be null; each vibrate call below checks for that.
        vibrator = (Vibrator) ViewUtils5.getSystemService(context, "vibrator");
    }

    public final void resetArrow() {
        if (!arrowOpened) {
            return;
        }
        arrowOpened = false;
        // A 0-to-0 rotation with fillAfter replaces the -20 degree hold left by showArrow,
        // snapping the arrow back around the same pivot.
        Animation animation = new RotateAnimation(0.0f, 0.0f, 10.0f, 30.0f);
        animation.setFillAfter(true);
        animation.setDuration(300L);
        arrowView.startAnimation(animation);
        animateFade(this.tipView, false, false);
    }

    // Returns 0 or 1 while hovering this view, 2 when leaving it after a hover, 3 on delete, 4 otherwise.
    public final int onSwipe(int x, int y, boolean isDeleteRect, boolean isTouchUp) {
        // Internal state: 1 outside the delete rect when lifting or inside this view; 3 outside
        // both while swiping; 2 in the delete rect, on a lift or inside this view, right after a
        // state-1 call; -1 otherwise. The checks after the branches turn it into the return code.
        int lastState;
        if (isTouchUp) {
            if (!isDeleteRect) {
                if (deleteShown) {
                    deleteShown = false;
                    animateFade(this.swipeView, false, true);
                }
                showArrow();
                swiping = true;
                lastState = 1;
            } else {
                if (deleteView.getVisibility() == 0) {
                    animateFade(deleteView, false, true);
                }
                resetArrow();
                lastState = -1;
                this.swiping = false;
                this.vibrated = false;
                this.deleteShown = false;
                arrowOpened = false;
                // The previous call's state is read here, before it is overwritten below.
                if (this.lastState == 1) {
                    lastState = 2;
                }
            }
        } else {
            // The bounds come from getLeft, getTop, getRight and getBottom, so x and y must be in
            // the parent's coordinates.
            Rect rect = new Rect(getLeft(), getTop(), getRight(), getBottom());
            if (!isDeleteRect) {
                if (rect.contains(x, y)) {
                    if (this.deleteShown) {
                        this.deleteShown = false;
                        animateFade(this.swipeView, false, true);
                    }
                    showArrow();
                    this.swiping = true;
                    lastState = 1;
                } else {
                    resetArrow();
                    if (this.deleteView.getVisibility() == 8) {
                        ViewUtils5.setVisibility(0, this.deleteView);
                        animateFade(this.deleteView, true, false);
                    }
                    if (!this.deleteShown) {
                        this.deleteShown = true;
                        ViewUtils5.setVisibility(0, this.swipeView);
                        animateFade(this.swipeView, true, false);
                    }
                    // State 3 fires only once per exit: swiping is cleared here, so later
                    // positions outside give -1 until the view is entered again.
                    if (this.swiping) {
                        lastState = 3;
                    } else {
                        lastState = -1;
                    }
                    this.swiping = false;
                }
            } else if (!rect.contains(x, y)) {
                if (this.deleteView.getVisibility() == 0) {
                    animateFade(this.deleteView, false, true);
                }
                resetArrow();
                this.swiping = false;
                lastState = -1;
            } else {
                if (this.deleteView.getVisibility() == 0) {
                    animateFade(this.deleteView, false, true);
                }
                resetArrow();
                if (this.lastState == 1) {
                    lastState = 2;
                } else {
                    lastState = -1;
                }
            }
        }
        // Stored before the mapping so that the next call can tell whether this one was state 1.
        this.lastState = lastState;
        if (lastState == 1) {
            // Vibrates once per entry: the first state-1 call returns 1, and later ones return 0
            // until a state 2 or -1 call clears vibrated.
            if (!this.vibrated) {
                Vibrator vibrator = this.vibrator;
                if (vibrator != null) {
                    try {
                        // Any throwable from vibrate is swallowed, so the code is still returned.
                        vibrator.vibrate(10);
                    } catch (Throwable unused) {
                    }
                }
                this.vibrated = true;
                return 1;
            }
            return 0;
        }
        if (lastState == 2) {
            // A completed drop clears all flags so the next drag starts fresh.
            this.swiping = false;
            this.deleteShown = false;
            this.arrowOpened = false;
            this.vibrated = false;
            return 3;
        }
        if (lastState == 3) {
            Vibrator vibrator2 = this.vibrator;
            if (vibrator2 != null) {
                try {
                    vibrator2.vibrate(10L);
                } catch (Throwable unused2) {
                }
            }
            return 2;
        }
        this.vibrated = false;
        return 4;
    }

    public final void showArrow() {
        // The arrowOpened guard stops repeated state-1 calls from restarting the animations.
        if (arrowOpened) {
            return;
        }
        ViewUtils5.setVisibility(0, this.tipView);
        arrowOpened = true;
        animateFade(this.tipView, true, false);
        Animation animation = new RotateAnimation(0.0f, -20.0f, 10.0f, 30.0f);
        animation.setDuration(300L);
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
    }

    public final void updateTopMargin() {
        // The cast requires RelativeLayout params from the parent; the top margin becomes the
        // status-bar height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
    }

    public View getContentView() {
        return this;
    }

    public Rect getDeleteRect() {
        // This is the same bounds rectangle that onSwipe tests against, in parent coordinates.
        return new Rect(getLeft(), getTop(), getRight(), getBottom());
    }
}
