/*
 * Looks up IRootAbility in the ability scope of the screen-time panel component, passing null as
 * the lookup's third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.IRootAbility;
import com.ss.android.ugc.feed.platform.panel.dailyscreentime.ScreenTimePanelComponent;

import kotlin.jvm.functions.Function0;

public final class ScreenTimeRootAbilityLazy extends LambdaBase implements Function0 {
    public final ScreenTimePanelComponent component;

    public ScreenTimeRootAbilityLazy(ScreenTimePanelComponent screenTimePanelComponent) {
        super(0);
        this.component = screenTimePanelComponent;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), IRootAbility.class, null);
    }
}
