/*
 * Clears and hides the container of a UserRecommendLoadingAssem, returning Unit so it can be
 * passed as a no-argument callback.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.UserRecommendLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowLoadingAction extends LambdaBase implements Function0 {
    public final UserRecommendLoadingAssem loadingAssem;

    public ShowLoadingAction(UserRecommendLoadingAssem userRecommendLoadingAssem) {
        super(0);
        this.loadingAssem = userRecommendLoadingAssem;
    }

    @Override
    public final Object invoke() {
        // The container is reset first and then set to GONE (8); each step re-reads the field and
        // skips it when null, so a missing container makes this a no-op.
        FrameLayout container = this.loadingAssem.container;
        if (container != null) {
            ViewUtils5.resetView(container);
        }
        FrameLayout container2 = this.loadingAssem.container;
        if (container2 != null) {
            ViewUtils5.setVisibility(8, container2);
        }
        return Unit.INSTANCE;
    }
}
