/*
 * Closes the target channel only after both jobs have completed.
 */
package app.ui

suspend fun SmartMovieCloserBlock(first: Job3, second: Job3, target: ChannelReceiver<AutoCutState>) {
    TraceSection.begin("SmartMovieNLEPipeline@d86f.execute$1\$1\$closerJob$1")
    // The second job is joined only after the first finishes.
    first.join()
    second.join()
    ContinuationCompleter.close(target)
    TraceSection.end("SmartMovieNLEPipeline@d86f.execute$1\$1\$closerJob$1")
}
