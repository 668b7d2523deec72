/*
 * Relays sticker lifecycle and layout callbacks to whatever host the session's holder references
 * at call time, passing the session along. If no host is attached, the event is dropped, and
 * destroy is never relayed.
 */
package app.ui;

// forwards view-level callbacks to the session's listener
public final class StickerEventForwarder extends StickerCallbackBase {
    public final TextStickerItem session;

    public StickerEventForwarder(TextStickerItem session) {
        this.session = session;
    }

    @Override public final void onStart() {
        // The host is read fresh on each call, so events that arrive before a host attaches or
        // after it detaches are ignored.
        StickerHost view = session.hostHolder.host;
        if (view != null) {
            view.onStickerStarted(session);
        }
    }

    @Override public final void onStop() {
        StickerHost view = session.hostHolder.host;
        if (view != null) {
            view.onStickerStopped(session);
        }
    }

    @Override public final void onDestroy() {
        // no-op
    }

    @Override public final void onEnd() {
        if (session.hostHolder.host == null) return;
        // The ended flag is true unless the session counts as an inline caption.
        boolean flag = !TextStickerTypes2.isInlineCaption(session);
        session.hostHolder.host.onStickerEnded(session, flag, null);
    }

    @Override public final void onLayout() {
        StickerHost view = session.hostHolder.host;
        if (view != null) {
            view.onStickerLayoutChanged(session);
        }
    }
}
