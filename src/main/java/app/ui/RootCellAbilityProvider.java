/*
 * Resolves, on demand, the RootCellCommonAbility visible from the interaction area component. It
 * gets the component's scope from AbilityRegistry, then looks the ability up by class in that
 * scope, passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import kotlin.jvm.functions.Function0;

public final class RootCellAbilityProvider extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    public RootCellAbilityProvider(InteractAreaComponent interactAreaComponent) {
        super(0);
        this.component = interactAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), RootCellCommonAbility.class, null);
    }
}
