/*
 * When conversation sync reports back, forwards the observer's payload to the context's next step
 * if one is set, all inside a trace section.
 */
package app.ui

suspend fun syncConversationPrefetchLambda(step: ConversationCreateContext, observer: ConversationSyncListener) {
    TraceSection.begin("EnsureConversationStep\$PrefetchConvObserver@db67.onSyncConversation\$1")
    val mStep = step.nextStep
    if (mStep != null) {
        // The payload passed on comes from the observer, not from the context.
        val mData = observer.payload
        mStep.execute(mData)
    }
    TraceSection.end("EnsureConversationStep\$PrefetchConvObserver@db67.onSyncConversation\$1")
}
