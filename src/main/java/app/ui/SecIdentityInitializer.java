/*
 * Pushes the session, device and install identifiers into GecSec's log listener, then sends the
 * reports that were queued before they were known. Depending on EcomSaasSwitchGate, each
 * identifier's service comes either from a plugin factory, with its load time and outcome
 * reported, or from the ServiceLocator9 registry. identityReady is set just before the queue is
 * drained. run wraps the whole sequence in trace markers and an ExceptionFilter check.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.launcher.LauncherDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.launcher.ILauncherDependencyService;

import java.util.Iterator;

public final class SecIdentityInitializer implements Runnable {
    public static final SecIdentityInitializer INSTANCE = new SecIdentityInitializer();

    /**
     * Only the session lookup is guarded: a failure there leaves the session id as the empty
     * string, while a missing service in the device or install steps throws out to run.
     */
    public static void initSecIdentity() {
        IECommerceHostService obj_session;
        long start;
        IECommerceHostService obj_log_device;
        IECommerceHostService obj_install_id;
        long start_time_log;
        String str = "";
        String str2 = null;
        try {
            // With the gate on, the service comes from the plugin factory, and logServiceLoad
            // records the start time, the interface name, the created class name or null, and
            // whether creation succeeded.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.INSTANCE.ensureInitialized();
                start = SystemClock.elapsedRealtime();
                obj_session = LauncherDependencyService.createILauncherDependencyServicebyMonsterPlugin(false);
                EcomSaasReporter.logServiceLoad(start, 1, ILauncherDependencyService.class.getName(), obj_session != null ? obj_session.getClass().getName() : null, obj_session != null);
            } else {
                ServiceLocator9.INSTANCE.ensureInitialized();
                obj_session = ServiceLocator9.registry.getService(ILauncherDependencyService.class);
            }
            // A null service makes this call throw, and the catch below absorbs it.
            str = ((ILauncherDependencyService) obj_session).getSessionId();
        } catch (Throwable th) {
            // the session id stays empty when the launcher service is unavailable
        }
        GecSec obj = GecSec.INSTANCE;
        obj.ensureLogListener();
        // The listener is ensured before the session id is set on it.
        SecLogListenerDelegate session_id = GecSec.logListener;
        if (session_id != null) {
            session_id.LIZIZ(str);
        }
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            start_time_log = SystemClock.elapsedRealtime();
            obj_log_device = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            EcomSaasReporter.logServiceLoad(start_time_log, 1, ILogDependencyService.class.getName(), obj_log_device != null ? obj_log_device.getClass().getName() : null, obj_log_device != null);
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            obj_log_device = ServiceLocator9.registry.getService(ILogDependencyService.class);
        }
        // Unlike the session lookup, this call is not guarded, so a null service throws to the
        // caller; a null device id becomes empty.
        String device_id = ((ILogDependencyService) obj_log_device).getServerDeviceId();
        if (device_id == null) {
            device_id = "";
        }
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInitialized();
            start_time_log = SystemClock.elapsedRealtime();
            // The log service is obtained a second time for the install id instead of reusing the
            // device-id instance, and that load is reported separately.
            obj_install_id = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            if (obj_install_id != null) {
                str2 = obj_install_id.getClass().getName();
            }
            EcomSaasReporter.logServiceLoad(start_time_log, 1, ILogDependencyService.class.getName(), str2, obj_install_id != null);
        } else {
            ServiceLocator9.INSTANCE.ensureInitialized();
            obj_install_id = ServiceLocator9.registry.getService(ILogDependencyService.class);
        }
        String install_id = ((ILogDependencyService) obj_install_id).getInstallId();
        if (install_id == null) {
            install_id = "";
        }
        // The listener is ensured again here, before the device and install ids are set on it.
        obj.ensureLogListener();
        SecLogListenerDelegate ts_sec_utils = GecSec.logListener;
        if (ts_sec_utils != null) {
            ts_sec_utils.setDeviceID(device_id);
        }
        SecLogListenerDelegate device_id_log = GecSec.logListener;
        if (device_id_log != null) {
            device_id_log.setInstallID(install_id);
        }
        // Marked ready before the queue is drained under GecSec's monitor.
        GecSec.identityReady = true;
        // flush reports queued before the identity was available
        synchronized (obj) {
            // Each queued report is passed to sendReport in iteration order while the GecSec
            // instance's lock is held.
            if (!(GecSec.pendingReports.isEmpty())) {
                Iterator<String> iterator2 = GecSec.pendingReports.iterator();
                while (iterator2.hasNext()) {
                    GecSec.sendReport(iterator2.next());
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("GecSec@68cf.doInit$1");
        try {
            initSecIdentity();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("GecSec@68cf.doInit$1");
    }
}
