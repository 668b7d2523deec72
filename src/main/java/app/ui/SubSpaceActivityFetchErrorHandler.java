/*
 * A two-argument callback for the fetch-failure event: when the event carries a non-null error, it
 * hides the loading view and shows the empty status on the content assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubSpaceActivityFetchErrorHandler extends LambdaBase implements Function2 {
    public final SubSpaceActivityContentAssem contentAssem;

    public SubSpaceActivityFetchErrorHandler(SubSpaceActivityContentAssem item) {
        super(2);
        this.contentAssem = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OneShot result = (OneShot) obj2;
        // A null event or a null value does nothing, and the first argument is never read.
        if (result != null && result.value != null) {
            SubSpaceActivityContentAssem assem = this.contentAssem;
            LoadingView6 progressView = assem.progressView;
            if (progressView != null) {
                LiveUtilsKt.setGone(progressView);
            }
            assem.showEmptyStatus();
        }
        return Unit.INSTANCE;
    }
}
