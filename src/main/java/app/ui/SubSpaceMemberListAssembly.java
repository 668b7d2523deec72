/*
 * Given an Assembler, registers a new SpaceMemberListSetup under the SubSpaceMemberListFragment
 * supplied at construction, so the fragment gets a SpaceMemberListAssem in container R.id.ehg.
 * Returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.view.fragment.SubSpaceMemberListFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceMemberListAssembly extends LambdaBase implements Function1 {
    /**
     * The owner key for registerAssem, fixed at construction.
     */
    public final SubSpaceMemberListFragment fragment;

    public SubSpaceMemberListAssembly(SubSpaceMemberListFragment subSpaceMemberListFragment) {
        super(1);
        this.fragment = subSpaceMemberListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.fragment, new SpaceMemberListSetup());
        return Unit.INSTANCE;
    }
}
