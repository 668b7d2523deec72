/*
 * Holds a SubSpaceFeedFragment and, on invoke, binds a SubSpaceFeedFragmentBinding to it, giving
 * the fragment the feed assem on view id hds.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedFragmentInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceFeedFragment fragment;

    public SubSpaceFeedFragmentInstaller(SubSpaceFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // Shares the feed assem type and view id with the dialog fragment's binding, though
        // through a separate class.
        assembler.bindAssem(this.fragment, new SubSpaceFeedFragmentBinding());
        return Unit.INSTANCE;
    }
}
