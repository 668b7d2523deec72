/*
 * Panel adapter for the subscriber-only preview card, with priority 2, compared with 3 for the
 * paid event panel. It mirrors LivePaidEventPanelHelper. Level 1 lists only the pin card slot and
 * level 0 the bottom follow guide slot. A key arriving while the card is showing runs showPanel
 * again and reports the card closed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubOnlyPanelHelper implements TrialPanelView {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final Map<Integer, List<String>> getSlotsByPriority() {
        Map<Integer, List<String>> hashMap = new HashMap<>();
        hashMap.put(Integer.valueOf(1), Collections.singletonList(CardSlot.PIN_CARD.slotName));
        hashMap.put(Integer.valueOf(0), Collections.singletonList(CardSlot.BOTTOM_FOLLOW_GUIDE.slotName));
        return hashMap;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean isShowing() {
        return this.widget.isShowing();
    }

    public SubOnlyPanelHelper(SubscriptionTrialLiveCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean hasKey(String key) {
        // When the card is hidden, nothing happens and false is returned.
        if (!this.widget.isShowing()) {
            return false;
        }
        SubscriptionTrialLiveCardWidget subscriptionTrialLiveCardWidget = this.widget;
        // shouldShow is true exactly when key is absent from allowedConflictStatuses. The cast
        // requires that list to be an ArrayList.
        subscriptionTrialLiveCardWidget.showPanel(!((ArrayList) subscriptionTrialLiveCardWidget.allowedConflictStatuses).contains(key), false, true, AvoidanceManager.INSTANCE, null);
        this.widget.reportCardClose(false);
        return true;
    }

    @Override
    public final void dismiss() {
    }
}
