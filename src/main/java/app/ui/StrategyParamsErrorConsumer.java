/*
 * Shared consumer that reports each throwable it receives under a fixed error key, inside a trace
 * section.
 */
package app.ui;

public final class StrategyParamsErrorConsumer<T> implements Consumer2 {
    public static final StrategyParamsErrorConsumer INSTANCE = new StrategyParamsErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("StrategyParamsUploader@5f8c.uploadParams$2");
        // The argument must be a Throwable; any other type fails this cast.
        Throwable it = (Throwable) t;
        ErrorReporter18.report("strategyParams_uploader_error", it);
        TraceLogger.end("StrategyParamsUploader@5f8c.uploadParams$2");
    }
}
