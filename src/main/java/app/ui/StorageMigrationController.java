/*
 * Drives the storage feature through its lifecycle. start may run the fs_to_keva migration, then
 * builds the MiniGameStorage session, binds it into the shared ServiceHolder20, launches a
 * MigrationTask and registers the ten storage API handlers, all built on that one holder. pause
 * and exit each launch a StorageKevaExitTask on the session's scope once start has created a
 * session. exit also launches KevaBridgeExitTask on the module scope, whether or not a session
 * exists.
 */
package app.ui;

import org.json.JSONException;

public final class StorageMigrationController implements StorageLifecycle {
    public final StorageLifecycleModule module;
    public final ServiceHolder20 serviceHolder;
    /**
     * Null until start runs; pause and exit check it before using the session scope.
     */
    public MiniGameStorage session;

    public StorageMigrationController(StorageLifecycleModule storageLifecycleModule) {
        this.module = storageLifecycleModule;
        this.serviceHolder = new ServiceHolder20(storageLifecycleModule.scope);
    }

    @Override
    public final void start() throws JSONException {
        KevaStorageRepo kevaStorageRepo = (KevaStorageRepo) this.module.repoLazy.getValue();
        boolean storageMigrationV2 = this.module.context.app.settings.getStorageMigrationV2();
        // The migration is attempted only when getStorageMigrationV2 returns true, and before the
        // session is created.
        if (storageMigrationV2) {
            kevaStorageRepo.runMigration("keva", "fs_to_keva", new BuildFsSnapshotRefAlt(kevaStorageRepo), new BuildKevaSnapshotRefAlt(kevaStorageRepo), new MigrationListener(kevaStorageRepo));
        }
        this.session = new MiniGameStorage(this.module.scope, this.module.context.app);
        JsApiRegistry registry = this.module.context.registry;
        // The binding is set before the migration task is launched and before any handler is
        // registered.
        this.serviceHolder.binding = new StorageApiBinding(this.session, registry);
        CoroutineLauncher6.launch$default(this.serviceHolder.context, null, null, new MigrationTask(this.serviceHolder, null), 3);
        StorageApiRegistrar.registerStorageApis(registry, new StorageApiHandlers(this.serviceHolder, new SetStorageFunction2(this.serviceHolder), new GetStorageFunction2(this.serviceHolder), new SetStorageSyncFunction2(this.serviceHolder), new GetStorageSyncFunction2(this.serviceHolder), new RemoveStorageFunction2(this.serviceHolder), new RemoveStorageSyncFunction2(this.serviceHolder), new ClearStorageFunction2(this.serviceHolder), new ClearStorageSyncFunction2(this.serviceHolder), new GetStorageInfoFunction2(this.serviceHolder), new GetStorageInfoSyncFunction2(this.serviceHolder)));
    }

    @Override
    public final void pause() {
        MiniGameStorage miniGameStorage = this.session;
        if (miniGameStorage != null) {
            CompletionSignal deferred = CompletionSignals.create();
            CoroutineLauncher6.launch$default(miniGameStorage.scope, null, null, new StorageKevaExitTask(deferred, null), 3);
        }
    }

    @Override
    public final void exit() {
        CompletionSignal deferred;
        MiniGameStorage miniGameStorage = this.session;
        if (miniGameStorage != null) {
            deferred = CompletionSignals.create();
            CoroutineLauncher6.launch$default(miniGameStorage.scope, null, null, new StorageKevaExitTask(deferred, null), 3);
        } else {
            deferred = null;
        }
        // KevaBridgeExitTask runs even with no session and receives a null signal in that case.
        CoroutineLauncher6.launch$default(this.module.scope, null, null, new KevaBridgeExitTask(deferred, this.module, null), 3);
    }
}
