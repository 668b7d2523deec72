package app.ui

/**
 * On reset, until launch finishes, moves the pending Choreographer message to the queue front and
 * registers an empty SYSTEM_LAUNCH rule.
 */
internal class SystemLaunchTask : Resettable{

    override fun reset() {
        if (!LaunchState.launchFinished) {
            MessageQueueReflector.run {
                if (MessageQueueReflector.reflectionEnabled.value) removeMatchingMessage()
                if (MessageQueueReflector.reflectionEnabled.value) registerRule("SYSTEM_LAUNCH", listOf())
            }
        }
    }

}
