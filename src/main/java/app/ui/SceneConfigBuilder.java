/*
 * Mutable builder that collects scene params, the enabled and persistent flags and an executor,
 * then packs them into a TaskConfig2 in that order.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

public final class SceneConfigBuilder {
    public Object params;
    public boolean enabled;
    public boolean persistent;
    public ExecutorService executor;

    public final TaskConfig2 build() {
        return new TaskConfig2(this.params, this.enabled, this.persistent, this.executor);
    }
}
