/*
 * Chooses a storage backend on the first start and forwards start, pause and exit to it. The Keva
 * backend is used when the settings switch is on, and the file system backend otherwise. The
 * backend is kept for later starts, and a pause or exit before any start does nothing.
 */
package app.ui

class StorageLifecycleModule(
    val context: ModuleContext,
) : ModuleBase() {
    val scope = CoroutineScopeFactory.create(
        CoroutineContextFactory.plus(DispatcherProvider.newJob(), Dispatchers2.io),
    )

    val storagePath = "${FileDirectory.USER.getDir()}/storage/storage.json"

    var backend: LifecycleBackend? = null

    val snapshotService: StorageServiceSnapshot by lazy { StorageServiceSnapshot(this) }

    override fun onStart() {
        if (backend == null) {
            backend = if (context.config.settings.getKevaStorageSwitch()) {
                KevaBackend(this)
            } else {
                FileSystemBackend(this)
            }
        }
        backend?.start()
    }

    override fun onPause() {
        backend?.pause()
    }

    override fun onExit() {
        backend?.exit()
    }
}
