/*
 * Icon slot for LiveRoomShopBagWidget without an animator listener; getScheme is a no-op, and each
 * getViewEventHandler call returns a new ShopBagClickHandler for the same widget, which handles
 * the clicks.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;

public final class ShopBagIconSlot implements IIconSlot {
    public final LiveRoomShopBagWidget owner;

    public ShopBagIconSlot(LiveRoomShopBagWidget liveRoomShopBagWidget) {
        this.owner = liveRoomShopBagWidget;
    }

    @Override
    public final Animator.AnimatorListener getAnimatorListener() {
        return null;
    }

    @Override
    public final AnimationHandle getViewEventHandler() {
        return new ShopBagClickHandler(this.owner);
    }

    @Override
    public final void getScheme() {
    }
}
