/*
 * Binds the held SubSpaceMemberListFragment through bindWithBehavior with a new
 * SpaceMemberListConfig, which sets SpaceMemberListAssem's type and view id R.id.ehg. This is its
 * only binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.view.fragment.SubSpaceMemberListFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceMemberListInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Final; a null fragment reaches bindWithBehavior unchanged.
     */
    public final SubSpaceMemberListFragment fragment;

    public SubSpaceMemberListInstaller(SubSpaceMemberListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(fragment, new SpaceMemberListConfig());
        return Unit.INSTANCE;
    }
}
