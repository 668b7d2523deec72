/*
 * Registry that keeps only CaptionSyncCallback tasks, paired with CompatibilityContext.
 */
package app.ui;

public final class SyncPayloadTaskRegistry extends SyncTaskRegistry<CaptionSyncCallback, CompatibilityContext> {
    public SyncPayloadTaskRegistry() {
        super(CaptionSyncCallback.class);
    }
}
