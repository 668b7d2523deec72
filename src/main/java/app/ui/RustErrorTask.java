/*
 * Runs on the main thread when RustClientCallback.onError reports a failure and routes it to one
 * listener method by event type: -3 and 405 go to onErrorCode, -2 to onWarning and -1 to
 * onLocalError, and any other type does nothing. Each branch narrows code to int and takes the
 * message from the exception, using an empty string when the exception or its message is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RustErrorTask extends LambdaBase implements Function0 {

    /**
     * Selects the listener method in invoke; fixed at construction.
     */
    public final int eventType;
    public final RustClientCallback callback;
    public final long code;
    public final long subCode;
    public final Exception exception;

    public RustErrorTask(int eventType, RustClientCallback callback, long code, long subCode, Exception exception) {
        super(0);
        this.eventType = eventType;
        this.callback = callback;
        this.code = code;
        this.subCode = subCode;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (eventType) {
            case -3: {
                // The listener is read when the task runs; if it is null, the error is dropped.
                LinkMicRtcEventListener listener = callback.listener;
                if (listener != null) {
                    // The narrowing keeps only the low 32 bits, so a code of 4294967297 arrives as
                    // 1.
                    int code = (int) this.code;
                    long subCode = this.subCode;
                    Exception exception = this.exception;
                    // The listener gets a non-null message without its own check, though the
                    // exception passed beside it may still be null.
                    String message = exception != null ? exception.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    listener.onErrorCode(code, subCode, exception, message);
                }
                break;
            }

            case -2: {
                LinkMicRtcEventListener listener2 = callback.listener;
                if (listener2 != null) {
                    int code = (int) this.code;
                    long subCode = this.subCode;
                    Exception exception = this.exception;
                    String message = exception != null ? exception.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    listener2.onWarning(code, subCode, exception, message);
                }
                break;
            }

            case -1: {
                LinkMicRtcEventListener listener3 = callback.listener;
                if (listener3 != null) {
                    int code = (int) this.code;
                    long subCode = this.subCode;
                    Exception exception = this.exception;
                    String message = exception != null ? exception.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    listener3.onLocalError(code, subCode, exception, message);
                }
                break;
            }

            // Type 405 is handled exactly like -3.
            case 405: {
                LinkMicRtcEventListener listener4 = callback.listener;
                if (listener4 != null) {
                    int code = (int) this.code;
                    long subCode = this.subCode;
                    Exception exception = this.exception;
                    String message = exception != null ? exception.getMessage() : null;
                    if (message == null) {
                        message = "";
                    }
                    listener4.onErrorCode(code, subCode, exception, message);
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
