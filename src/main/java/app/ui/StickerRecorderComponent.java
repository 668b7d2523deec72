/*
 * DI-backed component that gets an EffectPanelView through DiProvider.provide and a
 * CameraEntranceView through DiProvider.provideLazy, each read via a delegate keyed by an entry of
 * the static PROPERTIES array. On creation it launches WhitelistExclusionCollector in its
 * lifecycle coroutine scope on the IO dispatcher. Its handler map holds a
 * NonWhitelistEffectHandler under key 1, which calls applyGreenScreenState to set the camera
 * entrance mode. It returns itself as its API component.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import X._0Nkk;
import X._18oh;
import X._18oo;

import app.effect.panel.EffectPanelView;

public final class StickerRecorderComponent extends BaseComponent2 implements LayoutApiComponent, DiContainerOwner {
    public static final _18oo<Object>[] PROPERTIES;
    public static final int VERSION = 8;
    public final DiContainer diContainer;
    public final LayoutApiComponent apiComponent;
    public final PropertyDelegate stickerApiDelegate;
    public final PropertyDelegate cameraLayoutApiDelegate;
    /**
     * Maps an integer key to a callback; built once in the constructor from a single pair.
     */
    public final Map<Integer, Callback33<Unit>> handlers;

    public final EffectPanelView getStickerApiComponent() {
        return (EffectPanelView) this.stickerApiDelegate.getValue(this, PROPERTIES[0]);
    }

    private final CameraEntranceView getCameraLayoutApi() {
        return (CameraEntranceView) this.cameraLayoutApiDelegate.getValue(this, PROPERTIES[1]);
    }

    static {
        // Index 0 is the sticker property and index 1 the camera layout property, the reverse of
        // CameraLayoutComponent's order; each getter's index must match its slot.
        _18oo[] properties = new _18oo[2];
        properties[0] = new _18oh(StickerRecorderComponent.class, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0);
        properties[1] = new _18oh(StickerRecorderComponent.class, "cameraLayoutApiComponent", "getCameraLayoutApiComponent()Lcom/ss/android/ugc/gamora/recorder/layout/CameraLayoutApiComponent;", 0);
        PROPERTIES = properties;
    }

    public StickerRecorderComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.apiComponent = this;
        // getDiContainer returns the field set just above, so that assignment has to come first.
        this.stickerApiDelegate = DiProvider.provide(getDiContainer(), EffectPanelView.class, null);
        this.cameraLayoutApiDelegate = DiProvider.provideLazy(getDiContainer(), CameraEntranceView.class, null);
        this.handlers = _0Nkk.LIZJ(new Pair<>(1, new NonWhitelistEffectHandler(this)));
    }

    public LayoutApiComponent asApiComponent() {
        return this.apiComponent;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        DispatcherProvider dispatcherProvider = DefaultDispatchers.INSTANCE;
        // The coroutine is bound to this component's lifecycle scope, so it runs on the IO
        // dispatcher only as long as that scope lives.
        CoroutineLauncher6.launch(scope, IoDispatcher.INSTANCE.getDispatcher(), null, new WhitelistExclusionCollector(this, null), 2);
    }

    public final void applyGreenScreenState(boolean greenScreenOn, boolean isBanMode) {
        CameraEntranceView api = getCameraLayoutApi();
        // Without a camera layout API the call does nothing.
        if (api != null) {
            // Example: (true, true) passes GREEN_SCREEN_ON and (true, false) passes PROP_ON; the
            // first flag goes through unchanged.
            api.setEntranceMode(greenScreenOn, isBanMode ? EntranceMode.GREEN_SCREEN_ON : EntranceMode.PROP_ON);
        }
    }
}
