/*
 * Card entry showing a fixed subscription icon. The constructor creates an AvatarImageView and
 * immediately starts loading the icon into it, with a BigCardImageListener that reports load time
 * and failures for this item. createAnimation uses the service's hide animator with a
 * GroupAnimationAdapter2 bound to the container, and wraps it in AnimatorWrapperC. The other
 * lifecycle hooks are empty and the height is 0.
 */
package app.ui;

import adapters.GroupAnimationAdapter2;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;

public final class SubscriptionIconItem implements ShortTouchCardInfo {
    public final AvatarImageView iconView;

    public SubscriptionIconItem(Context context) {
        AvatarImageView avatarImageView = new AvatarImageView(context);
        this.iconView = avatarImageView;
        // Loading begins at construction, before getView is called, so the listener's timer starts
        // here.
        ImageLoader.loadImage(avatarImageView, "tiktok_live_subscription_demand_1", "ttlive_subscription_emote_poll_short_touch_big_icon.png", ImageView.ScaleType.CENTER_CROP, new BigCardImageListener(this));
    }

    @Override
    public final AnimationHandle createAnimation(ViewGroup viewGroup, boolean z) {
        Animator animator = ServiceLocator.get(IShortTouchService.class).createHideAnimator(viewGroup, z);
        if (animator != null) {
            // No duration is set, unlike in AnimationViewItem and GamePointsItem, so the service
            // animator keeps its own length. A null animator is passed to the wrapper as is.
            animator.addListener(new GroupAnimationAdapter2(viewGroup, 1));
        }
        return new AnimatorWrapperC(animator);
    }

    @Override
    public final View getView() {
        AvatarImageView avatarImageView = this.iconView;
        // Layout params of 70 by 70 dp are applied each time the view is requested.
        ViewUtils.setLayoutParams(avatarImageView, new ViewGroup.LayoutParams((int) ResourceUtils.dpToPx(70.0f), (int) ResourceUtils.dpToPx(70.0f)));
        return avatarImageView;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final String getKey() {
        return ReportKeyFactory.createKey(this);
    }
}
