/*
 * Handles event requests for the subscription widget. It records the request's stage on the widget
 * as pending, then opens either the emote poll start dialog or the emote poll detail dialog,
 * depending on the page type. Both dialogs open through the fragment manager stored in the
 * widget's data channel. The request's extra is passed as the arguments only when it is a Bundle.
 * Trace begin and end markers wrap the work.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.widget.SubscriptionWidget;

public final class SubscriptionWidgetLoader<T> implements Consumer2 {
    public final SubscriptionWidget widget;

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("SubscriptionWidget@2ff0.onLoad$1");
        EventRequest2 eventRequest2 = (EventRequest2) obj;
        // The stage is stored before the switch, so it is updated even for page types that open no
        // dialog.
        this.widget.pendingStage = eventRequest2.stage;
        switch (eventRequest2.pageType) {
            case SUB_EMOTE_POLL_CREATE_POPUP:
                FragmentManager fragmentManager = (FragmentManager) this.widget.dataChannel.get(DialogHostFragment.class);
                // With no fragment manager in the channel, the dialog is skipped without error.
                if (fragmentManager != null) {
                    Object obj2 = eventRequest2.extra;
                    FragmentNavigator3.navigate(fragmentManager, EmotePollStartDialog.class, "sub_emote_poll_create", null, obj2 instanceof Bundle ? (Bundle) obj2 : null);
                    break;
                }
                break;
            case SUB_EMOTE_POLL_RESULT_POPUP:
                FragmentManager fragmentManager2 = (FragmentManager) this.widget.dataChannel.get(DialogHostFragment.class);
                if (fragmentManager2 != null) {
                    // An extra that is not a Bundle, null included, is passed as null arguments.
                    Object obj3 = eventRequest2.extra;
                    FragmentNavigator3.navigate(fragmentManager2, EmotePollDetailDialog.class, "sub_emote_poll_detail", null, obj3 instanceof Bundle ? (Bundle) obj3 : null);
                    break;
                }
                break;
        }
        TraceLogger.end("SubscriptionWidget@2ff0.onLoad$1");
    }

    public SubscriptionWidgetLoader(SubscriptionWidget subscriptionWidget) {
        this.widget = subscriptionWidget;
    }
}
