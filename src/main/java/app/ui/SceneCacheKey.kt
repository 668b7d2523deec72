/*
 * A HomeScene whose value is "hit_cache_" followed by the scene name.
 */
package app.ui

class SceneCacheKey(val scene: String) : HomeScene() {
    private val cacheKey = "hit_cache_$scene"

    override fun getValue(): String? = cacheKey

    /**
     * Equality and hashing use only scene, so two keys for one scene are interchangeable as map
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneCacheKey) return false
        return scene == other.scene
    }

    override fun hashCode(): Int = scene.hashCode()

    override fun toString(): String = "CacheHit(scene=$scene)"
}
