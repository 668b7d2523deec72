/*
 * Keeps a SubSpaceDetailFragment and, on invoke, binds a DetailBackToSpaceBinding to it via the
 * Assembler, so the back-to-space assem and its view id are set for the fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailFragmentInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceDetailFragment fragment;

    public SubSpaceDetailFragmentInstaller(SubSpaceDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // One new binding is created and bound per call.
        assembler.bindAssem(this.fragment, new DetailBackToSpaceBinding());
        return Unit.INSTANCE;
    }
}
