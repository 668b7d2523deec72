/*
 * Fills an AssemConfig with SpaceFeedTitleAssem's resolved type and a View held from construction.
 * SubSpaceFeedTitleInstaller hands it to bind for SubSpaceFeedFragment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceFeedTitleConfig extends LambdaBase implements Function1<AssemConfig, Unit> {
    /**
     * Kept for every invoke. Unlike the id-based configs, this one attaches a concrete View rather
     * than a view id.
     */
    public final View view;

    public SpaceFeedTitleConfig(View view) {
        super(1);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemConfig assemConfig) {
        assemConfig.type = KClassResolver.resolve(SpaceFeedTitleAssem.class);
        assemConfig.view = view;
        return Unit.INSTANCE;
    }
}
