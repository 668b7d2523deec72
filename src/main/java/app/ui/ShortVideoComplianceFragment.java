/*
 * A component that, on resume, attaches a compliance lifecycle observer once camera and audio
 * permissions are held and FbvGate.fbvEnabled is true. Its activity and ShortVideoContext come
 * lazily from the DiContainer given to the constructor, read through delegates keyed by
 * PROPERTIES. fbvObserverAdded keeps the observer from being added more than once per instance. A
 * resume that happens before the permissions are granted retries on the next resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.tiktok.lite.R;

import X._18oh;
import X._18oo;

public final class ShortVideoComplianceFragment extends BaseComponent2<ComponentMarker> implements ComponentMarker, DiContainerOwner {
    public static final int VERSION = 8;
    /**
     * Property descriptors: getActivity reads index 0 and getShortVideoContext reads index 1.
     */
    public static final _18oo<Object>[] PROPERTIES = new _18oo[]{new _18oh(ShortVideoComplianceFragment.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0), new _18oh(ShortVideoComplianceFragment.class, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0)};
    public final LazyDelegate activityDelegate;
    public final ComponentMarker apiComponent;
    public final DiContainer diContainer;
    public final LazyDelegate shortVideoContextDelegate;
    private boolean fbvObserverAdded;

    private final HostActivity getActivity() {
        return (HostActivity) this.activityDelegate.getValue(this, PROPERTIES[0]);
    }

    private final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContextDelegate.getValue(this, PROPERTIES[1]);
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
    public void onResume() {
        super.onResume();
        // The flag is tested first, so once the observer exists later resumes skip the permission
        // lookup.
        if (!this.fbvObserverAdded && PermissionResultUtils.hasPermissions(CameraPermissionsKt.getCameraAndAudioPermissions()) && FbvGate.fbvEnabled) {
            // The flag is set before the service call, so if createFbvObserver throws, it stays
            // true and later resumes do not retry.
            this.fbvObserverAdded = true;
            // shootWay, enterFrom and the creation id are taken from the ShortVideoContext at the
            // moment of this resume.
            getLifecycle().addObserver(ServiceManager.get().getService(IComplianceBusinessService.class).createFbvObserver(getActivity(), R.string.iej, getShortVideoContext().shootWay, getShortVideoContext().enterFrom, getShortVideoContext().getCreationId(), null));
        }
    }

    public ShortVideoComplianceFragment(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The component acts as its own API component.
        this.apiComponent = this;
        // getDiContainer() returns the field assigned above, so that assignment must come before
        // the delegates are built.
        this.activityDelegate = DiProvider.provide(getDiContainer(), HostActivity.class, null);
        this.shortVideoContextDelegate = DiProvider.provide(getDiContainer(), ShortVideoContext.class, null);
    }
}
