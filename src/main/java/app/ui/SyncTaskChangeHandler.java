/*
 * Records the latest node change for a DataSyncTask in a CoroutineScope3 that is created on first
 * use and kept for later calls. Each change type writes one slot, overwriting any earlier value
 * there.
 */
package app.ui;

public final class SyncTaskChangeHandler {
    public final DataSyncTask dataSyncTask;
    public CoroutineScope3 scope;

    public SyncTaskChangeHandler(DataSyncTask dataSyncTask) {
        this.dataSyncTask = dataSyncTask;
        this.scope = null;
    }

    public final void applyChange(ChangeType3 changeType3, SyncNLENode syncNLENode, SyncNodeUpdate syncNodeUpdate) {
        CoroutineScope3 coroutineScope3;
        // Created with 0 only once, so values from earlier calls stay in their slots until
        // overwritten.
        if (this.scope == null) {
            coroutineScope3 = new CoroutineScope3(0);
            this.scope = coroutineScope3;
        }
        // A null changeType3 throws NullPointerException at the switch, before default is reached.
        switch (changeType3) {
            case ADD:
                coroutineScope3 = this.scope;
                if (coroutineScope3 != null) {
                    coroutineScope3.addedNode = syncNLENode;
                    return;
                }
                return;
            case UPDATE:
                coroutineScope3 = this.scope;
                if (coroutineScope3 != null) {
                    // UPDATE stores syncNodeUpdate and ignores syncNLENode; the other cases store
                    // syncNLENode and ignore syncNodeUpdate.
                    coroutineScope3.updatedNode = syncNodeUpdate;
                    return;
                }
                return;
            case DELETE:
                coroutineScope3 = this.scope;
                if (coroutineScope3 != null) {
                    coroutineScope3.deletedNode = syncNLENode;
                    return;
                }
                return;
            case ALL:
                coroutineScope3 = this.scope;
                if (coroutineScope3 != null) {
                    coroutineScope3.allNode = syncNLENode;
                }
                return;
            default:
                throw new NoWhenBranchException();
        }
    }
}
