/*
 * Traces one TakoActionQueue job's doRun on whatever context the caller supplies.
 */
package app.ui

suspend fun TakoMessageJob.TakoActionQueue.dispatchForeground() { TraceSection.begin("MessageJob\$TakoActionQueue@8c1b.dispatchForeground\$1")
    doRun()
    TraceSection.end("MessageJob\$TakoActionQueue@8c1b.dispatchForeground\$1")
}
