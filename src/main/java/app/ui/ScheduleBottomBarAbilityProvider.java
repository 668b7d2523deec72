/*
 * Zero-argument lambda returning the BottomBarPriorityAbility registered in the scope of the
 * captured schedule bottom-bar trigger, passing null as the final argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ScheduleBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class ScheduleBottomBarAbilityProvider extends LambdaBase implements Function0 {
    public final ScheduleBottomBarAssemTrigger trigger;

    @Override
    public final Object invoke() {
        // The lookup runs afresh on each invoke.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }

    public ScheduleBottomBarAbilityProvider(ScheduleBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }
}
