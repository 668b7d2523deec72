/*
 * Deletes files under a given directory that match a filter built from the registered paths,
 * unless that directory is one of the app's root locations.
 */
package app.ui

object TempFileRegistry {
    val registeredPaths = mutableSetOf<String>()

    // Does nothing for the app's own root directories.
    fun registerPath(path: String) {
        val normalizedPath = CacheCleaner2.normalizePath(path)
        // Only the files directory is normalized here; the path service roots are compared exactly
        // as returned.
        if (normalizedPath == CacheCleaner2.normalizePath(ServiceLocator30.appContext.filesDir.absolutePath) ||
            normalizedPath == ServiceLocator30.getInstance().getEnvironment().pathService.creativeRoot ||
            normalizedPath == ServiceLocator30.getInstance().getEnvironment().pathService.persistentRoot ||
            normalizedPath == ServiceLocator30.getInstance().getEnvironment().pathService.getCacheRoot() ||
            normalizedPath == ServiceLocator30.getInstance().getEnvironment().pathService.root
        ) {
            return
        }
        // The filter gets its own copy, so later changes to registeredPaths do not reach it.
        val snapshot = LinkedHashSet<String>()
        snapshot.addAll(registeredPaths)
        // Deletion uses the path as passed in, not the normalized form used in the checks above.
        FileUtils5.deleteMatchingIn(path, PathFilter(snapshot))
    }
}
