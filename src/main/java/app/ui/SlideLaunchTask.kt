/*
 * On reset, while sliding is enabled, moves the pending Choreographer message to the queue front
 * and registers an empty SLIDE rule.
 */
package app.ui

class SlideLaunchTask : Resettable {

    override fun reset() {
        if (SlideEnabled.enabled) {
            MessageQueueReflector.run {
                if (MessageQueueReflector.reflectionEnabled.value) removeMatchingMessage()
                if (MessageQueueReflector.reflectionEnabled.value) registerRule("SLIDE", listOf())
            }
        }
    }
}
