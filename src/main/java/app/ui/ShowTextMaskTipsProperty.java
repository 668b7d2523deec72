/*
 * Singleton property reference whose get casts its argument to MaskAdjustPreviewState and returns
 * the showTextMaskTips field, whose getter signature returns a UIEvent.
 */
package app.ui;

public final class ShowTextMaskTipsProperty extends PropertyReference3 {
    public static final ShowTextMaskTipsProperty INSTANCE = new ShowTextMaskTipsProperty();

    public ShowTextMaskTipsProperty() {
        super(MaskAdjustPreviewState.class, "showTextMaskTips", "getShowTextMaskTips()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MaskAdjustPreviewState) obj).showTextMaskTips;
    }
}
