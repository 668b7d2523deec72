/*
 * When invoked, it casts the assem's lazy helper to StatefulOverlayController and hides it, shows
 * the loading view, and then calls loadSpaceHome. A lazy value of another type throws
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpaceFeedResetActionAlt extends LambdaBase implements Function0 {
    public final SubSpaceFeedAssem assem;

    public SubSpaceFeedResetActionAlt(SubSpaceFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        ((StatefulOverlayController) this.assem.helperLazy.getValue()).hide();
        // The loading view goes up before the reload call is made.
        this.assem.showLoadingView();
        this.assem.loadSpaceHome();
        return Unit.LIZ;
    }
}
