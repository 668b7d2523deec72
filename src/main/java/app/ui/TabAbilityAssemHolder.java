package app.ui;

import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that writes the captured TabAbilityAssem into the tabAbilityAssem field of the
 * ListHolderStrategy it receives, replacing any earlier value.
 */
public final class TabAbilityAssemHolder extends SuspendLambda implements Function1 {
    public final TabAbilityAssem tabAbilityAssem;

    public TabAbilityAssemHolder(final TabAbilityAssem tabAbilityAssem) {
        super(1);
        this.tabAbilityAssem = tabAbilityAssem;
    }

    @Override
    public final Object invoke(final Object o) {
        ((ListHolderStrategy) o).tabAbilityAssem = this.tabAbilityAssem;
        return Unit.INSTANCE;
    }
}
