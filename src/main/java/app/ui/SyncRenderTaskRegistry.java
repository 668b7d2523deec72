/*
 * Registry of EditSyncTask tasks for EditModelHolder2, plus a public renderEnabled flag.
 */
package app.ui;

public final class SyncRenderTaskRegistry extends SyncTaskRegistry<EditSyncTask, EditModelHolder2> {
    public boolean renderEnabled;

    public SyncRenderTaskRegistry() {
        super(EditSyncTask.class);
    }
}
