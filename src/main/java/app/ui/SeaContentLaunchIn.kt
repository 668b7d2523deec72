/*
 * Runs block in a trace section, catching any Exception and reporting it with a ContentEventCenter
 * launchIn prefix and the exception's message.
 */
package app.ui

suspend fun SeaContentLaunchIn(block: suspend () -> Unit) { TraceSection.begin("SeaContentCommunication@2638.launchIn\$1"); try { block() } catch (e: Exception) { ErrorReporter.report(StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("ContentEventCenter launchIn error: ").append(e.message))) }; TraceSection.end("SeaContentCommunication@2638.launchIn\$1") }
