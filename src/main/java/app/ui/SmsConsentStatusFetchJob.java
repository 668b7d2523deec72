/*
 * Asks the server whether the SMS consent prompt should be shown and passes the answer to a
 * callback. invoke creates a fresh instance with the same service and callback and runs it with
 * Unit. The body starts the request on the repository's shared API client, with subscription and
 * observation on the IO scheduler, and returns Unit right after subscribing. The success path goes
 * through a LambdaConsumer wrapping the callback, and errors go to SmsConsentErrorConsumer.
 */
package app.ui;

import Y.LambdaConsumer;

import com.ss.android.ugc.aweme.setting.serverpush.api.SmsConsentApi;
import com.ss.android.ugc.aweme.setting.serverpush.service.SmsSettingServiceImpl;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.setting.serverpush.service.SmsSettingServiceImpl$getNeedShowSmsConsentAsync$1", f = "SmsSettingServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SmsConsentStatusFetchJob extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final SmsSettingServiceImpl impl;
    // Receives the Boolean answer through the LambdaConsumer built in invokeSuspend.
    public final Function1<Boolean, Unit> callback;

    public SmsConsentStatusFetchJob(SmsSettingServiceImpl smsSettingServiceImpl, Function1<? super Boolean, Unit> function1, Continuation<? super SmsConsentStatusFetchJob> continuation) {
        super(2, (Continuation) continuation);
        this.impl = smsSettingServiceImpl;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmsConsentStatusFetchJob(this.impl, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((SmsConsentStatusFetchJob) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            this.impl.getClass();
            SmsConsentApi.Companion.getClass();
            // Uses the client held by SmsConsentRepository rather than one owned by the service,
            // and queries the same primary_sms_auth key that the repository's update call writes.
            SmsConsentRepository.api.getNeedShowSmsConsent("primary_sms_auth").subscribeOnScheduler(IoScheduler2.get()).subscribeOnScheduler(IoScheduler2.get()).observeOnScheduler(IoScheduler2.get()).subscribeConsumers(new LambdaConsumer(callback, 54), SmsConsentErrorConsumer.INSTANCE);
        } catch (IOException e) {
            int blackDenseRegionValue = LogConfig.blackDenseRegionValue;
            Logger3.errorWithCause("SMS_consent", "getNeedShowSmsConsentAsync() network error", e);
            ViewUtils5.reportThrowable(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync$1");
        return unit;
    }
}
