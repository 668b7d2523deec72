/*
 * This manager runs the lifecycle of gift sticker effects for one session. init stores the data
 * channel, camera capture, capture engine and effect engine, and builds a
 * StickerGiftEffectListener around them. start registers that listener with GiftService and starts
 * the data-channel controller, and onCreate creates the controller through GiftService when there
 * is none. onDestroy tears everything down and sets every reference field to null, so init must
 * run before start or onCreate for the listener and controller to exist. preloadMonitorEffect
 * loads the monitor effect either on an IO coroutine or through StickerMonitorHelper, depending on
 * the settings.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectSDKManagerFixSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerMonitorSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StickerGiftEffectSDKManagerImpl implements StickerLifecycle2 {
    /**
     * init and bindChannel replace this channel, and onCreate reads it when it creates the
     * controller; onDestroy sets it to null.
     */
    public DataChannel dataChannel;
    /**
     * This stays null when init received a capture object of another type; the observer calls in
     * onCreate and onDestroy skip it then.
     */
    public CameraCapture cameraCapture;
    public CaptureEngine liveStream;
    public EffectEngine filterManager;
    /**
     * This is created lazily in onCreate, so it is null until then, and it also stays null if
     * GiftService returns none.
     */
    public StickerDataChannelController stickerMessageManager;
    public StickerGiftEffectListener stickerEffectComposer;
    public final boolean enabled;
    public final String sessionKey;

    public StickerGiftEffectSDKManagerImpl(String str, boolean z) {
        this.sessionKey = str;
        this.enabled = z;
    }

    @Override // StickerLifecycle2
    public void init(DataChannel dataChannel2, CameraCapture2 cameraCapture2, CaptureEngine liveStream, EffectEngine filterManager) {
        this.dataChannel = dataChannel2;
        // A capture object of another type is stored as null instead of failing the cast, and a
        // warning is logged below.
        CameraCapture camera = !(cameraCapture2 instanceof CameraCapture) ? null : (CameraCapture) cameraCapture2;
        this.cameraCapture = camera;
        if (!(liveStream instanceof CaptureEngine)) {
            liveStream = null;
        }
        this.liveStream = liveStream;
        // A missing dependency is only logged; init goes on and still builds the listener.
        if (camera == null || liveStream == null) {
            Logger26.w(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StickerGiftEffectSDKManagerImpl_").append(this.sessionKey)),
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setupDependency error, cameraCapture=").append(cameraCapture2)
                    .append(", liveStream=").append(liveStream)));
        }
        this.filterManager = filterManager;
        // A new listener is built on every init, replacing any earlier one; its controller
        // reference is filled in later by onCreate.
        StickerGiftEffectListener giftEffectComposer = new StickerGiftEffectListener(this.sessionKey, this.enabled);
        giftEffectComposer.liveStream = this.liveStream;
        giftEffectComposer.filterManager = filterManager;
        this.stickerEffectComposer = giftEffectComposer;
    }

    @Override // StickerLifecycle2
    public void start() {
        // The listener is registered with GiftService before the controller starts; if init has
        // not run, null is registered.
        GiftService.INSTANCE.updateGiftStickerEffectComposer(this.stickerEffectComposer);
        StickerDataChannelController stickerDataChannelController = this.stickerMessageManager;
        if (stickerDataChannelController != null) {
            // When no controller exists yet, start only registers the listener.
            stickerDataChannelController.start();
        }
    }

    @Override // StickerLifecycle2
    public void preloadMonitorEffect() {
        // Nothing loads while the monitor setting is off, and because of the else-if, load-on-gift
        // takes precedence over load-on-init when both are set.
        LiveGiftStickerMonitorSetting settings = LiveGiftStickerMonitorSetting.INSTANCE;
        if (settings.isEnabled()) {
            if (settings.isLoadOnGift()) {
                StickerMonitorHelper.instance.getClass();
                String resourceId = settings.getResourceId();
                String panelName = settings.getPanelName();
                // This launches SaveMonitorEffectAction with the setting's resource id and panel
                // name in a new scope on the IO dispatcher, so this method returns without waiting
                // for it.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new SaveMonitorEffectAction(resourceId, panelName, null), 3);
            } else if (settings.isLoadOnInit()) {
                StickerMonitorHelper stickerMonitorHelper = StickerMonitorHelper.instance;
                StickerMonitorInitTask runnable = StickerMonitorInitTask.INSTANCE;
                stickerMonitorHelper.getClass();
                // The init task goes through StickerMonitorHelper with the false flag, whereas the
                // listener passes true when an effect starts.
                StickerMonitorHelper.execute(runnable, false);
            }
        }
    }

    @Override // StickerLifecycle2
    public void setCustomSticker(String str, String str2) {
        StickerGiftEffectListener stickerGiftEffectListener = this.stickerEffectComposer;
        if (stickerGiftEffectListener != null) {
            // This call is ignored before init and after onDestroy, because the listener is null
            // then.
            stickerGiftEffectListener.setCustomSticker(str, str2);
        }
    }

    @Override // StickerLifecycle2
    public void bindChannel(DataChannel dataChannel2) {
        this.dataChannel = dataChannel2;
        // The channel is always stored, but it reaches an existing controller only when the fix
        // setting is on; otherwise the controller keeps the channel it was created with.
        if (LiveGiftStickerEffectSDKManagerFixSetting.INSTANCE.isEnable()) {
            StickerDataChannelController stickerDataChannelController = this.stickerMessageManager;
            if (stickerDataChannelController != null) {
                stickerDataChannelController.setDataChannel(dataChannel2);
            }
        }
    }

    @Override // StickerLifecycle2
    public void onCreate() {
        // The controller is created only once and later calls reuse it; it needs a listener, so
        // calling onCreate before init creates nothing.
        if (this.stickerMessageManager == null) {
            StickerGiftEffectListener listener = this.stickerEffectComposer;
            if (listener != null) {
                StickerDataChannelController createStickerMessageManager = GiftService.INSTANCE.createStickerMessageManager(listener, this.dataChannel);
                if (createStickerMessageManager != null) {
                    this.stickerMessageManager = createStickerMessageManager;
                    // The listener gets the same controller reference, so both objects point at
                    // one controller.
                    listener.stickerMessageManager = createStickerMessageManager;
                }
            }
        }
        // The controller and then GiftService's current listener are unregistered from the camera
        // capture, each only when both it and the capture exist.
        StickerDataChannelController stickerDataChannelController = this.stickerMessageManager;
        if (stickerDataChannelController != null) {
            CameraCapture cameraCapture2 = this.cameraCapture;
            if (!(cameraCapture2 == null)) {
                cameraCapture2.unregisterObserver(stickerDataChannelController);
            }
        }
        DataChannelDetachable stickerEffectListener = GiftService.INSTANCE.getStickerEffectListener();
        if (stickerEffectListener != null) {
            CameraCapture cameraCapture3 = this.cameraCapture;
            if (!(cameraCapture3 == null)) {
                cameraCapture3.unregisterObserver(stickerEffectListener);
            }
        }
    }

    @Override // StickerLifecycle2
    public void onDestroy() {
        // The controller and GiftService's listener are registered with the camera capture, each
        // only when both it and the capture exist.
        StickerDataChannelController stickerDataChannelController = this.stickerMessageManager;
        if (stickerDataChannelController != null) {
            CameraCapture cameraCapture2 = this.cameraCapture;
            if (!(cameraCapture2 == null)) {
                cameraCapture2.registerObserver(stickerDataChannelController);
            }
        }
        GiftService service = GiftService.INSTANCE;
        DataChannelDetachable stickerEffectListener = service.getStickerEffectListener();
        if (stickerEffectListener != null) {
            CameraCapture cameraCapture3 = this.cameraCapture;
            if (!(cameraCapture3 == null)) {
                cameraCapture3.registerObserver(stickerEffectListener);
            }
        }
        StickerDataChannelController stickerDataChannelController2 = this.stickerMessageManager;
        if (stickerDataChannelController2 != null) {
            // The controller is destroyed only after the observer calls above, which still
            // reference it.
            stickerDataChannelController2.destroy();
        }
        // This clears GiftService's reference, so GiftService stops using this listener.
        service.updateGiftStickerEffectComposer(null);
        if (LiveGiftStickerMonitorSetting.INSTANCE.isEnabled()) {
            // StickerMonitorHelper's pending task is dropped, but only when the monitor setting is
            // on.
            StickerMonitorHelper.pendingTask = null;
        }
        StickerGiftEffectListener stickerGiftEffectListener = this.stickerEffectComposer;
        if (stickerGiftEffectListener instanceof StickerGiftEffectListener && stickerGiftEffectListener != null) {
            // The listener's references are cleared too, so anything still holding the listener
            // can no longer reach the engine, capture or controller.
            stickerGiftEffectListener.liveStream = null;
            stickerGiftEffectListener.filterManager = null;
            stickerGiftEffectListener.stickerMessageManager = null;
        }
        // After this, every field except sessionKey and enabled is null, so start registers null
        // and onCreate creates nothing until init runs again.
        this.dataChannel = null;
        this.cameraCapture = null;
        this.liveStream = null;
        this.stickerMessageManager = null;
        this.stickerEffectComposer = null;
    }

    @Override // StickerLifecycle2
    public void onResume() {
        // Resuming repeats start, so the listener is registered again and the controller, if one
        // exists, is started again.
        start();
    }
}
