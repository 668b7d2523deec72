/*
 * One-argument callback that copies the fragment's uid, secUserId and extra into a new
 * SubWaveEmoteHierarchyData and stores it as the ValueBinding's value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmotePageMapper extends LambdaBase implements Function1 {
    public final SubWaveEmotePageFragment fragment;

    @Override
    public final Object invoke(Object target) {
        // The fields are read when the callback runs, so it sees their values at that moment.
        SubWaveEmotePageFragment fragment;
        ((ValueBinding) target).value = new SubWaveEmoteHierarchyData((fragment = this.fragment).uid, fragment.secUserId, fragment.extra);
        return Unit.INSTANCE;
    }

    public SubWaveEmotePageMapper(SubWaveEmotePageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
