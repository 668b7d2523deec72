/*
 * A PoStoreOps specialised to SkylightLivePO; it adds no members of its own.
 */
package app.ui;

public interface SnapshotEntrySource extends PoStoreOps<SkylightLivePO> {
}
