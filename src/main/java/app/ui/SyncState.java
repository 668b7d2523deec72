package app.ui;

/**
 * Base type for sync states, each of which supplies an IntCondition through createState.
 */
public abstract class SyncState {
    public static final int DEFAULT_CODE = 0;

    public abstract IntCondition createState();
}
