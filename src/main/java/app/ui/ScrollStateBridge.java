/*
 * Entity-show callback that forwards the shown entity's string, offset and user flag to a
 * TakoCardAbility found at construction, by calling setStatus.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;

public final class ScrollStateBridge implements EntityShowCallback {
    public final TakoCardAbility ability;

    public ScrollStateBridge(SearchTreeEntry ctx) {
        this.ability = AbilityRegistry.getAbility(ctx, TakoCardAbility.class, null);
    }

    @Override
    public void onEntityShow(PlacementCallbacks callbacks, String str, int offset, int length, boolean isUser) {
        TakoCardAbility ab = ability;
        // If no ability was found, each entity-show event is dropped.
        if (ab != null) {
            ab.setStatus(str, offset, isUser);
        }
    }
}
