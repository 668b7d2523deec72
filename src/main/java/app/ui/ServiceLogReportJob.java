/*
 * Coroutine body that walks a list of service-lookup records and, for a random sample of them,
 * sends one analytics event per record through ECSDKTracker's log service. create builds a fresh
 * job over the same list, invoke runs create and then invokeSuspend with Unit, and invokeSuspend
 * does all the work inside a MethodTracer begin/end pair. Each sent event carries seven string
 * fields taken from the record and the current thread check.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.monitor.ECSDKTracker;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommerce.monitor.ECSDKTracker$reportGetServiceLog$1",
   f = "ECSDKTracker.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ServiceLogReportJob extends SuspendLambdaBase implements Function2 {
   public final List<ServiceGetRecord> services;

   public ServiceLogReportJob(List<ServiceGetRecord> services, CoroutineContinuation<? super ServiceLogReportJob> continuation) {
      this.services = services;
      super(2, (CoroutineContinuation) continuation);
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> continuation) {
      // The new job shares this job's list reference.
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ServiceLogReportJob(this.services, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((BaseContinuation) (Object) create(o, (CoroutineContinuation) o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      MethodTracer.begin("ECSDKTracker@c109.reportGetServiceLog$1");
      CoroutineMonitor.onInvokeSuspend();
      ResultChecks.throwOnFailure(o);
      for (ServiceGetRecord record : this.services) {
         // A fresh float is drawn for each record; with a rate of 0.1, a draw of 0.05 sends the
         // record and a draw of 0.3 skips it.
         float nextFloat = RandomSource.Default.nextFloat();
         ECSDKTracker tracker = ECSDKTracker.INSTANCE;
         // only a sampled share of the records is reported
         if (!(nextFloat > tracker.getREPORT_RATE())) {
            ILogDependencyService logService = tracker.getLogService();
            Pair[] pairs = new Pair[7];
            String serviceName = record.serviceName;
            pairs[0] = new Pair<>("service_name", serviceName);
            String serviceType = String.valueOf(record.serviceType);
            pairs[1] = new Pair<>("service_type", serviceType);
            String costTime = String.valueOf(record.costTime);
            pairs[2] = new Pair<>("cost_time", costTime);
            // Measured when this job runs, so it reflects the thread running the report, not the
            // thread that fetched the service.
            String inMainThread = String.valueOf(MainThreadChecker.isOnMainThread() ? 1 : 0);
            pairs[3] = new Pair<>("in_main_thread", inMainThread);
            String success = String.valueOf(record.success ? 1 : 0);
            pairs[4] = new Pair<>("is_success", success);
            Boolean isDefault = record.isDefault;
            // A null isDefault becomes the text "null"; true and false become "1" and "0".
            String defaultValue = String.valueOf(isDefault != null ? BoxingUtils.boxInt(isDefault.booleanValue() ? 1 : 0) : null);
            pairs[5] = new Pair<>("is_default", defaultValue);
            String implName = record.implName;
            pairs[6] = new Pair<>("service_impl_name", implName);
            // The seven pairs become the event's parameter map.
            logService.onEventV3("rd_tiktokec_saas_service_get", MapUtils.mapOf(pairs));
         }
      }

      Unit unit = Unit.INSTANCE;
      MethodTracer.end("ECSDKTracker@c109.reportGetServiceLog$1");
      return unit;
   }
}
