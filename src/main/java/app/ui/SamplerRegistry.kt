package app.ui

import java.util.Random

/**
 * Registry for event samplers.
 * Implements the singleton pattern and provides access to all event samplers.
 */
object SamplerRegistry {
    val samplers: MutableMap<String, EventSampler> = mutableMapOf()
    val random = Random()

    // 每个 key 首次创建时按 0.5% 概率决定是否采样
    @JvmStatic
    fun getSampler(key: String): EventSampler {
        // The sampling decision is made once, when a key is first seen, and then cached. Each key
        // has a 0.5% chance (about 1 in 200) of being sampled. "system_launch" gets the immediate
        // dispatcher.
        return samplers.getOrPut(key) {
            when (key) {
                "system_launch" -> ImmediateEventDispatcher(random.nextFloat() < 0.005f)
                else -> EventDispatcher(random.nextFloat() < 0.005f)
            }
        }
    }
}
