/*
 * Given an Assembler, registers a new FakeSubSpaceEditorSetup under the SubSpaceDetailFragment
 * supplied at construction, so the fragment gets a FakeSubSpaceEditorAssem in container R.id.vus.
 * Returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailFragmentAssembly extends LambdaBase implements Function1 {
    /**
     * The owner key for registerAssem, fixed at construction.
     */
    public final SubSpaceDetailFragment fragment;

    public SubSpaceDetailFragmentAssembly(SubSpaceDetailFragment subSpaceDetailFragment) {
        super(1);
        this.fragment = subSpaceDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.fragment, new FakeSubSpaceEditorSetup());
        return Unit.INSTANCE;
    }
}
