/*
 * Declares 23 accessors for collaborating components such as panels, controllers and recorders,
 * plus one long maximum duration. AbstractStickerComponent and StickerRecordSession both implement
 * it by forwarding every call to another StickerApiProvider, so one underlying provider can back
 * several components.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import app.effect.panel.EffectPanelView;

// Sticker API Provider
public interface StickerApiProvider {
    TabSwitchController getSessionController();
    PdpSectionBinder getRecordControl();
    /**
     * getStickerPanel and getActiveStickerPanel are separate methods with the same return type;
     * implementers decide whether they return the same panel.
     */
    StickerPanelApi getStickerPanel();
    EffectPanelReporter getEffectSource();
    EffectPanelView getFilterProvider();
    RecordEditView getMusicController();
    LiveCameraApi getCameraApiComponent();
    GestureApi getGestureApiComponent();
    ShortVideoComponent getPlanCUIApiComponent();
    ShortVideoContext getShortVideoContext();
    RecordPageView getPlayer();
    CaptureApi getTimeline();
    RecordStickerLogicComponent getStickerRecorder();
    GreenScreenControl getCutManager();
    SheetStateApi getPreviewController();
    PublishStateView getEditManager();
    FlashApi getSegmentStore();
    StickerPanelApi getActiveStickerPanel();
    BottomTabApi getFaceCallback();
    EffectPanelView getFilterStore();
    LoginHelper getTimeController();
    /**
     * The only primitive result here, so implementers cannot return null for it.
     */
    long getMaxDuration();
    StickerManagerView getExportConfig();
}
