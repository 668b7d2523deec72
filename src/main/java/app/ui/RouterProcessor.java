/*
 * Contract for one routing step: a canHandle eligibility test, interception, processing within a
 * chain, info for listeners, and a blocking flag.
 */
package app.ui;

public interface RouterProcessor {

    /**
     * 是否可以处理该请求
     */
    boolean canHandle();

    Object intercept(RouterInterceptContinuation continuation);

    Object process(RouterChainImpl chain, Continuation continuation);

    ProcessorInfo getInfo();

    boolean isBlocking();

}
