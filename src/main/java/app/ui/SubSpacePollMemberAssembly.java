/*
 * Given an Assembler, registers a new PollMemberListSetup under the SubSpacePollMemberFragment
 * supplied at construction, so the fragment gets a PollMemberListAssem in container R.id.ehg.
 * Returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.view.fragment.SubSpacePollMemberFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpacePollMemberAssembly extends LambdaBase implements Function1 {
    /**
     * The owner key for registerAssem, fixed at construction.
     */
    public final SubSpacePollMemberFragment fragment;

    public SubSpacePollMemberAssembly(SubSpacePollMemberFragment subSpacePollMemberFragment) {
        super(1);
        this.fragment = subSpacePollMemberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.fragment, new PollMemberListSetup());
        return Unit.INSTANCE;
    }
}
