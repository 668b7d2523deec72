/*
 * Assembler lambda that, when invoked, binds the back-to-space slot config to the captured sub
 * space detail fragment through nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registrar for SubSpaceDetailFragment
 */
public final class SubSpaceDetailRegistrar extends Lambda implements Function1<Assembler, Unit> {

    /**
     * Target of the binding, fixed at construction.
     */
    public final SubSpaceDetailFragment fragment;

    public SubSpaceDetailRegistrar(SubSpaceDetailFragment fragment) {
        // Arity 1 for the Assembler argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Assembler receiver) {
        receiver.nG2(this.fragment, new DetailBackToSpaceSlotConfig());
        return Unit.INSTANCE;
    }
}
