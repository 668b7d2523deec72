/*
 * Callback bound to a title assem and an image view; on invoke with a non-null second argument it
 * checks the view model for an approved item and, if one exists, passes the view and 0 to
 * ViewUtils.setViewVisibility.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpaceFeedShowLambdaCopy extends LambdaBase implements Function2 {
    public final AutoRtlImageView imageView;
    public final SpaceFeedTitleAssem assem;

    public SpaceFeedShowLambdaCopy(SpaceFeedTitleAssem assem, AutoRtlImageView iv) {
        super(2);
        this.imageView = iv;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object v1, Object v2) {
        // Null skips the view model query and leaves the view unchanged.
        if (v2 != null) {
            boolean hasFeed = assem.getVm().hasApprovedItem();
            if (hasFeed) {
                ViewUtils.setViewVisibility(imageView, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
