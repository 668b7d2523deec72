/*
 * Process-wide singleton that passes sticker effect start and finish to a listener held weakly in
 * a static field. It also passes room exit and raw room messages to a LiveRoomMessageListener
 * found through ListenerRegistry4. Before passing on start or finish, it reports a monitor event,
 * suffixed with the anchor or guest role, when the listener is unset or already collected; the
 * call is then skipped. Room calls first ensure the player is initialized.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.lang.ref.WeakReference;

public final class StickerGiftPlayerHolder implements ConfigProvider6, EffectListener6, DataChannelDetachable {
    /**
     * Weak, so the holder never keeps the listener alive; the code that sets it must keep a strong
     * reference, or events are dropped.
     */
    public static WeakReference<StickerEffectListener3> listenerRef;
    public static final StickerGiftPlayerHolder INSTANCE = new StickerGiftPlayerHolder();

    public static void reportIfMissing(String action) {
        WeakReference<StickerEffectListener3> ref = listenerRef;
        boolean isMissing;
        if (ref != null) {
            StickerEffectListener3 listener = ref.get();
            isMissing = listener == null;
        } else {
            isMissing = true;
        }
        if (isMissing) {
            boolean isAnchor = ComboEventReporter.isAnchor();
            String suffix;
            if (isAnchor) {
                suffix = "_anchor";
            } else {
                suffix = "_guest";
            }
            // Example: "startPlayStickerGift" from an anchor reports
            // "startPlayStickerGift_anchor".
            String eventName = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(action).append(suffix));
            GiftMonitorReporter.report(eventName, null, 14);
        }
    }

    @Override
    public void finishPlay(LiveEffect liveEffect) {
        reportIfMissing("finishPlayStickerGift");
        // The reference is read and dereferenced again because the listener can be collected
        // between the report above and this point.
        WeakReference<StickerEffectListener3> ref = listenerRef;
        if (ref != null) {
            StickerEffectListener3 listener = (StickerEffectListener3) ref.get();
            if (listener != null) {
                listener.onFinishPlay(liveEffect);
            }
        }
    }

    @Override
    public void startPlay(LiveEffect liveEffect) {
        reportIfMissing("startPlayStickerGift");
        WeakReference<StickerEffectListener3> ref = listenerRef;
        if (ref != null) {
            StickerEffectListener3 listener = (StickerEffectListener3) ref.get();
            if (listener != null) {
                listener.onStartPlay(liveEffect);
            }
        }
    }

    @Override
    public StickerGiftPlayerHolder getPlayer() {
        // Returns itself, so this single instance serves as both the config provider and the
        // player.
        return this;
    }

    @Override
    public void detachView() {
        // Initialization is ensured before the registry lookup; without a registered receiver, the
        // call does nothing.
        GiftPlayerInitializer.ensureInitialized();
        LiveRoomMessageListener receiver = ListenerRegistry4.getInstance(LiveRoomMessageListener.class);
        if (receiver != null) {
            receiver.onRoomExit();
        }
    }

    @Override
    public void onMessageReceived(int i, int i2, int i3, String str) {
        GiftPlayerInitializer.ensureInitialized();
        LiveRoomMessageListener receiver = ListenerRegistry4.getInstance(LiveRoomMessageListener.class);
        if (receiver != null) {
            receiver.onMessageReceived(i, i2, i3, str);
        }
    }
}
