package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.gift.ILiveGiftDelegatePlayerService;

/**
 * Holds the effect player and the resource and effect names, chosen by layout direction
 */
public final class SuperFansEffectHost {
    public final FrameLayout container;
    public final LifecycleOwner owner;
    public final ILiveGiftDelegatePlayerService playerService;
    public final String switchEffectName;
    public final String clubEffectName;
    public final String resourceName;
    public Object attachedEffect;

    public SuperFansEffectHost(FrameLayout container, LifecycleOwner owner) {
        this.container = container;
        this.owner = owner;
        this.playerService = ServiceLocator26.get(com.bytedance.android.live.gift.ILiveGiftDelegatePlayerService.class);
        // Each name checks RTL on its own from the container's context, so container must not be
        // null; in an RTL layout the resource name switches to a different resource and both
        // effect names take the _rtl suffix.
        this.resourceName = RtlUtils.isRtl(container.getContext()) ? "tiktok_live_super_fans_resource" : "tiktok_live_fans_club_join_dialog";
        this.switchEffectName = RtlUtils.isRtl(container.getContext()) ? "ttlive_switch_to_super_fan_effect_rtl" : "ttlive_switch_to_super_fan_effect";
        this.clubEffectName = RtlUtils.isRtl(container.getContext()) ? "ttlive_switch_to_fans_club_effect_rtl" : "ttlive_switch_to_fans_club_effect";

    }
}
