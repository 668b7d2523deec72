/*
 * Animator listener for showing a card. It makes the card view visible when the animation starts.
 * At the end, it notifies a finishable widget and tells the manager that the legacy show animation
 * has ended.
 */
package app.ui;

import android.animation.Animator;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget;

public final class ShowAnimationListener extends AnimationListenerBase {
    public final ExtraCardManager cardController;

    public ShowAnimationListener(ExtraCardManager cardExtendManager) {
        this.cardController = cardExtendManager;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is made visible at the start so it is on screen while it animates in.
        LiveUtilsKt.setVisible(cardController.getCardView());
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ILiveNewStyleCardWidget iLiveNewStyleCardWidget = cardController.currentWidget;
        // Only widgets that also implement FinishableCardWidget receive onShow; other widgets skip
        // straight to the manager call.
        if (iLiveNewStyleCardWidget instanceof FinishableCardWidget && iLiveNewStyleCardWidget != null) {
            iLiveNewStyleCardWidget.onShow();
        }
        this.cardController.showCard(CardShowAnimState.LEGACY_SHOW_ANIM_END);
    }
}
