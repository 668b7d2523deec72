/*
 * Per-tick consumer for the subathon countdown of a subscription community fragment. Each accept
 * ignores the emitted value and decrements the fragment's subathonRemaining. It then shows the new
 * value as a formatted seconds duration in subathonTimerText or, once the count goes below zero,
 * disposes the fragment's timer subscription.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;

public final class SubathonCountdownConsumer<T> implements Consumer2 {
    public final SubscriptionCommunityFragment fragment;

    public SubathonCountdownConsumer(SubscriptionCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("SubscriptionCommunityFragment@71f5.loadSubathon$3");

        SubscriptionCommunityFragment fragment = this.fragment;
        fragment.subathonRemaining--;

        // Starting from 1, one tick shows 0 and the next reaches -1, disposing the timer without
        // updating the text.
        if (fragment.subathonRemaining < 0) {
            Disposable8 timerSubscription = fragment.timerSubscription;
            if (timerSubscription != null) {
                timerSubscription.dispose();
            }
        } else {
            TextView subathonTimerText = fragment.subathonTimerText;
            if (subathonTimerText != null) {
                subathonTimerText.setText(PinTimeUtils.formatTime(
                        DurationUtils.toDuration(fragment.subathonRemaining, DurationUnits.SECONDS)));
            }
        }

        TraceLogger.end("SubscriptionCommunityFragment@71f5.loadSubathon$3");
    }
}
