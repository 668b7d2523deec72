/*
 * Pinned notify item for the subscriber-only preview card, with the same shape as
 * LivePaidEventCard. The caller supplies the id and creation time. The widget acts as display info
 * and provides focus and root view through its view. Its business name tags it as the sub-only
 * preview card, and consumption routing goes to EffectRouteHelper.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

import java.util.Map;

public final class SubOnlyPreviewCard implements NotifyItem {
    public final String cardId;
    public final long createTime;
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }

    @Override
    public final boolean isFocusLocked() {
        return true;
    }

    @Override
    public final Boolean isInView() {
        return null;
    }

    @Override
    public final boolean isOnScreen() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final ConsumeType getConsumeType() {
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public final long getEnterTime() {
        return this.createTime;
    }

    @Override
    public final String getId() {
        return this.cardId;
    }

    @Override
    public final String getBusinessName() {
        return "sub_only_preview_card";
    }

    @Override
    public final String getSceneKey() {
        // No scene key; the item is identified only by cardId.
        return null;
    }

    @Override
    public final String getGuideTag() {
        return null;
    }

    @Override
    public final boolean isPinned() {
        return true;
    }

    @Override
    public final NotifyDisplayInfo getDisplayInfo() {
        return this.widget;
    }

    @Override
    public final int getComponentType() {
        // The cast holds because getDisplayInfo always returns the widget.
        return ((SubscriptionTrialLiveCardWidget) getDisplayInfo()).getComponentType();
    }

    @Override
    public final boolean isAllowedToShow() {
        return true;
    }

    @Override
    public final View getRootView() {
        View view = this.widget.getView();
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final PcsToggle getFocusState() {
        View view = this.widget.getView();
        // A widget without a view reports no window focus.
        return new PcsToggle(view != null ? view.hasWindowFocus() : false);
    }

    /**
     * Does nothing; the card is hidden through the widget by SubOnlyCloseListener and
     * SubOnlyCountdownTimer.
     */
    @Override
    public final void dismiss() {
    }

    /**
     * createTime is returned unchanged by getEnterTime, so the caller decides its clock.
     */
    public SubOnlyPreviewCard(SubscriptionTrialLiveCardWidget widget, long createTime, String cardId) {
        this.widget = widget;
        this.createTime = createTime;
        this.cardId = cardId;
    }
}
