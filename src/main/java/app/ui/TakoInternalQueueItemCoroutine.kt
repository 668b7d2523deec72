/*
 * Runs one Tako background job's doRun inside its trace section.
 */
package app.ui

suspend fun internalQueue(s: TakoMessageJob) { TraceSection.begin("MessageJob\$TakoActionQueue@8c1b.internalQueue\$2\$1")
    s.doRun()
    TraceSection.end("MessageJob\$TakoActionQueue@8c1b.internalQueue\$2\$1")
}
