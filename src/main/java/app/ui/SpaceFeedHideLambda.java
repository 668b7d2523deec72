/*
 * Two-argument callback bound to a title assem and an image view: when invoked, it asks the
 * assem's view model whether an approved item exists and, if not, passes the view and 8 to
 * ViewUtils.setViewVisibility.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hides the image view when hasApprovedItem is false.
 */
public final class SpaceFeedHideLambda extends LambdaBase implements Function2 {
    public final AutoRtlImageView imageView;
    public final SpaceFeedTitleAssem assem;

    public SpaceFeedHideLambda(SpaceFeedTitleAssem assem, AutoRtlImageView iv) {
        super(2);
        this.imageView = iv;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object v1, Object v2) {
        boolean hasFeed = assem.getVm().hasApprovedItem();
        // With an approved item nothing changes, so the view keeps its visibility.
        if (!hasFeed) {
            ViewUtils.setViewVisibility(imageView, 8);
        }
        // Returns Unit because Function2 must return a value.
        return Unit.INSTANCE;
    }
}
