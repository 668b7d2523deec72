/*
 * Relays each animation frame's float value to the drawer logic ability as the new drawer offset,
 * together with the current element of the shared MovementScore. A flag fixed at construction
 * decides whether a third float argument is passed or null.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility;

/** Updates drawer offset during animation. */
public final class SkylightDrawerAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final boolean useAbility;
    @Nullable public final FeedSkylightDrawerLogicAbility ability;
    public final MovementScore offsetRef;
    public final Float fallback;

    public SkylightDrawerAnimator(boolean z, FeedSkylightDrawerLogicAbility feedSkylightDrawerLogicAbility, MovementScore ref, Float f) {
        this.useAbility = z;
        this.ability = feedSkylightDrawerLogicAbility;
        this.offsetRef = ref;
        this.fallback = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (this.useAbility) {
            FeedSkylightDrawerLogicAbility feedSkylightDrawerLogicAbility2 = this.ability;
            if (feedSkylightDrawerLogicAbility2 != null) {
                // element is read on every frame, so changes made to it during the animation take
                // effect immediately.
                float f = this.offsetRef.element;
                Float f2 = this.fallback;
                // A null fallback is sent as 0.0f; for example, fallback null gives
                // updateDrawerOffset(v, element, 0.0f).
                feedSkylightDrawerLogicAbility2.updateDrawerOffset(floatValue, f, f2 != null ? f2.floatValue() : 0.0f);
                return;
            }
            return;
        }
        // Without the flag the third argument is null whatever fallback holds; a null ability
        // skips the update in both branches.
        FeedSkylightDrawerLogicAbility feedSkylightDrawerLogicAbility3 = this.ability;
        if (feedSkylightDrawerLogicAbility3 != null) {
            feedSkylightDrawerLogicAbility3.updateDrawerOffset(floatValue, this.offsetRef.element, null);
        }
    }
}
