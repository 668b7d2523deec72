/*
 * Coroutine body that initialises the signature certificate for request use and reports whether
 * that worked. It takes the provider from the held SdkResult, calls initCert(true, false), and
 * returns Boolean true on success, or false after reporting the exception under init; create and
 * invoke run a fresh copy bound to the same SdkResult.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.pipo.security.certificate.SecurityCertManager$initCert$1", f = "SecurityCertManager.kt", l = {}, m = "invokeSuspend")
public final class SecurityCertInitCoroutine extends SuspendLambda implements Function2 {
    public final SdkResult certManagerLazy;

    @Override
    public final Continuation<Unit> create(Object _argument, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SecurityCertInitCoroutine(this.certManagerLazy, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SecurityCertInitCoroutine) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean initialized;
        TraceLogger.begin("SecurityCertManager@a909.initCert$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        SettingsManager.throwOnFailure($result);
        try {
            ((SignatureCertificateProvider) this.certManagerLazy.providerLazy.getValue()).initCert(true, false);
            initialized = true;
        } catch (Exception e) {
            // Only Exception is caught; an Error from initCert propagates and skips the closing
            // trace call.
            ProcessEventReporter.reportError("init", e);
            initialized = false;
        }
        Boolean boxedResult = initialized;
        TraceLogger.end("SecurityCertManager@a909.initCert$1");
        return boxedResult;
    }

    public SecurityCertInitCoroutine(SdkResult sdkResult, Continuation<? super SecurityCertInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.certManagerLazy = sdkResult;
    }
}
