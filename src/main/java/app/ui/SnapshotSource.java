/*
 * Mutable holder that groups one snapshot source's index store, PO store operations, user id,
 * callback and entry provider. Both getters return their field unchanged, including null, and
 * never throw.
 */
package app.ui;

import java.util.List;

public final class SnapshotSource {
    public SnapshotIndexStore store;
    public List<? extends PoStoreOps<?>> poOps;
    public String userId;
    public SnapshotCallback pageState;
    public SnapshotEntryProvider entryProvider;

    public final String getUserId() {
        String userId = this.userId;
        if (userId != null) {
            return userId;
        }
        return null;
    }

    public final SnapshotCallback getCallback() {
        SnapshotCallback snapshotCallback = this.pageState;
        if (snapshotCallback != null) {
            return snapshotCallback;
        }
        return null;
    }
}
