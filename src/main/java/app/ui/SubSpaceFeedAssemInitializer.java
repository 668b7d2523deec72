package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Assembler callback that registers a nested assem under the captured SubSpaceFeedAssem, using a
 * new JoinSubSpaceAssemConfig, which binds JoinSubSpaceAssem to view id lim.
 */
public final class SubSpaceFeedAssemInitializer extends LambdaBase implements Function1 {
    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedAssemInitializer(SubSpaceFeedAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerAssem(this.assem, new JoinSubSpaceAssemConfig());
        return Unit.INSTANCE;
    }
}
