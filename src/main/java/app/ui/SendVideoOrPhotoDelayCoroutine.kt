/*
 * Waits three seconds, then sends the message through the given sender, inside a trace section.
 */
package app.ui

internal suspend fun SendVideoOrPhotoDelayCoroutine(sender: MessageSender2) {
    TraceSection.begin("DmDelegate@362a.sendVideoOrPhotoMsg\$3")
    DelayHelper.delay(3000L)
    sender.send()
    TraceSection.end("DmDelegate@362a.sendVideoOrPhotoMsg\$3")
}
