/*
 * On switching to the foreground, a logged-in client gets a pull tagged switch_foreground. The
 * trace markers are recorded either way.
 */
package app.ui

internal class SwitchToForegroundAction(
    private val center: DefaultIMUseCaseCenter
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.switchToForeground\$1")
        if(center.client.isLogin( )) {
            center.lifecycleHandler.triggerPull("switch_foreground")
        }
        TraceLogger.end("DefaultIMUseCaseCenter@568c.switchToForeground\$1")
    }

}
