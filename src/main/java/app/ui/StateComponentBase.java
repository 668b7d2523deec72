/*
 * Common logic for loading and complete state components: deciding which web performance events
 * trigger the component and running its animation sequence. accepts admits events of the state's
 * own type, then fcp events when the config lists "fcp", then percent events that cross a pct
 * threshold since the previous percent event. start attaches a StateCallbackForwarder named after
 * the event and starts the sequence.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentStateConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;
import kotlin.text.u;

public abstract class StateComponentBase implements StateComponent {
    public final AdOneStopLandingPageComponentStateConfig config;
    /**
     * Percent from the previous percent event, starting at 0; every percent event that reaches the
     * percent check updates it, even when accepts returns false.
     */
    public int lastPercent;
    public StateListener19 listener;
    public final AnimationSequence sequence;

    @Override // X.StateComponent
    public boolean accepts(WebPerfEventType webPerfEventType) {
        List<String> triggers;
        ComponentState2 state = getState();
        switch (state) {
            case LOADING:
                if (webPerfEventType instanceof LoadingState24) {
                    return true;
                }
                break;
            case COMPLETE:
                if ((webPerfEventType instanceof LoadFinishEventType) || (webPerfEventType instanceof LoadFailedEventType)) {
                    return true;
                }
                break;
            default:
                break;
        }
        if (webPerfEventType instanceof FcpEventType) {
            List<String> triggers2 = this.config.getTriggers();
            return triggers2 != null && triggers2.contains("fcp");
        } else if (!(webPerfEventType instanceof PercentValue)) {
            return false;
        } else {
            PercentValue percentValue = (PercentValue) webPerfEventType;
            int i = this.lastPercent;
            int i2 = percentValue.percent;
            this.lastPercent = i2;
            // Progress that does not rise, such as 50 after 50, fails here, and a config without
            // triggers has no percent triggers.
            if (i >= i2 || (triggers = this.config.getTriggers()) == null) {
                return false;
            }
            // Collect the numeric thresholds of the "pct" triggers
            ArrayList arrayList = new ArrayList();
            // An entry is kept only if u.LJJIII accepts it against "pct" and parseIntOrNull
            // returns a number for a0.LJJJJL's result; all other entries are skipped.
            for (String str : triggers) {
                if (u.LJJIII(str, "pct", false)) {
                    Integer parsed = NumberParsingJvm.parseIntOrNull(a0.LJJJJL("pct", str));
                    if (parsed != null) {
                        Integer num = parsed.intValue();
                        if (num != null) {
                            arrayList.add(num);
                        }
                    }
                }
            }
            if (arrayList.isEmpty()) {
                return false;
            }
            // Accept when a threshold was crossed since the last progress event
            Iterator it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    int intValue = ((Number) next).intValue();
                    // With thresholds 30 and 60, a previous value of 20 and a current one of 45,
                    // 30 lies above 20 and at most 45, so the event is accepted; a later 70 then
                    // crosses 60.
                    if (i < intValue && i2 >= intValue) {
                        if (next != null) {
                            return true;
                        }
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    public StateComponentBase(AdOneStopLandingPageComponentStateConfig adOneStopLandingPageComponentStateConfig, AnimationGroup3 animationGroup) {
        this.config = adOneStopLandingPageComponentStateConfig;
        this.sequence = animationGroup;
    }

    @Override // X.StateComponent
    public void start(WebPerfEventType webPerfEventType) {
        String str;
        if (webPerfEventType instanceof PercentValue) {
            // The name is "pct" followed by the percent rounded down to a multiple of ten through
            // integer division, so 47 gives 40.
            str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pct").append(((PercentValue) webPerfEventType).percent / 10 * 10));
        } else {
            str = webPerfEventType.eventName;
        }
        // A fresh forwarder on each start replaces the sequence's callback, so only the latest
        // start's event name is reported.
        this.sequence.setCallback(new StateCallbackForwarder(this, str));
        this.sequence.start();
    }

    @Override // X.StateComponent
    public void setListener(StateListener19 stateListener19) {
        this.listener = stateListener19;
    }

    @Override // X.StateComponent
    public void cancel() {
        this.sequence.cancel();
    }
}
