/*
 * Singleton property reference whose get casts its argument to MaskAdjustPreviewState and returns
 * the showMaskAngle field, named with a Boolean getter signature.
 */
package app.ui;

public final class ShowMaskAngleProperty extends PropertyReference3 {
    public static final ShowMaskAngleProperty INSTANCE = new ShowMaskAngleProperty();

    public ShowMaskAngleProperty() {
        super(MaskAdjustPreviewState.class, "showMaskAngle", "getShowMaskAngle()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MaskAdjustPreviewState) obj).showMaskAngle;
    }
}
