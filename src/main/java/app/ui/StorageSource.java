/*
 * A singleton RecFromSource labelled "Storage", with no second argument.
 */
package app.ui;

public final class StorageSource extends RecFromSource {
    public static final StorageSource INSTANCE = new StorageSource();

    public StorageSource() {
        super("Storage", null);
    }
}
