/*
 * Two-argument callback for a title assem and an image view: when the second argument is non-null
 * and the view model reports an approved item, it passes the view and 0 to
 * ViewUtils.setViewVisibility.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the image view when a value arrives and hasApprovedItem is true.
 */
public final class SpaceFeedShowLambda extends LambdaBase implements Function2 {
    public final AutoRtlImageView imageView;
    public final SpaceFeedTitleAssem assem;

    public SpaceFeedShowLambda(SpaceFeedTitleAssem assem, AutoRtlImageView iv) {
        super(2);
        this.imageView = iv;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object v1, Object v2) {
        // A null value leaves the view unchanged without querying the view model.
        if (v2 != null) {
            boolean hasFeed = assem.getVm().hasApprovedItem();
            if (hasFeed) {
                ViewUtils.setViewVisibility(imageView, 0);
            }
        }
        // Returns Unit because Function2 must return a value.
        return Unit.INSTANCE;
    }
}
