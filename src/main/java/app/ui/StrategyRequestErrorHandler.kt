/*
 * Handles a failed strategy request. It passes the message and derived code to onError, posts an
 * error result to the init trace, then tags and closes the span and finally closes and releases
 * the tracer.
 */
package app.ui

class StrategyRequestErrorHandler<T>(
    private val onError: ((String, Int) -> Unit)?,
    private val tracer: Tracer2?,
    private val strategiesData: Tracer2?
) : Consumer<T> {
    override fun accept(t: T) {
        MethodTracer.begin("StrategyRepository@93be.request\$disposable\$4")
        // A non-Throwable value throws ClassCastException here.
        val error = t as Throwable
        onError?.invoke(error.message ?: "", ErrorHandlerCodes.codeOf(error))
        TraceSpanManager.postTraceTask(
            "starship_strategy_init_trace",
            "init_trace_span_fetch"
        ) {
            it["starship.init_trace.code"] = "error"
            it["starship.init_trace.msg"] = error.message
        }
        tracer?.run {
            setTag("error_msg", error.message ?: "")
            setMetric(ErrorHandlerCodes.codeOf(error).toLong(), "error_code")
            close()
        }
        strategiesData?.close()
        strategiesData?.release()
        MethodTracer.end("StrategyRepository@93be.request\$disposable\$4")
    }
}
