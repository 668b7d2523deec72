/*
 * Bridge config that returns AdSparkHandlerPlugin as the only entry for both event classes and
 * handler classes; AdDislikeDialogHelper registers it on the dislike popup's context.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class SparkEventClassRegistry extends BridgeConfig3 {
    @Override
    public final List<Class<? extends AdSparkPlugin>> getEventClasses() {
        return Collections.singletonList(AdSparkHandlerPlugin.class);
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getHandlerClasses() {
        return Collections.singletonList(AdSparkHandlerPlugin.class);
    }
}
