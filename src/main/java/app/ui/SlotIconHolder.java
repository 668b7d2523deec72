/*
 * Icon slot bound to the SlotContext it receives at construction. Each createAnimationHandle call
 * returns a new SlotHolderImpl wrapping this holder. It supplies no animator listener, and
 * getScheme does nothing. The bottomSheet field starts null and is never assigned in this class.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.live.slot.IIconSlot;
import com.ss.android.ugc.aweme.live.slot.SlotsBottomSheetDialog;

public final class SlotIconHolder implements IIconSlot {
    public final SlotContext slotContext;
    public SlotsBottomSheetDialog bottomSheet;

    public SlotIconHolder(SlotContext context) {
        this.slotContext = context;
    }

    @Override
    public final AnimationHandle createAnimationHandle() {
        return new SlotHolderImpl(SlotIconHolder.this);
    }

    @Override
    public final Animator.AnimatorListener getAnimatorListener() {
        return null;
    }

    @Override
    public final void getScheme() {
    }
}
