/*
 * Reads the scanDoneEvent field of an AlphaVideoStates object through one shared property
 * reference. The argument must be that type.
 */
package app.ui;

public final class ScanDoneEventProperty extends PropertyReference1 {
    public static final ScanDoneEventProperty instance = new ScanDoneEventProperty();

    @Override
    public final Object get(Object self) {
        return ((AlphaVideoStates) self).scanDoneEvent;
    }

    public ScanDoneEventProperty() {
        super(AlphaVideoStates.class, "scanDoneEvent", "getScanDoneEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
