/*
 * Reads the scanErrorEvent field of an AlphaVideoStates object through one shared property
 * reference. The argument must be that type.
 */
package app.ui;

public final class ScanErrorEventProperty extends PropertyReference1 {
    public static final ScanErrorEventProperty instance = new ScanErrorEventProperty();

    @Override
    public final Object get(Object self) {
        return ((AlphaVideoStates) self).scanErrorEvent;
    }

    public ScanErrorEventProperty() {
        super(AlphaVideoStates.class, "scanErrorEvent", "getScanErrorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
