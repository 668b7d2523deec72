/*
 * Suspend block that starts or cancels a schedulable task on EcUgPitayaManager from a JSON
 * command. First it obtains the IApplicationDependencyService. When MonsterPluginGate is enabled,
 * the service is created through ApplicationDependencyService and its creation is reported;
 * otherwise it is resolved from ServiceLocator9. It then reads the "schedule" object, where
 * schedule_type selects START or STOP. START creates a task from bussiness_name, group_id and
 * delay_ts, and STOP cancels by group_id. Both branches parse in the same way, and only the
 * non-local-test branch catches failures.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager$schedulePitayaTask$1", f = "EcUgPitayaManager.kt", l = {}, m = "invokeSuspend")
public final class SchedulePitayaTask extends SuspendLambda implements Function2 {
    public final JSONObject $scheduleJson;

    public SchedulePitayaTask(JSONObject jSONObject, Continuation<? super SchedulePitayaTask> continuation) {
        super(2, (Continuation) continuation);
        this.$scheduleJson = jSONObject;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SchedulePitayaTask(this.$scheduleJson, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcUgPitayaManager@a4f0.schedulePitayaTask$1");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);

        IECommerceHostService iDependencyService;
        if (MonsterPluginGate.isEnabled()) {
            ServiceLocator9.INSTANCE.initialize();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            iDependencyService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean z = iDependencyService != null;
            EcomSaasReporter.reportServiceCreation(elapsedRealtime, 1, IApplicationDependencyService.class.getName(),
                    iDependencyService != null ? iDependencyService.getClass().getName() : null, z);
        } else {
            ServiceLocator9.INSTANCE.initialize();
            iDependencyService = ServiceLocator9.registry.resolve(IApplicationDependencyService.class);
        }
        // The service must be non-null here, because isLocalTest is called on it without a check.
        // In a local test the command runs with no try block, so any exception leaves this block.
        if (((IApplicationDependencyService) iDependencyService).isLocalTest()) {
            JSONObject jSONObject = this.$scheduleJson;
            // When "schedule" is missing or is not an object, optJSONObject returns null and
            // nothing is scheduled or cancelled.
            JSONObject optJSONObject = jSONObject.optJSONObject("schedule");
            if (optJSONObject != null) {
                // optInt falls back to 0 when schedule_type is missing or not a number. A value
                // that matches neither START nor STOP does nothing.
                int optInt = optJSONObject.optInt("schedule_type");
                String optString = optJSONObject.optString("bussiness_name");
                String optString2 = optJSONObject.optString("group_id");
                if (optInt == ScheduleType.START.getValue()) {
                    // delay_ts falls back to -1 when it is missing or not a number, so a START
                    // command without it passes -1 as the delay.
                    EcUgPitayaManager.INSTANCE.createSchedulableTask(optString, optString2, optJSONObject.optLong("delay_ts", -1));
                } else if (optInt == ScheduleType.STOP.getValue()) {
                    // Only the group id is used to cancel; bussiness_name and delay_ts play no
                    // part in STOP.
                    EcUgPitayaManager.INSTANCE.cancelSchedulableTask(optString2);
                }
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } else {
            // Parses the same way as the local-test branch, but catches failures so the block
            // still completes normally.
            try {
                JSONObject jSONObject2 = this.$scheduleJson;
                JSONObject optJSONObject2 = jSONObject2.optJSONObject("schedule");
                if (optJSONObject2 != null) {
                    int optInt2 = optJSONObject2.optInt("schedule_type");
                    String optString3 = optJSONObject2.optString("bussiness_name");
                    String optString4 = optJSONObject2.optString("group_id");
                    if (optInt2 == ScheduleType.START.getValue()) {
                        EcUgPitayaManager.INSTANCE.createSchedulableTask(optString3, optString4, optJSONObject2.optLong("delay_ts", -1));
                    } else if (optInt2 == ScheduleType.STOP.getValue()) {
                        EcUgPitayaManager.INSTANCE.cancelSchedulableTask(optString4);
                    }
                }
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (CancellationException th) {
                throw th;
            } catch (Throwable th2) {
                // Any other failure is passed to ErrorReporter22, and the block still returns
                // Unit.
                ErrorReporter22.report(th2);
                Result2.constructor_impl(new ResultFailure(th2));
            }
        }
        // Both branches end here and return Unit, whatever happened to the command.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcUgPitayaManager@a4f0.schedulePitayaTask$1");
        return unit;
    }
}
