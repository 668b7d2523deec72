/*
 * Singleton property reference reading the seekbarUIStatus UI event of a RetouchPanelStates,
 * identified by its name and JVM getter signature.
 */
package app.ui;

public final class SeekbarUIStatusProperty extends PropertyReference {
    public static final SeekbarUIStatusProperty INSTANCE = new SeekbarUIStatusProperty();

    public SeekbarUIStatusProperty() {
        super(RetouchPanelStates.class, "seekbarUIStatus", "getSeekbarUIStatus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).seekbarUIStatus;
    }
}
