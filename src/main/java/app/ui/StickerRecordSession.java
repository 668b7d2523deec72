/*
 * Records the timing of carousel events while forwarding every StickerApiProvider accessor to the
 * provider given at construction. Four MutableValueFlows hold System.currentTimeMillis stamps or
 * ApiFetchInfo: resumeTime is overwritten on every item change, hiddenTime and carouselReadyTime
 * are set only once, and scrollInfo is replaced on each settle. The constructor creates a
 * coroutine scope from this component's lifecycle and launches ObserveSlideBarCoroutine at once,
 * so all flows must exist before that launch.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import app.effect.panel.EffectPanelView;

public final class StickerRecordSession extends ApiComponentBase implements CarouselPlaybackView, StickerApiProvider {
    
    public final boolean enabled;
    public final StickerApiProvider apiProvider;
    /**
     * Combines this component's lifecycleScope with the main dispatcher; passing this to
     * getLifecycleScope requires the component to be a LifecycleOwner.
     */
    public final CoroutineContextHolder scope;
    public final CarouselPlaybackView selfComponent;
    
    public final MutableValueFlow<Long> resumeTime;
    /**
     * Null until the first hide; onCarouselHidden and onScrollSettled test for null so that it is
     * stamped only once.
     */
    public final MutableValueFlow<Long> hiddenTime;
    public final MutableValueFlow<ApiFetchInfo> scrollInfo;
    public final MutableValueFlow<Long> carouselReadyTime;
    
    /**
     * Guard for carouselReadyTime; the flag, not the flow's value, decides which call is the
     * first.
     */
    public boolean carouselReady;
    
    public static final int MAX_ITEMS = 8;
    
    public StickerRecordSession(StickerApiProvider api, boolean enabled) {
        this.apiProvider = api;
        this.enabled = enabled;
        this.scope = CoroutineScopes.combine(
                LifecycleOwnerKt.getLifecycleScope(this), 
                CoroutineDispatchers.mainDispatcher);
        
        this.resumeTime = StateFlowSymbols.of(null);
        this.hiddenTime = StateFlowSymbols.of(null);
        this.scrollInfo = StateFlowSymbols.of(null);
        this.carouselReadyTime = StateFlowSymbols.of(null);
        // Assigned before the launch below because the coroutine receives this while the
        // constructor is still running; fields set afterwards could still be null when it reads
        // them.
        this.selfComponent = this;
        
        launchSessionJob();
    }
    
    private void launchSessionJob() {
        CoroutineLauncher.launch(
                scope,
                null,
                null,
                new ObserveSlideBarCoroutine(this, null),
                3);
    }
    
    @Override
    public TabSwitchController getSessionController() {
        return apiProvider.getSessionController();
    }
    
    /**
     * The first settle also stamps the hidden time if no hide was seen: a settle at 1000 with
     * hiddenTime null sets hiddenTime to 1000 and scrollInfo to (1000, isScrolling, settleTimeMs).
     * The two stamps come from separate clock reads and may differ slightly.
     */
    @Override
    public void onScrollSettled(boolean isScrolling, long settleTimeMs) {
        Object existingTime = hiddenTime.getValue();
        if (existingTime == null) {
            onCarouselHidden();
        }
        
        ApiFetchInfo fetchInfo = new ApiFetchInfo(
                System.currentTimeMillis(), 
                isScrolling, 
                settleTimeMs);
        scrollInfo.setValue(fetchInfo);
    }
    
    @Override
    public void onCarouselReady() {
        // Only the first call stamps carouselReadyTime; later calls see the flag and change
        // nothing.
        if (!carouselReady) {
            carouselReady = true;
            carouselReadyTime.setValue(System.currentTimeMillis());
        }
    }
    
    @Override
    public PdpSectionBinder getRecordControl() {
        return apiProvider.getRecordControl();
    }
    
    @Override
    public StickerPanelApi getStickerPanel() {
        return apiProvider.getStickerPanel();
    }
    
    @Override
    public EffectPanelReporter getEffectSource() {
        return apiProvider.getEffectSource();
    }
    
    /**
     * Unlike the once-only stamps, this overwrites on every call, so the flow holds the latest
     * change time.
     */
    @Override
    public void onItemChanged() {
        resumeTime.setValue(System.currentTimeMillis());
    }
    
    @Override
    public EffectPanelView getFilterProvider() {
        return apiProvider.getFilterProvider();
    }
    
    public CarouselPlaybackView getApiComponentSelf() {
        return selfComponent;
    }
    
    /**
     * Keeps the first hide time: a second call after hiddenTime is set leaves it unchanged.
     */
    @Override
    public void onCarouselHidden() {
        Object existingTime = hiddenTime.getValue();
        if (existingTime == null) {
            hiddenTime.setValue(System.currentTimeMillis());
        }
    }
    
    @Override
    public RecordEditView getMusicController() {
        return apiProvider.getMusicController();
    }
    
    /**
     * Both this and getApiComponentSelf return selfComponent, which is this instance.
     */
    @Override
    public ComponentMarker getApiComponent() {
        return selfComponent;
    }
    
    @Override
    public LiveCameraApi getCameraApiComponent() {
        return apiProvider.getCameraApiComponent();
    }
    
    @Override
    public GestureApi getGestureApiComponent() {
        return apiProvider.getGestureApiComponent();
    }
    
    @Override
    public ShortVideoComponent getPlanCUIApiComponent() {
        return apiProvider.getPlanCUIApiComponent();
    }
    
    @Override
    public ShortVideoContext getShortVideoContext() {
        return apiProvider.getShortVideoContext();
    }
    
    @Override
    public RecordPageView getPlayer() {
        return apiProvider.getPlayer();
    }
    
    @Override
    public CaptureApi getTimeline() {
        return apiProvider.getTimeline();
    }
    
    @Override
    public RecordStickerLogicComponent getStickerRecorder() {
        return apiProvider.getStickerRecorder();
    }
    
    @Override
    public GreenScreenControl getCutManager() {
        return apiProvider.getCutManager();
    }
    
    @Override
    public SheetStateApi getPreviewController() {
        return apiProvider.getPreviewController();
    }
    
    @Override
    public PublishStateView getEditManager() {
        return apiProvider.getEditManager();
    }
    
    @Override
    public FlashApi getSegmentStore() {
        return apiProvider.getSegmentStore();
    }
    
    @Override
    public StickerPanelApi getActiveStickerPanel() {
        return apiProvider.getActiveStickerPanel();
    }
    
    @Override
    public BottomTabApi getFaceCallback() {
        return apiProvider.getFaceCallback();
    }
    
    @Override
    public EffectPanelView getFilterStore() {
        return apiProvider.getFilterStore();
    }
    
    @Override
    public LoginHelper getTimeController() {
        return apiProvider.getTimeController();
    }
    
    @Override
    public long getMaxDuration() {
        return apiProvider.getMaxDuration();
    }
    
    @Override
    public StickerManagerView getExportConfig() {
        return apiProvider.getExportConfig();
    }
}
