/*
 * Turns a list of UI items into a snapshot to cache, or into null when nothing should be cached.
 */
package app.ui;

import java.util.List;

public interface SnapshotEntryProvider {
    SnapshotInfo provide(List list);
}
