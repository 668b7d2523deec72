/*
 * A zero-argument callback that restarts the feed. It resets the visibility of the
 * SpaceBannerPanel held in the assem's lazy helper, shows the loading view, then calls
 * loadSpaceHome. The cast throws ClassCastException if the lazy holds another type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpaceFeedResetAction extends LambdaBase implements Function0 {
    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedResetAction(SubSpaceFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        ((SpaceBannerPanel) this.assem.helperLazy.getValue()).resetVisibility();
        // The loading view is shown before loadSpaceHome is called.
        this.assem.showLoadingView();
        this.assem.loadSpaceHome();
        return Unit.LIZ;
    }
}
