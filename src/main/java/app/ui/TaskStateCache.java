/*
 * Holds NotifyStrategy entries by key in insertion order, plus a dirty flag and update time.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskStateCache {
    public final Map<String, NotifyStrategy> entries = new LinkedHashMap<>();
    public boolean dirty;
    public long updatedAt;
}
