/*
 * Obtains host dependency services and asks them for a lifecycle owner tied to a view, or for the
 * top fragment's lifecycle or owner in an activity. Each of the three lookups branches on a switch
 * gate. When the gate is on, the service is created through the plugin factory, and the creation
 * start time and outcome are reported. When it is off, the service is taken from the service
 * locator. Both branches first ensure the locator is initialized. Three static flags are also
 * fixed once, at class load, from a toggle.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.dependency.aweme.main.AwemeMainDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.launcher.LauncherDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.aweme.main.IAwemeMainDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.launcher.ILauncherDependencyService;

// Resolves IAwemeMainDependencyService and ILauncherDependencyService via either
// the monster plugin or the service locator, and exposes the SAF Exp gates.
public final class SafExpLifecycleProvider {

    /**
     * Fixed at class initialization, true when the toggle's current value is PRIMARY or ALL, so
     * later toggle changes are not picked up.
     */
    public static final boolean isSafExpEnabled;
    /**
     * True for SECONDARY or ALL, so ALL turns on this flag and the primary one together.
     */
    public static final boolean isSafExpSecondaryEnabled;
    /**
     * Taken directly from the toggle's isEnabled check rather than from its current value.
     */
    public static final boolean isFeatureEnabled;

    static {
        isSafExpEnabled = FeatureToggle7.current() == FeatureToggle7.PRIMARY
                || FeatureToggle7.current() == FeatureToggle7.ALL;
        isSafExpSecondaryEnabled = FeatureToggle7.current() == FeatureToggle7.SECONDARY
                || FeatureToggle7.current() == FeatureToggle7.ALL;
        isFeatureEnabled = FeatureToggle7.isEnabled();
    }

    /**
     * Resolves the SAF Exp lifecycle owner for a given view.
     */
    public static LifecycleOwner getSafExpLifecycleOwner(View view) {
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            // Captured right before the plugin factory call and passed to the reporter with the
            // interface name, the created class name (null if none) and a success flag.
            long startTime = SystemClock.elapsedRealtime();
            IECommerceHostService service = AwemeMainDependencyService
                    .createIAwemeMainDependencyServicebyMonsterPlugin(false);
            boolean success = service != null;
            EcomSaasReporter.reportServiceCreation(startTime, 1, IAwemeMainDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, success);
            return ((IAwemeMainDependencyService) service).findSAFExpLifecycleOwner(view, null);
        }
        // Gate off: the same interface is fetched from the locator instead of the plugin factory,
        // and no creation report is sent.
        ServiceLocator9.INSTANCE.ensureInitialized();
        IECommerceHostService service = ServiceLocator9.locator
                .getService(IAwemeMainDependencyService.class);
        return ((IAwemeMainDependencyService) service).findSAFExpLifecycleOwner(view, null);
    }

    /**
     * Returns Lifecycle of top SAF Exp fragment in the given activity.
     */
    public static final Lifecycle getTopSafExpLifecycle(HostActivity activity) {
        // Same plugin-or-locator split as the view lookup, but the launcher service is asked for
        // the top fragment's Lifecycle, with true passed as its flag.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            long startTime = SystemClock.elapsedRealtime();
            IECommerceHostService service = LauncherDependencyService
                    .createILauncherDependencyServicebyMonsterPlugin(false);
            boolean success = service != null;
            EcomSaasReporter.reportServiceCreation(startTime, 1, ILauncherDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, success);
            return ((ILauncherDependencyService) service)
                    .requireTopSAFExpLifecycle(activity, true);
        }
        // Gate off: the launcher service comes from the locator, again without a report.
        ServiceLocator9.INSTANCE.ensureInitialized();
        IECommerceHostService service = ServiceLocator9.locator
                .getService(ILauncherDependencyService.class);
        return ((ILauncherDependencyService) service)
                .requireTopSAFExpLifecycle(activity, true);
    }

    /**
     * Returns LifecycleOwner of top SAF Exp fragment in the given activity.
     * Delegates to the launcher service for final resolution.
     */
    public static final LifecycleOwner getTopSafExpLifecycleOwner(HostActivity activity) {
        // Resolves the service exactly as getTopSafExpLifecycle does; only the final call differs,
        // returning the owner rather than its Lifecycle.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            long startTime = SystemClock.elapsedRealtime();
            IECommerceHostService service = LauncherDependencyService
                    .createILauncherDependencyServicebyMonsterPlugin(false);
            boolean success = service != null;
            EcomSaasReporter.reportServiceCreation(startTime, 1, ILauncherDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, success);
            return ((ILauncherDependencyService) service)
                    .requireTopSAFExpLifecycleOwner(activity, true);
        }
        // Gate off: locator lookup with no timing report.
        ServiceLocator9.INSTANCE.ensureInitialized();
        IECommerceHostService service = ServiceLocator9.locator
                .getService(ILauncherDependencyService.class);
        return ((ILauncherDependencyService) service)
                .requireTopSAFExpLifecycleOwner(activity, true);
    }
}
