package app.ui;

/**
 * Keeps a runtime and the API registry taken from it when constructed.
 */
public final class ScreenBridge {
    public final ApiRegistry apiRegistry;
    public final ModuleRegistry2 runtime;

    public ScreenBridge(ModuleRegistry2 runtime){
        this.runtime = runtime;
        this.apiRegistry = runtime.apiRegistry;
    }
}
