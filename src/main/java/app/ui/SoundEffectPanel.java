/*
 * Panel state built on TimingState under the key sound_effect_panel. It holds a scene host, a
 * panel config, show and hide callbacks, and nine editor services obtained through injectLazy from
 * the DI container. Each service is read through its ServiceDelegate with the matching entry from
 * delegatedProperties. The selected slot is read from the editor context's shared data store under
 * selected_nle_track_slot, and the player also comes from that context. Both lookups return null
 * when the context is absent.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SoundEffectPanel extends TimingState implements DiContainerOwner {
    public static final ReflectedProperty<Object>[] delegatedProperties;
    public final ServiceDelegate capLoaderApiDelegate;
    public final ServiceDelegate capStickerEngineDelegate;
    public final CaptionPanelConfig config;
    public final DiContainer diContainer;
    public final ServiceDelegate editorApiDelegate;
    public final ServiceDelegate editorProAdjustCanvasApiDelegate;
    public final ServiceDelegate previewPanelDelegate;
    public final ServiceDelegate editorSettingsDelegate;
    public final ServiceDelegate mainEditorApiDelegate;
    public final ServiceDelegate navigationDelegate;
    /**
     * Both callbacks are null when the mask constructor is used.
     */
    public final Function0<Unit> onHideCallback;
    public final Function0<Unit> onShowCallback;
    public final ServiceDelegate panelStateDelegate;
    public final SceneHost6 sceneHost;

    static {
        // The array order fixes the index each getter uses: 0 for the loader entry and 8 for the
        // canvas-adjust entry. Inserting or moving an entry shifts those indexes.
        ReflectedProperty[] properties = new ReflectedProperty[9];
        properties[0] = new PropertyRef(SoundEffectPanel.class, "epLoaderApi", "getEpLoaderApi()Lcom/ss/android/ugc/gamora/editorpro/newload/EditorProLoaderApi;", 0);
        ReflectionSupport reflectionSupport = ReflectionSupportHolder.factory;
        reflectionSupport.getClass();
        properties[1] = new PropertyRef(SoundEffectPanel.class, "editorProStickerEngineApi", "getEditorProStickerEngineApi()Lcom/ss/android/ugc/gamora/editorpro/sticker/newengine/EditorProStickerEngineApi;", 0);
        reflectionSupport.getClass();
        properties[2] = new PropertyRef(SoundEffectPanel.class, "trackApi", "getTrackApi()Lcom/ss/android/ugc/gamora/editorpro/track/als/TrackPanelApi;", 0);
        reflectionSupport.getClass();
        properties[3] = new PropertyRef(SoundEffectPanel.class, "bottomBarApi", "getBottomBarApi()Lcom/ss/android/ugc/gamora/editorpro/bottom/als/BottomBarApiComponent;", 0);
        reflectionSupport.getClass();
        properties[4] = new PropertyRef(SoundEffectPanel.class, "editorProTextApi", "getEditorProTextApi()Lcom/ss/android/ugc/gamora/editorpro/sticker/newengine/text/EditorProTextNewApi;", 0);
        reflectionSupport.getClass();
        properties[5] = new PropertyRef(SoundEffectPanel.class, "editorProTextPanelApi", "getEditorProTextPanelApi()Lcom/ss/android/ugc/editorpro/components/api/text/editpanel/EPTextEditPanelApi;", 0);
        reflectionSupport.getClass();
        properties[6] = new PropertyRef(SoundEffectPanel.class, "consoleBarApi", "getConsoleBarApi()Lcom/ss/ugc/android/editor/components/base/api/ConsoleBarApiComponent;", 0);
        reflectionSupport.getClass();
        properties[7] = new PropertyRef(SoundEffectPanel.class, "previewPanel", "getPreviewPanel()Lcom/ss/ugc/android/editor/preview/PreviewPanelApiComponent;", 0);
        reflectionSupport.getClass();
        properties[8] = new PropertyRef(SoundEffectPanel.class, "editorProAdjustCanvasApi", "getEditorProAdjustCanvasApi()Lcom/ss/android/ugc/gamora/editorpro/slide/adjust/EditorProAdjustCanvasApi;", 0);
        reflectionSupport.getClass();
        delegatedProperties = properties;
    }

    public final MutableLiveData getSelectedTrackSlotLiveData() {
        // editorContext is inherited from TimingState. Copying it to a local keeps the null check
        // and the call on the same reference.
        EditorContext2 editorContext = this.editorContext;
        if (editorContext != null) {
            // The key string must match the one the writer of the selection uses, or a different
            // live data is returned.
            return editorContext.getSharedDataStore().getLiveData("selected_nle_track_slot");
        }
        return null;
    }

    public final NLETrackSlot getSelectedNleTrackSlot() {
        LiveData data = getSelectedTrackSlotLiveData();
        if (data != null) {
            // The stored value is cast to SlotSelectEvent, so a value of any other type under this
            // key throws ClassCastException.
            SlotSelectEvent slotSelectEvent = (SlotSelectEvent) data.getValue();
            if (slotSelectEvent != null) {
                return slotSelectEvent.trackSlot;
            }
        }
        // No context, or a live data with no value yet, gives null rather than a slot.
        return null;
    }

    public final AdjustCanvasApi getEditorProAdjustCanvasApi2() {
        ServiceDelegate delegate = this.editorProAdjustCanvasApiDelegate;
        // Index 8 is the editorProAdjustCanvasApi entry in the static table.
        ReflectedProperty<Object> property = delegatedProperties[8];
        return (AdjustCanvasApi) delegate.getValue(this, property);
    }

    public final EditorProLoaderApi getEpLoaderApi4() {
        ServiceDelegate delegate = this.capLoaderApiDelegate;
        // Index 0 is the epLoaderApi entry, which resolves to EditorProLoaderApi through this
        // delegate.
        ReflectedProperty<Object> property = delegatedProperties[0];
        return (EditorProLoaderApi) delegate.getValue(this, property);
    }

    public final Player2 getCurrentPlayer() {
        EditorContext2 editorContext = this.editorContext;
        // A null context gives a null player rather than an exception, so callers must check the
        // result.
        if (editorContext != null) {
            return editorContext.getPlayer();
        }
        return null;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    public SoundEffectPanel(SceneHost6 sceneHost, EditorContext2 editorContext, DiContainer diContainer, CaptionPanelConfig config, int i) {
        // Bit 8 of the mask swaps the given config for CaptionPanelConfig(0, 3), which has
        // auto-resize on and a height of 40% of the screen plus the default control height. Both
        // callbacks are set to null. For example, mask 8 discards any config passed in, while mask
        // 0 keeps it.
        this(sceneHost, editorContext, diContainer, (i & 8) != 0 ? new CaptionPanelConfig(0, 3) : config, (Function0) null, (Function0) null);
    }

    public SoundEffectPanel(SceneHost6 sceneHost, EditorContext2 editorContext, DiContainer diContainer, CaptionPanelConfig config, Function0<Unit> onShowCallback, Function0<Unit> onHideCallback) {
        super(editorContext, "sound_effect_panel");
        this.sceneHost = sceneHost;
        this.diContainer = diContainer;
        this.config = config;
        this.onShowCallback = onShowCallback;
        this.onHideCallback = onHideCallback;
        // The order in which the delegates are set up here does not need to match
        // delegatedProperties, because each getter names both its own delegate and its index.
        this.capLoaderApiDelegate = DiProvider.injectLazy(diContainer, EditorProLoaderApi.class, null);
        this.capStickerEngineDelegate = DiProvider.injectLazy(diContainer, StickerEngineApi.class, null);
        this.navigationDelegate = DiProvider.injectLazy(diContainer, TrackPanelApi.class, null);
        this.mainEditorApiDelegate = DiProvider.injectLazy(diContainer, EditorProHolder.class, null);
        this.editorApiDelegate = DiProvider.injectLazy(diContainer, TextStickerApi.class, null);
        this.panelStateDelegate = DiProvider.injectLazy(diContainer, TextStickerEditor2.class, null);
        this.editorSettingsDelegate = DiProvider.injectLazy(diContainer, ConsoleBarApi.class, null);
        this.previewPanelDelegate = DiProvider.injectLazy(diContainer, CanvasController.class, null);
        this.editorProAdjustCanvasApiDelegate = DiProvider.injectLazy(diContainer, AdjustCanvasApi.class, null);
    }
}
