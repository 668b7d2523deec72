/*
 * Callback holding a title assem and an image view; on invoke it ignores both arguments and, when
 * the view model reports no approved item, passes the view and 8 to ViewUtils.setViewVisibility.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpaceFeedHideLambdaCopy extends LambdaBase implements Function2 {
    public final AutoRtlImageView imageView;
    public final SpaceFeedTitleAssem assem;

    public SpaceFeedHideLambdaCopy(SpaceFeedTitleAssem assem, AutoRtlImageView iv) {
        super(2);
        this.imageView = iv;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object v1, Object v2) {
        boolean hasFeed = assem.getVm().hasApprovedItem();
        // When hasApprovedItem is true the view is left as it is.
        if (!hasFeed) {
            ViewUtils.setViewVisibility(imageView, 8);
        }
        // Unit satisfies Function2's return type.
        return Unit.INSTANCE;
    }
}
