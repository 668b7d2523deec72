/*
 * Two-argument function reference named upload on an RtcParamsFetcher; invoke casts the arguments
 * to a message and an optional Throwable, logs both, and reports error code 20013.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RtcUploadFunction extends FunctionReferenceBase implements Function2 {
    public RtcUploadFunction(
            RtcParamsFetcher fetcher) {
        super(2, fetcher, RtcParamsFetcher.class, "upload", "upload(Ljava/lang/String;Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object messageArg, Object errorArg) {
        String message = (String) messageArg;
        Throwable error = (Throwable) errorArg;
        StreamLogger.error("RustLiveStreamer[Biz]", "split on rtc, error: " + message + ", " + (error != null ? error.getMessage() : null));
        // With a Throwable the report carries it as the cause; with null the plain reportError
        // form is used, and the log line shows null for the error text.
        if (error != null) {
            CoHostMonitor.reporter.reportErrorWithCause(20013, message, error, null);
        } else {
            CoHostMonitor.reporter.reportError(20013, message, null);
        }
        return Unit.INSTANCE;
    }
}
