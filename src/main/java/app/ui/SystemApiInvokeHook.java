/*
 * An API hook named "SystemAPI" that does nothing after a call. Before a call, it sends the call
 * to SystemApiProcessor when the performance switch is absent or its LJIIIIZZ check passes.
 * Otherwise it marks the call's span disabled. It returns PROCEED whenever the processor returns
 * null or is skipped.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.IPerformanceExprSwitch;

public final class SystemApiInvokeHook implements ApiHook2 {
    @Override
    public void postInvoke(int apiId, String className, String methodName, Object target, Object[] args, Object result, ExtraInfo9 extraInfo, boolean flag) {
    }

    @Override
    public String name() {
        return "SystemAPI";
    }

    @Override
    public HandlerResult preInvoke(int apiId, String className, String methodName, Object target, Object[] args, String callerInfo, ExtraInfo9 extraInfo) {
        IPerformanceExprSwitch switch1 = PerformanceSwitches.getSwitch();
        // A missing switch counts as enabled. extraInfo is dereferenced on every branch, so it
        // must not be null.
        if (switch1 == null || switch1.LJIIIIZZ()) {
            ApiCallingContext context = new ApiCallingContext(apiId, className, methodName, target, args, callerInfo, extraInfo, extraInfo.span);
            HandlerResult process = SystemApiProcessor.INSTANCE.process(context);
            return process == null ? HandlerResult.PROCEED : process;
        } else if (extraInfo.span == null) {
            return HandlerResult.PROCEED;
        } else {
            PerfUtils.markDisabled(extraInfo.span);
            return HandlerResult.PROCEED;
        }
    }
}
