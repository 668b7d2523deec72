/*
 * Adds the poll member list slot to the poll member fragment given at construction. Each invoke
 * creates a new PollMemberListInit, passes it to Assembler.slot, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.view.fragment.SubSpacePollMemberFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpacePollMemberFragmentInit extends LambdaBase implements Function1 {
    public final SubSpacePollMemberFragment $fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$fragment, new PollMemberListInit());
        return Unit.INSTANCE;
    }

    public SubSpacePollMemberFragmentInit(SubSpacePollMemberFragment subSpacePollMemberFragment) {
        super(1);
        this.$fragment = subSpacePollMemberFragment;
    }
}
