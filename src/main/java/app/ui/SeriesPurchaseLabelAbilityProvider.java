/*
 * Zero-argument supplier that, on every invoke, asks AbilityFinder for the
 * InteractAreaCommonAbility registered on the owner of the wrapped
 * SeriesPurchaseBottomLabelTriggerAssem and returns it cast to that type.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.SeriesPurchaseBottomLabelTriggerAssem;

import kotlin.jvm.functions.Function0;

public final class SeriesPurchaseLabelAbilityProvider extends BaseLambda implements Function0<InteractAreaCommonAbility> {
    public final SeriesPurchaseBottomLabelTriggerAssem assem;

    public SeriesPurchaseLabelAbilityProvider(SeriesPurchaseBottomLabelTriggerAssem seriesPurchaseBottomLabelTriggerAssem) {
        // The 0 matches the zero-argument Function0 this class implements.
        super(0);
        this.assem = seriesPurchaseBottomLabelTriggerAssem;
    }

    @Override
    public final InteractAreaCommonAbility invoke() {
        return (InteractAreaCommonAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.assem), InteractAreaCommonAbility.class, null);
    }
}
