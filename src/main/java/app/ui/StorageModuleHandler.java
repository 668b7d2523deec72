/*
 * Drives the storage module's lifecycle. start optionally runs a migration behind a feature flag,
 * creates the StorageService session, binds it to the API with the registry, and registers ten
 * handlers: a plain and a Sync variant for each of five operations. pause and exit stop any
 * scheduled flush job, then flush and clean up while holding the service's lock. They skip those
 * steps if start never set the session, and exit then cancels the module's coroutine scope.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

import org.json.JSONException;

public final class StorageModuleHandler implements StorageLifecycle {
    public final StorageApi api;
    public final StorageLifecycleModule module;
    public StorageService session;

    public StorageModuleHandler(StorageLifecycleModule storageLifecycleModule) {
        this.module = storageLifecycleModule;
        this.api = new StorageApi();
    }

    @Override // app.ui.StorageLifecycle
    public final void exit() {
        StorageService storageService = this.session;
        if (storageService != null) {
            // Locking on the service keeps the cancel, flush and cleanUp steps together against
            // other code that synchronizes on it.
            synchronized (storageService) {
                JobSupport flushJob = storageService.flushJob;
                if (flushJob != null) {
                    // The scheduled flush is cancelled before the direct flush call, so pending
                    // writes go out now instead of waiting for that job.
                    flushJob.cancel(null);
                }
                storageService.flush();
                storageService.cleanUp();
            }
        }
        // The scope is cancelled only after the flush and cleanup above have finished.
        CoroutineScopes.cancel(this.module.scope, null);
    }

    @Override // app.ui.StorageLifecycle
    public final void pause() {
        StorageService storageService = this.session;
        if (storageService != null) {
            synchronized (storageService) {
                JobSupport flushJob = storageService.flushJob;
                if (flushJob != null) {
                    flushJob.cancel(null);
                }
                storageService.flush();
                storageService.cleanUp();
            }
        }
    }

    @Override // app.ui.StorageLifecycle
    public final void start() throws JSONException {
        KevaStorageRepo kevaStorageRepo = (KevaStorageRepo) this.module.kevaRepo.getValue();
        StorageLifecycleModule storageLifecycleModule = this.module;
        boolean storageMigrationV2 = storageLifecycleModule.context.config.featureFlags.getStorageMigrationV2();
        kevaStorageRepo.getClass();
        // When enabled, the migration finishes before the new StorageService is built.
        if (storageMigrationV2) {
            kevaStorageRepo.migrateWithMeta("legacy_fs", "keva_to_fs", new BuildKevaSnapshotRef(kevaStorageRepo), new BuildFsSnapshotRef(kevaStorageRepo), new KevaMigrationAction(kevaStorageRepo));
        }
        ModuleContext moduleContext = storageLifecycleModule.context;
        StorageService storageService = new StorageService(moduleContext.fileManager, storageLifecycleModule.scope, moduleContext.config);
        this.session = storageService;
        this.api.storageService = new StorageBinding(storageService, this.module.context.apiRegistry);
        // Every handler wraps the same StorageApi, whose storageService binding is set on the line
        // above, so results can reach the registry's event sink.
        StorageApiRegistrar.registerStorageApis(this.module.context.apiRegistry, new StorageApiHandlers(this.api, new SetStorageFunction(this.api), new GetStorageFunction(this.api), new SetStorageSyncFunction(this.api), new GetStorageSyncFunction(this.api), new RemoveStorageFunction(this.api), new RemoveStorageSyncFunction(this.api), new ClearStorageFunction(this.api), new ClearStorageSyncFunction(this.api), new GetStorageInfoFunction(this.api), new GetStorageInfoSyncFunction(this.api)));
    }
}
