/*
 * Record component holding the observable record, preview, countdown, layout and screen-width
 * states that other components read through its getters. Collaborators come from the DI container
 * through lazily read delegates, two of them optional and therefore null-checked at each use.
 * onCreate seeds the screen width, registers a display listener and a configuration listener, and
 * subscribes to record-control and camera events; onDestroy unregisters both listeners. Both
 * listeners funnel into refreshScreenWidth, which re-fits the camera surface and then publishes
 * the new width.
 */
package app.ui;

import app.adapters.ObserverAdapter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;

import com.bytedance.als.StateHolder;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public class ScreenAwareRecordComponent<T extends RecordingViewModel> extends BaseComponent2 implements RecordingViewModel, DiContainerOwner {
    /**
     * Five property references built in the static block. Getters pass index 0 for the activity, 1
     * for the surface adapter, 2 for the touch dispatcher, 3 for the camera API and 4 for record
     * control, so the two orders must stay aligned.
     */
    public static final DelegatedProperty<Object>[] PROPERTIES;
    public final DiContainer diContainer;
    public final TouchInterceptLayout4 touchLayout;
    public final StateHolder<Boolean> countdownEnabled;
    /**
     * Pixel width from ScreenUtils, starting at 0 until onCreate; both listeners compare new
     * measurements against it.
     */
    public final StateHolder<Integer> screenWidthState;
    public final StateHolder<Boolean> recordingEnabled;
    public final StateHolder<Boolean> previewEnabled;
    public final StateHolder<Boolean> hasLayoutState;
    public final PropertyDelegate activityDelegate;
    public final PropertyDelegate primaryDelegate;
    public final PropertyDelegate secondaryDelegate;
    public final PropertyDelegate cameraApiDelegate;
    public final PropertyDelegate recordControlDelegate;
    public final DisplayManager.DisplayListener displayListener;
    public final ConfigChangeListener4 configChangeListener;

    public DisplayManager displayManager;
    /**
     * Last known configuration width in dp, set by onCreate and by ConfigurationChangeListener2
     * before each refresh.
     */
    public int screenWidthDp;
    /**
     * A plain field, unlike the other states, so setting it notifies no observer.
     */
    public boolean recordingActive;

    public ScreenAwareRecordComponent(DiContainer diContainer, TouchInterceptLayout4 touchLayout) {
        // Assigned first because the delegate injections below read it through getDiContainer.
        this.diContainer = diContainer;
        this.touchLayout = touchLayout;
        this.countdownEnabled = new StateHolder<>(Boolean.FALSE);

        Boolean initialRecording = Boolean.FALSE;
        this.screenWidthState = new StateHolder<>(0);
        // Uses a plain StateHolder when FeatureFlags105 is on or the container requests a delayed
        // toolbar, and a DistinctLiveData otherwise; both start false.
        this.recordingEnabled = (FeatureFlags105.isEnabled() || DelayToolbarGateKt.isDelayToolbarRequested(diContainer))
                ? new StateHolder<>(initialRecording)
                : new DistinctLiveData<>(initialRecording);

        this.previewEnabled = new DistinctLiveData<>(Boolean.FALSE);
        this.hasLayoutState = new StateHolder<>(Boolean.TRUE);

        // Activity, camera API and record control use inject, while the surface adapter and touch
        // dispatcher use injectOptional. That is why the results of their getters are
        // null-checked.
        this.activityDelegate = DiProvider.inject(getDiContainer(), HostActivity.class, null);
        this.primaryDelegate = DiProvider.injectOptional(getDiContainer(), SurfaceSizeAdapterHolder.class, null);
        this.secondaryDelegate = DiProvider.injectOptional(getDiContainer(), TouchDispatcher2.class, null);
        this.cameraApiDelegate = DiProvider.inject(getDiContainer(), LiveCameraApi.class, null);
        this.recordControlDelegate = DiProvider.inject(getDiContainer(), RecordPanelApi.class, null);

        // Created here but registered only in onCreate.
        this.displayListener = new DisplayChangeListener(this);
        this.configChangeListener = new ConfigurationChangeListener2(this);
    }

    private SurfaceSizeAdapterHolder getPrimaryDelegate() {
        return (SurfaceSizeAdapterHolder) primaryDelegate.getValue(this, PROPERTIES[1]);
    }

    private TouchDispatcher2 getSecondaryDelegate() {
        return (TouchDispatcher2) secondaryDelegate.getValue(this, PROPERTIES[2]);
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled.setState(enabled);
    }

    @Override
    public void setHasLayout(boolean enabled) {
        hasLayoutState.setState(enabled);
    }

    @Override
    public void setRecordingActive(boolean recording) {
        recordingActive = recording;
    }

    public StateHolder<Boolean> getPreviewEnabled() {
        return previewEnabled;
    }

    public StateHolder<Boolean> getCountdownEnabled() {
        return countdownEnabled;
    }

    @Override
    public LiveDataSourceAdapter getRecordEnabledState() {
        return recordingEnabled;
    }

    @Override
    public LiveDataSourceAdapter getRecordStateFlow() {
        return hasLayoutState;
    }

    public StateHolder<Boolean> getRecordingEnabled() {
        return recordingEnabled;
    }

    @Override
    public void addTouchInterceptor(TouchInterceptor7 interceptor) {
        // Without a touch layout the interceptor is ignored; removeTouchInterceptor behaves the
        // same way.
        TouchInterceptLayout4 layout = touchLayout;
        if (layout != null) {
            layout.touchInterceptors.add(interceptor);
        }
    }

    @Override
    public void setRecordingEnabled(boolean enabled) {
        // Either value of enabled also switches countdownEnabled on.
        recordingEnabled.setState(enabled);
        countdownEnabled.setState(true);
    }

    public final void refreshScreenWidth(int screenWidth) {
        // When the setting asks, the cached sizes are reset to -1 before the surface is adjusted.
        if (ScreenSizeSettings.getInstance().resetCachedSize.invoke().booleanValue()) {
            ScreenUtils5.cachedScreenHeight = -1;
            ScreenUtils5.cachedScreenWidth = -1;
        }

        SurfaceSizeAdapterHolder primary = getPrimaryDelegate();
        if (primary != null) {
            // needsLayout is false here, and the camera view comes from its view function rather
            // than from a direct cast as in CameraCallbacks.
            primary.adjustSurface(null, getCameraApiComponent().getPreviewView(), getCameraApiComponent().getCameraView().getViewFunction().getView(), false);
        }
        // Published last, so observers see the new width only after the surface is re-fitted.
        screenWidthState.setState(screenWidth);
    }

    @Override
    public boolean isRecordingActive() {
        return recordingActive;
    }

    @Override
    public LiveDataSourceAdapter getPreviewState() {
        return previewEnabled;
    }

    @Override
    public LiveDataSourceAdapter getScreenWidthFlow() {
        return screenWidthState;
    }

    public StateHolder<Boolean> getHasLayoutState() {
        return hasLayoutState;
    }

    public StateHolder<Integer> getScreenWidthState() {
        return screenWidthState;
    }

    @Override
    public LiveDataSourceAdapter getCountdownState() {
        return countdownEnabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The dp width defaults to 0 when resources or their configuration are null.
        Resources resources = getActivity().getResources();
        int dp = 0;
        if (resources != null) {
            Configuration config = resources.getConfiguration();
            if (config != null) dp = config.screenWidthDp;
        }
        screenWidthDp = dp;

        // Seeded before the listeners register, so the first display or configuration callback
        // compares against a real width.
        screenWidthState.setState(ScreenUtils.getScreenWidth(getActivity()));

        Object displaySvc = ViewUtils5.getSystemService(getActivity(), "display");
        // A missing or non-DisplayManager service leaves displayManager null, which skips both
        // registration here and unregistration in onDestroy.
        displayManager = (displaySvc instanceof DisplayManager) ? (DisplayManager) displaySvc : null;

        if (displayManager != null) {
            // A null handler makes the display callbacks run on the calling thread's looper.
            displayManager.registerDisplayListener(displayListener, null);
        }

        TouchDispatcher2 touchDispatcher = getSecondaryDelegate();
        if (touchDispatcher != null) {
            // The configuration listener is attached only when the optional touch dispatcher was
            // provided.
            touchDispatcher.addOverlayListener(configChangeListener);
        }

        // Observers are bound to this component as lifecycle owner, each through an
        // ObserverAdapter given a distinct int.
        getRecordControlApi().getClickEvent().observe(this, new ObserverAdapter(this, 182));
        getRecordControlApi().getRecordConfigEvent().observe(this, new ObserverAdapter(this, 183));
        getCameraApiComponent().getCameraStateEvent().observe(this, new ObserverAdapter(this, 184));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (displayManager != null) {
            // Mirrors the registration in onCreate; the optional dispatcher is looked up again
            // rather than cached.
            displayManager.unregisterDisplayListener(displayListener);
        }
        TouchDispatcher2 touchDispatcher = getSecondaryDelegate();
        if (touchDispatcher != null) {
            touchDispatcher.removeOverlayListener(configChangeListener);
        }
        // Cleared afterwards so a second onDestroy skips unregistering.
        displayManager = null;
    }

    @Override
    public void removeTouchInterceptor(TouchInterceptor7 interceptor) {
        TouchInterceptLayout4 layout = touchLayout;
        if (layout != null) {
            layout.touchInterceptors.remove(interceptor);
        }
    }

    @Override
    public ComponentMarker getApiComponent() {
        // self() is only an unchecked cast; the component itself is returned.
        self();
        return this;
    }

    public final HostActivity getActivity() {
        return (HostActivity) activityDelegate.getValue(this, PROPERTIES[0]);
    }

    public final LiveCameraApi getCameraApiComponent() {
        return (LiveCameraApi) cameraApiDelegate.getValue(this, PROPERTIES[3]);
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    public final RecordPanelApi getRecordControlApi() {
        return (RecordPanelApi) recordControlDelegate.getValue(this, PROPERTIES[4]);
    }

    /**
     * Unchecked cast: with T erased it cannot fail here, so a wrong T surfaces only where the
     * result is used as T.
     */
    public T self() {
        return (T) this;
    }

    static {
        // Each reference records a property name and a getter descriptor; the getters rely only on
        // the position in the array.
        DelegatedProperty[] props = new DelegatedProperty[5];
        props[0] = new DelegatedPropertyRef(ScreenAwareRecordComponent.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        props[1] = new DelegatedPropertyRef(ScreenAwareRecordComponent.class, "surfaceSizeAdapter", "getSurfaceSizeAdapter()Lcom/ss/android/ugc/aweme/utils/SurfaceSizeAdapter;", 0);
        props[2] = new DelegatedPropertyRef(ScreenAwareRecordComponent.class, "activityBehaviorRegistry", "getActivityBehaviorRegistry()Lcom/ss/android/ugc/aweme/saa/activity/AVListenableActivityBehaviorRegistry;", 0);
        props[3] = new DelegatedPropertyRef(ScreenAwareRecordComponent.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        props[4] = new DelegatedPropertyRef(ScreenAwareRecordComponent.class, "recordControlApi", "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0);
        PROPERTIES = props;
    }
}
