/*
 * Holds one message source with its callback, tracer and auto-resend flag for a single pipeline
 * run.
 */
package app.ui

data class SinglePipelineParams(
    val msgSource: MsgSource,
    override val sendMessageCallback: SendCallbacks?,
    val tracer: Tracer,
    val disableAutoResend: Boolean
) : PipelineParams {

    /**
     * Keeps every other field and forces disableAutoResend to true.
     */
    override fun withAutoResendDisabled(): PipelineParams =
        SinglePipelineParams(msgSource, sendMessageCallback, tracer, disableAutoResend = true)

    override fun toString(): String =
        "Single(msgSource=$msgSource, sendMessageCallback=$sendMessageCallback, tracer=$tracer, disableAutoResend=$disableAutoResend)"
}
