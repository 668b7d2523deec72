/*
 * Holds a SubSpaceFeedDialogFragment and binds a SubSpaceFeedAssemBinding to it through the
 * Assembler, so the dialog gets the feed assem on view id hds.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedDialogFragmentInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceFeedDialogFragment fragment;

    public SubSpaceFeedDialogFragmentInstaller(SubSpaceFeedDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // The non-dialog SubSpaceFeedFragment goes through SubSpaceFeedFragmentInstaller, which
        // uses a separate binding class that writes the same values.
        assembler.bindAssem(this.fragment, new SubSpaceFeedAssemBinding());
        return Unit.INSTANCE;
    }
}
