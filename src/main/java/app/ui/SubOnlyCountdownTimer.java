/*
 * Counts down the subscriber-only preview, ticking once a second. Each tick shows the remaining
 * time on the widget, stores it as the room's allowed preview time, posts a PreviewTimeEvent and
 * copies it to playStartTime. On finish it does the same with zero, closes the card for timeout,
 * dismisses it and reports the preview duration.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class SubOnlyCountdownTimer extends CountDownTimer {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final void onTick(long remainingMs) {
        TextView textView = this.widget.timerText;
        if (textView != null) {
            textView.setText(this.widget.formatCountdown(remainingMs));
        }
        Room room = this.widget.room;
        if (room != null) {
            // The event is posted only when a room is attached; the timer text and playStartTime
            // are updated either way.
            room.allowPreviewTime = remainingMs;
            LiveEventBus.post(new PreviewTimeEvent(room.allowPreviewTime, room.getId()));
        }
        this.widget.playStartTime = remainingMs;
    }

    @Override
    public final void onFinish() {
        TextView textView = this.widget.timerText;
        if (textView != null) {
            textView.setText(this.widget.formatCountdown(0L));
        }
        SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget = this.widget;
        CloseReason closeReason = CloseReason.TIMEOUT;
        // The card is closed before the room time is zeroed and before dismissAsync and the
        // duration report run.
        subscriptionTrialLiveCardWidget.reportCardClose(false);
        subscriptionTrialLiveCardWidget.hideByReason(closeReason, false);
        Room room = this.widget.room;
        if (room != null) {
            room.allowPreviewTime = 0L;
            LiveEventBus.post(new PreviewTimeEvent(room.allowPreviewTime, room.getId()));
        }
        this.widget.playStartTime = 0L;
        this.widget.dismissAsync();
        this.widget.reportPreviewDuration();
    }

    public SubOnlyCountdownTimer(long millisInFuture, SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget) {
        // CountDownTimer calls onTick about every 1000 ms until millisInFuture has passed, then
        // calls onFinish.
        super(millisInFuture, 1000L);
        this.widget = subscriptionTrialLiveCardWidget;
    }
}
