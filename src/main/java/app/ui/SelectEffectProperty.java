/*
 * Single shared property reference whose get returns the selectEffect field of an
 * EffectResourcePanelState receiver.
 */
package app.ui;

public final class SelectEffectProperty extends _18oh {
    public static final SelectEffectProperty INSTANCE = new SelectEffectProperty();

    public SelectEffectProperty() {
        super(EffectResourcePanelState.class, "selectEffect", "getSelectEffect()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EffectResourcePanelState) receiver).selectEffect;
    }
}
