/*
 * Coroutine body for the request path of SignatureVerificationInterceptor: it initialises the
 * interceptor's certificate provider for request use by calling initCert(true, false). create
 * binds a new copy to the same interceptor and continuation, and invoke runs that copy with Unit.
 */
package app.ui;

import com.bytedance.pipo.security.certificate.interceptor.SignatureVerificationInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.pipo.security.certificate.interceptor.SignatureVerificationInterceptor$interceptRequest$2", f = "SignatureVerificationInterceptor.kt", l = {}, m = "invokeSuspend")
public final class SignatureVerifyRequestCoroutine extends SuspendLambda implements Function2 {
    // Supplies certProvider and is shared by every copy that create makes.
    public final SignatureVerificationInterceptor interceptor;

    @Override
    public final Continuation<Unit> create(Object _argument, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SignatureVerifyRequestCoroutine(this.interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignatureVerifyRequestCoroutine) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SignatureVerificationInterceptor@2f3b.interceptRequest$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        SettingsManager.throwOnFailure($result);
        try {
            this.interceptor.certProvider.initCert(true, false);
        } catch (Exception e) {
            // Exceptions are reported under init and swallowed, and Unit is returned either way,
            // so the caller cannot tell from the result whether initialisation succeeded; an Error
            // is not caught.
            ProcessEventReporter.reportError("init", e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SignatureVerificationInterceptor@2f3b.interceptRequest$2");
        return unit;
    }

    public SignatureVerifyRequestCoroutine(SignatureVerificationInterceptor signatureVerificationInterceptor, Continuation<? super SignatureVerifyRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.interceptor = signatureVerificationInterceptor;
    }
}
