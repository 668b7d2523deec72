/*
 * Upload-result callback. On a consumed true it stops the submit button's loading, sends a success
 * event stamped with the current time, and finishes the host's activity.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubWaveEmoteRewardCallback extends LambdaBase implements Function2 {
    public final SubWaveEmotePageBottomAssem assem;

    public SubWaveEmoteRewardCallback(SubWaveEmotePageBottomAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object event) {
        // The receiver is cast to AssemHost; its context, not the captured assem's, is used to
        // finish the page.
        AssemHost host = (AssemHost) receiver;
        Boolean value = (Boolean) ((ResultHolder) event).consume();
        // Both null and false are ignored and leave the button in its loading state.
        if (value != null && value) {
            value.booleanValue();
            ActionButton4 actionButton = assem.submitButton;
            if (actionButton != null) {
                actionButton.stopLoading();
            }
            String eventName = "rewards_motes_upload_success";
            EventSender2.dispatchEvent(eventName, null, System.currentTimeMillis(), false);
            HostPageUtil.finishActivity(host.getAssemContext());
        }
        return Unit.INSTANCE;
    }
}
