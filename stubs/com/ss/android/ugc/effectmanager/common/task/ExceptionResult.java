// Stands for the effect manager SDK's ExceptionResult: why a fetch or download of an effect
// failed, as an error code, a message and the exception behind it.
package com.ss.android.ugc.effectmanager.common.task;

public class ExceptionResult {
    /** The code of a failure that only an exception describes. */
    public static final int UNKNOWN = -1;

    public int errorCode;
    public String msg;
    public Exception exception;

    public ExceptionResult(int errorCode) {
        this.errorCode = errorCode;
        this.msg = "error code " + errorCode;
    }

    public ExceptionResult(Exception exception) {
        this.errorCode = UNKNOWN;
        this.exception = exception;
        this.msg = exception == null ? null : exception.getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "ExceptionResult{errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
