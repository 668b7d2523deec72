/*
 * Finds the KeyedParams instance for a host and source type by checking, in order, fixed sources,
 * the host's extra, the view hierarchy and the lifecycle owner's scope, and falls back to a new
 * default. GLOBAL and bound keys go through sourceMap, EXTERNAL goes through the lazily built
 * kevaStore, and the scoped types look up holders under a shared key.
 */
package app.ui

class SourceResolver<T : KeyedParams<T>>(
    val defaultSource: () -> T,
) {
    val sourceMap by lazy { mutableMapOf<Any?, T>() }
    /**
     * Calls defaultSource once during construction to get the class used for holder lookups.
     */
    val sourceClass: Class<T> = createDefaultSource().javaClass
    val kevaStore: KevaBackedStore<T> by lazy { KevaBackedStore(this, sourceClass, defaultSource) }

    fun createDefaultSource(): T {
        return defaultSource()
    }

    fun findSource(source: Any?): T {
        // A key with no entry, null included, gets a new default on each call rather than a stored
        // instance.
        return sourceMap[source] ?: createDefaultSource()
    }

    @Suppress("ReturnCount")
    fun resolveSource(context: ViewOwnerHolder, sourceType: SourceType7): T {
        // 1. Check hardcoded sources (GLOBAL, EXTERNAL)
        when (sourceType) {
            // GLOBAL uses the enum value itself as the map key.
            SourceType7.GLOBAL -> return findSource(sourceType)
            SourceType7.EXTERNAL -> return kevaStore.source
            else -> {}
        }

        // 2. Check source via the bound extra
        if (context.extra != null) {
            // The binder's result is used as the sourceMap key; a null result moves on to the view
            // check.
            sourceType.binder(context)?.let { return findSource(it) }
        }

        // 3. Check source via view hierarchy
        val view = context.view
        if (view != null) {
            val scope = view.ownHost(null)
            when (sourceType) {
                SourceType7.ITEM -> {
                    // ITEM always returns here, either the holder's source or a new default.
                    val sourceHolder = SourceRegistry.findHolder(scope, "source_default_key", sourceClass, null)
                    if (sourceHolder?.source != null) return sourceHolder.source!!
                    return createDefaultSource()
                }

                // FRAGMENT and ACTIVITY do not return in this branch, so resolution continues with
                // the owner's scope below.
                SourceType7.FRAGMENT, SourceType7.ACTIVITY -> {
                    val found = context.owner?.let { owner ->
                        val ownerScope = ScopeResolver.resolve(owner, sourceType)
                        val sourceHolder =
                            ownerScope?.let { SourceRegistry.findHolder(it, "source_default_key", sourceClass, null) }
                        sourceHolder?.source
                    }
                    // The default source is created here but not used.
                    if (found == null) createDefaultSource()
                }

                else -> {
                    sourceType.binder(context)?.let { return findSource(it) }
                }
            }
        }

        // 4. Check source via the lifecycle owner's scope
        context.owner?.let { owner ->
            val scope = ScopeResolver.resolve(owner, sourceType)
            if (scope != null) {
                // Scoped types read the holder's source; other types use the binder key again, now
                // that a scope exists.
                if (sourceType == SourceType7.ACTIVITY || sourceType == SourceType7.FRAGMENT) {
                    val sourceHolder = SourceRegistry.findHolder(scope, "source_default_key", sourceClass, null)
                    if (sourceHolder?.source != null) return sourceHolder.source!!
                } else {
                    sourceType.binder(context)?.let { return findSource(it) }
                }
            }
        }

        // 5. Fallback to default source
        return createDefaultSource()
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
