/*
 * Shared property object that reads the stopKeyBoardStateMonitoring field from its argument after
 * casting it to StickerEditState.
 */
package app.ui;

import X._18oh;

public final class StopKeyboardMonitorProperty extends _18oh {
    public static final StopKeyboardMonitorProperty INSTANCE = new StopKeyboardMonitorProperty();

    public StopKeyboardMonitorProperty() {
        super(StickerEditState.class, "stopKeyBoardStateMonitoring", "getStopKeyBoardStateMonitoring()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerEditState) obj).stopKeyBoardStateMonitoring;
    }
}
