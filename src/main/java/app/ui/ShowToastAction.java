/*
 * Suspending lambda that shows a message as a cancelable five-second toast on the current
 * activity. It first gets the application dependency service in one of two ways, chosen by a
 * switch: by loading it through a plugin and reporting that load, or from the service registry. If
 * no activity is current, nothing is shown.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.slark.event.Event$showToast$1", f = "Event.kt", l = {}, m = "invokeSuspend")
public final class ShowToastAction extends SuspendLambda implements Function2 {
    public final String $message;

    public ShowToastAction(String str, Continuation continuation) {
        super(2, continuation);
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastAction(this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Event@b53c.showToast$1");
        // The suspend marker is unused because nothing in this body waits.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed delivered result is rethrown before any service lookup or UI work.
        ResultUtils.throwOnFailure(obj);
        IECommerceHostService serviceRef;
        // The switch decides whether the service comes from a plugin load or from the registry.
        if (EcomSaasSwitchGate.isEnabled()) {
            // Init runs on both paths before the service is obtained.
            ServiceLocator9.instance.init();
            // Taken before the load so the report can measure how long the plugin load took.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            serviceRef = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            // Load success is judged only by whether a service object came back.
            boolean z = serviceRef != null;
            // Reports the start time, the interface name, the loaded class name or null, and the
            // success flag.
            EcomSaasReporter.reportPluginLoad(elapsedRealtime, 1, IApplicationDependencyService.class.getName(), serviceRef != null ? serviceRef.getClass().getName() : null, z);
        } else {
            ServiceLocator9.instance.init();
            serviceRef = ServiceLocator9.registry.getService(IApplicationDependencyService.class);
        }
        // The service reference is cast to IApplicationDependencyService to read the activity that
        // is current right now.
        Activity currentActivity = ((IApplicationDependencyService) serviceRef).getCurrentActivity();
        // With no current activity the toast is skipped, but the lambda still completes normally.
        if (currentActivity != null) {
            String str = this.$message;
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(currentActivity);
            toastBuilder6.setText(str);
            toastBuilder6.setCancelable(true);
            // Duration is given in milliseconds: 5000 keeps the toast up for five seconds unless
            // dismissed, which setCancelable allows.
            toastBuilder6.setDuration(5000L);
            toastBuilder6.show();
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("Event@b53c.showToast$1");
        return unit2;
    }
}
