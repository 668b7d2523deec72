/*
 * Supplies a social avatar view for a chat entry and shows or hides its indicator. createView
 * builds a story publish request from the avatar view and callbacks and passes it to the
 * SocialAvatarFeature instance. setAnimatedVisible either toggles visibility at once or fades the
 * target over 250 ms, depending on the expanded flag of the shared ViewAnimationState.
 */
package app.ui;

import Y.ViewActionRunnable;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SocialAvatarController implements ChatEntryProvider2 {
    /**
     * animator holds the fade in progress, so a later call can cancel it before starting the
     * opposite fade.
     */
    public ViewAnimationState animationState;
    public AvatarStateHolder state;

    @Override // X.ChatEntryProvider2
    public final FeedCardActions createView(AvatarView avatarView, LifecycleOwner lifecycleOwner, String enterFrom, String sourceTag, boolean enabled, Function1 function1, Function0 function0) {
        SocialAvatarFeature socialAvatarFeature;
        // Returns null when state is unset, the avatar view is null, or no feature instance is
        // available.
        if (!(this.state == null || !(avatarView instanceof AvatarView) || avatarView == null || (socialAvatarFeature = SocialAvatarFeature.Companion.getInst()) == null)) {
            PublishRequest3 publishRequest3 = new PublishRequest3(ContentType4.STORY, avatarView, lifecycleOwner, InboxEntryType.DM);
            publishRequest3.enterFrom = enterFrom;
            publishRequest3.sourceTag = sourceTag;
            // Caching is always turned off for these requests.
            publishRequest3.enableCache = false;
            // Null callbacks leave the request's own values in place instead of overwriting them
            // with null.
            if (function1 != null) {
                publishRequest3.onAvatarClick = function1;
            }
            if (function0 != null) {
                publishRequest3.onLoadFailed = function0;
            }
            return socialAvatarFeature.buildAvatarInfo(publishRequest3);
        }
        return null;
    }

    @Override // X.ChatEntryProvider2
    public final void setAnimatedVisible(boolean visible) {
        ViewAnimationState viewAnimationState = this.animationState;
        if (viewAnimationState != null) {
            // When not expanded, visibility flips at once with no animation (0 is VISIBLE, 8 is
            // GONE), and showing also marks the indicator active.
            if (!viewAnimationState.expanded) {
                ActiveIndicator activeIndicator = viewAnimationState.target;
                if (activeIndicator != null) {
                    ViewUtils5.setVisibility(visible ? 0 : 8, activeIndicator);
                }
                if (visible) {
                    ActiveIndicator currentIndicator = viewAnimationState.target;
                    if (currentIndicator != null) {
                        currentIndicator.setActive(true);
                    }
                }
            } else {
                View targetView = viewAnimationState.target;
                if (targetView != null) {
                    ViewPropertyAnimator newAnimator = null;
                    if (visible) {
                        // Cancelling the running animator first keeps an earlier fade-out from
                        // finishing and running its end action after this fade-in has begun.
                        ViewPropertyAnimator viewPropertyAnimator = viewAnimationState.animator;
                        if (viewPropertyAnimator != null) {
                            viewPropertyAnimator.cancel();
                        }
                        ViewPropertyAnimator viewPropertyAnimatorAnimate = targetView.animate();
                        if (viewPropertyAnimatorAnimate != null) {
                            viewPropertyAnimatorAnimate.alpha(1.0f);
                            viewPropertyAnimatorAnimate.setDuration(250L);
                            viewPropertyAnimatorAnimate.withStartAction(new ViewActionRunnable(targetView, 184));
                            newAnimator = viewPropertyAnimatorAnimate;
                        }
                        // animator becomes null if animate() returned null, which leaves the next
                        // call nothing to cancel.
                        viewAnimationState.animator = newAnimator;
                        return;
                    }
                    ViewPropertyAnimator runningAnimator = viewAnimationState.animator;
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }
                    // The fade-out mirrors the fade-in, reaching alpha 0 over 250 ms, with its
                    // action run at the end instead of the start.
                    ViewPropertyAnimator fadeOutAnimator = targetView.animate();
                    if (fadeOutAnimator != null) {
                        fadeOutAnimator.alpha(0.0f);
                        fadeOutAnimator.setDuration(250L);
                        fadeOutAnimator.withEndAction(new ViewActionRunnable(targetView, 185));
                        newAnimator = fadeOutAnimator;
                    }
                    viewAnimationState.animator = newAnimator;
                }
            }
        }
    }
}
