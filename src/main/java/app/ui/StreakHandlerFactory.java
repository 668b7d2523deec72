/*
 * Registry advertising only type 0; its lookup ignores the requested type and returns a new
 * ClickStreakOptionHandler on every call.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

// Handler factory for click-option type 0
public final class StreakHandlerFactory implements FakeInlineMsgRegistry {
    public final Set<Integer> types = Collections.singleton(0);

    @Override
    public FakeInlineMsgRenderer getEventRenderer(int ignored) {
        return new ClickStreakOptionHandler(this);
    }

    @Override
    public Set<Integer> getTypes() {
        return types;
    }
}
