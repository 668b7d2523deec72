/*
 * Holds one SubSpaceFeedAssem. Every invoke calls its hideLoadingView and returns Unit.LIZ, with
 * no other work.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpaceLoadAction2 extends LambdaBase implements Function0 {
    public final SubSpaceFeedAssem assem;

    public SubSpaceLoadAction2(SubSpaceFeedAssem assem) {
        super(0);
        // This captured assem is the only state the callback keeps.
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        this.assem.hideLoadingView();
        return Unit.LIZ;
    }
}
