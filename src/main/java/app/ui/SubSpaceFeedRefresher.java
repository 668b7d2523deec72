/*
 * A zero-argument Kotlin function that keeps a pgcsubscription SubSpaceFeedAssem. Each invoke
 * calls loadSpaceHome on it and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// SubSpaceFeed refresher lambda: calls loadSpaceHome on the assem.

public final class SubSpaceFeedRefresher extends Lambda implements Function0 {

    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedRefresher(SubSpaceFeedAssem assem) {
        super(0);
        this.assem = assem;
    }


    @Override
    public final Object invoke() {
        // Nothing is returned from the load itself; any result stays with the assem.
        assem.loadSpaceHome();
        return Unit.INSTANCE;
    }
}
