/*
 * When the strategy event config is open, builds a task per configured scene key and runs it at
 * once if the strategy center is initialised, otherwise defers it to a StateInitListener fired at
 * init finish.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import kotlin.jvm.internal.AwS101S1000000_23

object StrategyEventInitializer {
    const val INITIAL_VALUE = 0

    fun initStrategyEvents() {
        val configLazy = StrategyEventConfigHolder.lazyConfig
        if (!configLazy.value.open) {
            return
        }

        for (sceneKey in configLazy.value.scenes) {
            AndroidLogger.release(AndroidLogger.obtainBuilder().append("initTTMStragtegyEvent sceneKeys:").append(sceneKey))

            val task = AwS101S1000000_23(sceneKey, INITIAL_VALUE)
            if (!TTMStrategyCenterManager.isInit()) {
                val listener = StateInitListener(task)
                TTMStrategyCenterManager.registerTTMStrategyCenterStateListener(listener)
            } else {
                task.invoke()
            }
        }
    }
}
