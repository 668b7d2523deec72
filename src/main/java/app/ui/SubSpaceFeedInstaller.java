/*
 * Holds a SubSpaceFeedAssem and binds a JoinSubSpaceBinding to it through the Assembler, so the
 * feed assem itself gets the join assem and view id lim configured.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedInstaller(SubSpaceFeedAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // Here the target is an assem, not a fragment as in the other feed installers.
        assembler.bindAssem(this.assem, new JoinSubSpaceBinding());
        return Unit.INSTANCE;
    }
}
