/*
 * Runs one suggestion request on an executor by calling the operator's doRealRequest with the
 * stored parameter, handle and request time, wrapped in begin and end trace markers. Exceptions
 * never leave call: a CancellationException is ignored, and any other Exception marks the request
 * time as failed on the operator's cutSameHelper. call always returns Unit.INSTANCE.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

/**
 * 真实联想请求任务。
 */
public final class SugRequestTask<V> implements Callable<Object> {
    public final SugOperator operator;
    public final SugParam param;
    public final SugRequestHandle handle;
    public final long requestTime;

    public SugRequestTask(SugOperator operator, SugParam param, SugRequestHandle handle, long requestTime) {
        this.operator = operator;
        this.param = param;
        this.handle = handle;
        this.requestTime = requestTime;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("EcSearchSugOperatorImpl@ef04.doRealRequest$1");
        try {
            operator.doRealRequest(param, handle, requestTime);
        } catch (Exception e) {
            // A cancelled request is not counted as a failure, so only real errors reach
            // markFailed.
            if (!(e instanceof CancellationException)) {
                operator.cutSameHelper.markFailed(requestTime);
            }
        }
        // The end marker runs after the catch, so it is reached on both success and a caught
        // exception.
        Unit result = Unit.INSTANCE;
        TraceLogger.end("EcSearchSugOperatorImpl@ef04.doRealRequest$1");
        return result;
    }
}
