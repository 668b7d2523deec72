/*
 * A zero-argument Kotlin function that keeps the subscription-package SubSpaceFeedAssem. Each
 * invoke calls loadSpaceHome once and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// SubSpaceFeed re-loader lambda: calls loadSpaceHome on the assem.

public final class SubSpaceFeedReloader extends Lambda implements Function0 {

    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedReloader(SubSpaceFeedAssem assem) {
        super(0);
        this.assem = assem;
    }


    @Override
    public final Object invoke() {
        // Calls go straight to the assem captured at construction, with no checks beforehand.
        assem.loadSpaceHome();
        return Unit.INSTANCE;
    }
}
