package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Assembler callback that registers the captured feed fragment with a new
 * SubSpaceFeedFragmentAssemConfig, which binds SubSpaceFeedAssem to view id hds, and then returns
 * Unit.
 */
public final class SubSpaceFeedFragmentInitializer extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;

    public SubSpaceFeedFragmentInitializer(SubSpaceFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerAssem(this.fragment, new SubSpaceFeedFragmentAssemConfig());
        return Unit.INSTANCE;
    }
}
