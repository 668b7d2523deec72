/*
 * Two-argument function that reacts to a OneShot event by updating the loading container of the
 * held assem. The receiver argument is ignored, and a null event changes nothing. A non-null event
 * must be a OneShot whose value is a Boolean, otherwise a cast fails with ClassCastException. The
 * result is always Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.assem.SubManagementLoadingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubManagementLoadingToggle extends LambdaBase implements Function2 {
    public final SubManagementLoadingAssem assem;

    public SubManagementLoadingToggle(SubManagementLoadingAssem subManagementLoadingAssem) {
        super(2);
        this.assem = subManagementLoadingAssem;
    }

    @Override
    public final Object invoke(Object receiver, Object event) {
        OneShot oneShot = (OneShot) event;
        if (oneShot != null) {
            // The flag is unboxed but not used: the container is shown and then hidden
            ((Boolean) oneShot.value).booleanValue();
            SubManagementLoadingAssem subManagementLoadingAssem = this.assem;
            // The container field is read again before each change, so each step acts on the
            // container the assem holds at that moment, and a null container is skipped.
            FrameLayout frameLayout = subManagementLoadingAssem.loadingContainer;
            if (frameLayout != null) {
                ViewUtils5.makeVisible(frameLayout);
            }
            FrameLayout frameLayout2 = subManagementLoadingAssem.loadingContainer;
            if (frameLayout2 != null) {
                ViewUtils5.setVisibility(8, frameLayout2);
            }
        }
        return Unit.INSTANCE;
    }
}
