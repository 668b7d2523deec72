/*
 * Bridge config that overrides only the handler list, which holds just ValidationEntry2.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class SparkLifecycleRegistry extends BridgeConfig3 {
    @Override
    public final List<Class<? extends AdSparkPlugin>> getHandlerClasses() {
        return Collections.singletonList(ValidationEntry2.class);
    }
}
