/*
 * Exposes the startKeyBoardStateMonitoring field of a StickerEditState as a shared property
 * object. get casts its argument before reading the field.
 */
package app.ui;

import X._18oh;

public final class StartKeyboardMonitorProperty extends _18oh {
    public static final StartKeyboardMonitorProperty INSTANCE = new StartKeyboardMonitorProperty();

    public StartKeyboardMonitorProperty() {
        super(StickerEditState.class, "startKeyBoardStateMonitoring", "getStartKeyBoardStateMonitoring()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerEditState) obj).startKeyBoardStateMonitoring;
    }
}
