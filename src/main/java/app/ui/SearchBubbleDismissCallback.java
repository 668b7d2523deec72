/*
 * Bubble callback that ignores show, hide and dismiss events and dismisses the held
 * PopupStateMachine whenever an action arrives, for any PopupResult.
 */
package app.ui;

public final class SearchBubbleDismissCallback implements BubbleCallback3 {
    public final PopupStateMachine popup;

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    public SearchBubbleDismissCallback(PopupStateMachine popupStateMachine) {
        this.popup = popupStateMachine;
    }

    @Override
    public final void onAction(PopupResult popupResult) {
        this.popup.dismiss();
    }
}
