/*
 * Two-argument callback that consumes a Boolean from a ResultHolder event and applies it to the
 * submit button's enabled state.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubWaveEmoteEnabledCallback extends LambdaBase implements Function2 {
    public final SubWaveEmotePageBottomAssem assem;

    public SubWaveEmoteEnabledCallback(SubWaveEmotePageBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object event) {
        Boolean value = (Boolean) ((ResultHolder) event).consume();
        // A null result leaves both the button and the loaded flag untouched.
        if (value != null) {
            boolean enabled = value;
            View submitButton = assem.submitButton;
            if (submitButton != null) {
                submitButton.setEnabled(enabled);
            }
            // The loaded flag lets "show" be tracked only on the first true value; later true
            // values only enable the button.
            if (enabled && !assem.loaded) {
                assem.getViewModel().trackRewardSubmit("show");
                assem.loaded = true;
            }
        }
        return Unit.INSTANCE;
    }
}
