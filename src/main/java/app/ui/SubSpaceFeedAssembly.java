/*
 * Given an Assembler, registers a new FeedEmptySetup under the SubSpaceFeedAssem supplied at
 * construction, so that assem gets a FeedEmptyAssem in container R.id.gnq. Returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedAssembly extends LambdaBase implements Function1 {
    /**
     * The owner key for registerAssem here is an assem, not a fragment.
     */
    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedAssembly(SubSpaceFeedAssem subSpaceFeedAssem) {
        super(1);
        this.assem = subSpaceFeedAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.assem, new FeedEmptySetup());
        return Unit.INSTANCE;
    }
}
