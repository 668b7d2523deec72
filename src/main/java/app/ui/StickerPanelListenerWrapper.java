/*
 * Adapts emote panel events for an EmoteCommentPanel. Attach and dismiss go to the wrapped
 * delegate, and attach also refreshes the panel's emote selection. Item selections go to the
 * panel's dismissListener instead of the delegate.
 */
package app.ui;

public final class StickerPanelListenerWrapper implements EmotePanelListener {
    public final EmotePanelListener delegate;
    public final EmoteCommentPanel commentPanel;

    public StickerPanelListenerWrapper(LiveEmoteSelectCallback delegate, EmoteCommentPanel commentPanel) {
        this.delegate = delegate;
        this.commentPanel = commentPanel;
    }

    @Override
    public final void onPanelAttached(ActionHolder6 panelHolder) {
        this.delegate.onPanelAttached(panelHolder);
        this.commentPanel.updateEmoteSelection();
    }

    @Override
    public final void onItemSelected(EmojiItem3 item) {
        // The selection is dropped when the panel has no dismissListener.
        EmoteEventListener2 emoteEventListener2 = this.commentPanel.dismissListener;
        if (emoteEventListener2 != null) {
            emoteEventListener2.onItemSelected(item);
        }
    }

    @Override
    public final void onDismiss() {
        this.delegate.onDismiss();
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onHide() {
    }
}
