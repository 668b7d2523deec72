/*
 * Holds a scheduled executor obtained from ExecutorsHook and a concurrent map from UUID to
 * ScheduledFuture, so the future of a scheduled task can be kept and found by its id.
 */
package app.ui;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskRegistry {
    public final ScheduledExecutorService executor = ExecutorsHook.newSingleScheduledExecutor();

    public final Map<UUID, ScheduledFuture<?>> futures = new ConcurrentHashMap<>();
}
