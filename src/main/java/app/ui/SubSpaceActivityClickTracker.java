/*
 * A deferred action that reports a "click" activity event through the content assem it holds. The
 * fetch handler gives each activity entry its own instance, and the item click listener runs it
 * before navigating.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpaceActivityClickTracker extends LambdaBase implements Function0 {
    public final SubSpaceActivityContentAssem contentAssem;

    public SubSpaceActivityClickTracker(SubSpaceActivityContentAssem item) {
        super(0);
        this.contentAssem = item;
    }

    @Override
    public final Object invoke() {
        this.contentAssem.reportActivityAction("click");
        return Unit.INSTANCE;
    }
}
