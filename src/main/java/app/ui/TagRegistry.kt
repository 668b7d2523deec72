/*
 * Removes a user's tag from the shared store, under its lock, when enabled.
 */
package app.ui

object TagRegistry {
    internal val registry = TagStore()
    /**
     * Read from TagRegistryConfig on the first unregister call, then cached.
     */
    private val enabled = lazy {
        TagRegistryConfig.isEnabled()
    }

    fun unregister(uid: Long?, tag: String?) {
        if (uid == null) return
        if (tag == null) return
        if (!enabled.value) return
        synchronized(registry) {
            registry[uid]?.remove(tag)
        }
    }
}
