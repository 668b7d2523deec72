/*
 * One-argument callback that ignores its argument, calls openSubOnlyPage(true) on the stored title
 * assem and returns Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpaceTitleRefreshAction extends Lambda implements Function1 {
    public final SpaceFeedTitleAssem assem;

    public SpaceTitleRefreshAction(SpaceFeedTitleAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        this.assem.openSubOnlyPage(true);
        return Unit.INSTANCE;
    }
}
