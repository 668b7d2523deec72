/*
 * Adds the detail list slot to a detail fragment, not to the dialog fragment. It uses
 * SubSpaceDetailListDefaultInit, which sets the same assem class and container id as
 * SubSpaceDetailListInit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailFragmentInit extends LambdaBase implements Function1 {
    public final SubSpaceDetailFragment $fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$fragment, new SubSpaceDetailListDefaultInit());
        return Unit.INSTANCE;
    }

    public SubSpaceDetailFragmentInit(SubSpaceDetailFragment subSpaceDetailFragment) {
        super(1);
        this.$fragment = subSpaceDetailFragment;
    }
}
