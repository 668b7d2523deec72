/*
 * Exposes the room currently shown in a SkylightController's pager, together with its top loading
 * UI, through the SkylightRoomController interface. Most queries go through controller.getPager()
 * and the pager's current fragment, with fallbacks when either is null: -1 for position, false for
 * readiness, a null config, and rects left unchanged. Slide and pull offsets move the loading
 * avatar, lottie and animation views together, while pause and resume toggle slideLoading. The
 * config captured at construction stands in for the current fragment's config only while the pager
 * is at position 0.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.live.root.tab.room.skylight.SkylightController;

public final class SkylightRoomProvider implements SkylightRoomController {
    public final SkylightController controller;
    /**
     * Fallback config, read by getEnterConfig only at pager position 0 when the current fragment
     * offers none.
     */
    public final EnterRoomConfig enterConfig;

    @Override // X.SkylightRoomController
    public final void fillPlayerBounds(Rect rect) {
    }

    @Override // X.SkylightRoomController
    public final void onSlideOffset(float offset) {
        // Offsets apply only while the avatar exists and is VISIBLE (0); a hidden avatar makes the
        // call a no-op. Any running animator is cancelled before the views are moved.
        if (this.controller.topLoading.getLoadingController() != null) {
            TopLiveLoadingController loadingController = this.controller.topLoading.getLoadingController();
            AvatarView6 visibleAvatar = loadingController.avatarView;
            if (visibleAvatar != null && visibleAvatar.getVisibility() == 0) {
                ValueAnimator valueAnimator = loadingController.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                AvatarView6 avatar = loadingController.avatarView;
                if (avatar != null) {
                    // The same offset goes to the avatar, the lottie view and the animation view,
                    // so all three shift together. The animation view gets setTranslationY
                    // directly, in pixels, after trackAttach.
                    ViewUtils5.applyTranslationY(avatar, offset);
                }
                _154m lottieAnimationView = loadingController.lottieAnimationView;
                if (lottieAnimationView != null) {
                    ViewUtils5.applyLottieTranslationY(lottieAnimationView, offset);
                }
                View animationView = loadingController.animationView;
                if (animationView != null) {
                    ViewAttachTracker.trackAttach(animationView);
                    animationView.setTranslationY(offset);
                }
            }
        }
    }

    @Override // X.SkylightRoomController
    public final void onPullDown(float offset) {
        // Same steps as onSlideOffset: the visible-avatar check, cancelling the animator, then
        // applying one offset to all three views.
        if (this.controller.topLoading.getLoadingController() != null) {
            TopLiveLoadingController loadingController = this.controller.topLoading.getLoadingController();
            AvatarView6 visibleAvatar = loadingController.avatarView;
            if (visibleAvatar != null && visibleAvatar.getVisibility() == 0) {
                ValueAnimator valueAnimator = loadingController.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                AvatarView6 avatar = loadingController.avatarView;
                if (avatar != null) {
                    ViewUtils5.applyTranslationY(avatar, offset);
                }
                _154m lottieAnimationView = loadingController.lottieAnimationView;
                if (lottieAnimationView != null) {
                    ViewUtils5.applyLottieTranslationY(lottieAnimationView, offset);
                }
                View animationView = loadingController.animationView;
                if (animationView != null) {
                    ViewAttachTracker.trackAttach(animationView);
                    animationView.setTranslationY(offset);
                }
            }
        }
    }

    @Override // X.SkylightRoomController
    public final long getRoomId() {
        // Returns 0 when no config resolves, so it follows the same fragment, position-0 and null
        // fallbacks as getEnterConfig.
        if (getEnterConfig() != null) {
            return getEnterConfig().mRoomsData.roomId;
        }
        return 0;
    }

    @Override // X.SkylightRoomController
    public final boolean isFragmentReady() {
        // Readiness requires both a pager and a current fragment; either one missing yields false.
        if (this.controller.getPager() == null || this.controller.getPager().getCurrentFragment() == null) {
            return false;
        }
        return this.controller.getPager().getCurrentFragment().isFragmentReady();
    }

    @Override // X.SkylightRoomController
    public final boolean isRoomReady() {
        // Without a pager the room is reported as not ready.
        if (this.controller.getPager() != null) {
            return this.controller.getPager().isRoomReady();
        }
        return false;
    }

    @Override // X.SkylightRoomController
    public final void pauseRoom() {
        // Pausing turns slideLoading off and resuming turns it on; both do nothing when there is
        // no loading controller.
        if (this.controller.topLoading.getLoadingController() != null) {
            this.controller.topLoading.getLoadingController().slideLoading(false);
        }
    }

    @Override // X.SkylightRoomController
    public final void resumeRoom() {
        if (this.controller.topLoading.getLoadingController() != null) {
            this.controller.topLoading.getLoadingController().slideLoading(true);
        }
    }

    @Override // X.SkylightRoomController
    public final void fillBottomBounds(Rect rect) {
        // Fills the rect only while the top view exists and is VISIBLE; otherwise the rect is left
        // unchanged.
        if (this.controller.topLoading.getTopView() != null && this.controller.topLoading.getTopView().getVisibility() == 0) {
            this.controller.topLoading.getTopView().getGlobalVisibleRect(rect);
        }
    }

    @Override // X.SkylightRoomController
    public final EnterRoomConfig getEnterConfig() {
        EnterRoomConfig enterRoomConfig;
        if (this.controller.getPager() != null) {
            // The current fragment's config wins. If the fragment or its config is null, the
            // construction config is returned at position 0 and null at any other position. With
            // no pager the result is null outright, because getCurrentPosition would report -1
            // anyway.
            if (this.controller.getPager().getCurrentFragment() == null || (enterRoomConfig = this.controller.getPager().getCurrentFragment().getEnterConfig()) == null) {
                if (getCurrentPosition() == 0) {
                    return this.enterConfig;
                }
                return null;
            }
            return enterRoomConfig;
        }
        return null;
    }

    @Override // X.SkylightRoomController
    public final int getCurrentPosition() {
        if (this.controller.getPager() != null) {
            // Returns -1 when there is no pager, so callers comparing against 0 treat this as "not
            // on the first room".
            return this.controller.getPager().getCurrentPosition();
        }
        return -1;
    }

    @Override // X.SkylightRoomController
    public final boolean isPlaying() {
        // Playback is never reported as playing by this provider.
        return false;
    }

    public SkylightRoomProvider(SkylightController skylightController, EnterRoomConfig enterRoomConfig) {
        this.controller = skylightController;
        this.enterConfig = enterRoomConfig;
    }

    @Override // X.SkylightRoomController
    public final void fillBounds(Rect rect) {
        // Bounds are delegated to the current fragment; with no pager or fragment the rect stays
        // unchanged.
        if (this.controller.getPager() != null && this.controller.getPager().getCurrentFragment() != null) {
            this.controller.getPager().getCurrentFragment().fillBounds(rect);
        }
    }

    @Override // X.SkylightRoomController
    public final void fillRoomBounds(Rect rect) {
        // Room bounds use the same delegation and the same unchanged-rect fallback as fillBounds.
        if (this.controller.getPager() != null && this.controller.getPager().getCurrentFragment() != null) {
            this.controller.getPager().getCurrentFragment().fillRoomBounds(rect);
        }
    }
}
