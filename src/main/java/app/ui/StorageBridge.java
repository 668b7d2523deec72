package app.ui;

/**
 * Stores a runtime together with its API registry, read once at construction.
 */
public final class StorageBridge {
    public final ApiRegistry apiRegistry;
    public final ModuleRegistry2 runtime;

    public StorageBridge(ModuleRegistry2 runtime){
        this.runtime = runtime;
        this.apiRegistry = runtime.apiRegistry;
    }
}
