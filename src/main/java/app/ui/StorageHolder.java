/*
 * Builds the shared CollectMusicStorage once, during class initialization, along with a singleton
 * instance of itself.
 */
package app.ui;

public final class StorageHolder {

    public StorageHolder() {
    }

    static {
        INSTANCE = new StorageHolder();
        storage = new CollectMusicStorage();
    }
    public static final CollectMusicStorage storage;
    public static final StorageHolder INSTANCE;
}
