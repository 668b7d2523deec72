/*
 * Binds the held SubSpaceFeedAssem, not a fragment, through bindWithBehavior with a new
 * FeedEmptyConfig, which sets FeedEmptyAssem's type and view id R.id.gnq.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedInstaller2 extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Final and set once, so each invoke binds the same assem.
     */
    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedInstaller2(SubSpaceFeedAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(assem, new FeedEmptyConfig());
        return Unit.INSTANCE;
    }
}
