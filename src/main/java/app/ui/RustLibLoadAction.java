/*
 * Logs the caller-supplied source, reads the lazy native-load result, and then sets
 * TrackerInitializer.initialized to true. That flag is set whether the load succeeded or failed,
 * and the action returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RustLibLoadAction extends LambdaBase implements Function0 {
    public final String source;

    public RustLibLoadAction(String source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Logger26.info("LinkerPlugin", 
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("tryLoadRustLib, source=")
                    .append(this.source)
            )
        );
        
        // Triggers the lazy native library load
        ((Boolean) LinkMicSoLoaderHolder.loadResult.getValue()).booleanValue();
        
        // The flag is written after the load has been read, so it is never set before the first
        // load attempt.
        boolean oldInitialized = TrackerInitializer.initialized;
        TrackerInitializer.initialized = true;
        
        return Unit.INSTANCE;
    }
}
