/*
 * One-argument callback that copies the fragment's secUserId, userId, anchorId, emoteTitle and
 * emoteSource into a new SuggestEmoteHierarchyData and stores it as the ValueBinding's value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmotePageMapper extends LambdaBase implements Function1 {
    public final SuggestEmotePageFragment fragment;

    @Override
    public final Object invoke(Object target) {
        // The fields are read when the callback runs, so it sees their values at that moment.
        SuggestEmotePageFragment fragment;
        ((ValueBinding) target).value = new SuggestEmoteHierarchyData((fragment = this.fragment).secUserId, fragment.userId, fragment.anchorId, fragment.emoteTitle, fragment.emoteSource);
        return Unit.INSTANCE;
    }

    public SuggestEmotePageMapper(SuggestEmotePageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
