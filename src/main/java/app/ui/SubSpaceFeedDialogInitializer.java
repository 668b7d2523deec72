package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Assembler callback that registers the captured dialog fragment with a new
 * SubSpaceFeedDialogAssemConfig, which binds SubSpaceFeedAssem to view id hds. A fresh config is
 * created on each call.
 */
public final class SubSpaceFeedDialogInitializer extends LambdaBase implements Function1 {
    public final SubSpaceFeedDialogFragment fragment;

    public SubSpaceFeedDialogInitializer(SubSpaceFeedDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerAssem(this.fragment, new SubSpaceFeedDialogAssemConfig());
        return Unit.INSTANCE;
    }
}
